package ch.beekeeper.sdk.ui.adapters

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ch.beekeeper.sdk.ui.fragments.ImageFragment

/**
 * One [ImageFragment] per picture of a gallery; a picture with a video intent stands for a video.
 */
class ImagePagerAdapter(
    fragmentManager: FragmentManager,
    private val previewUrls: Array<String>,
    private val imageUrls: Array<String>,
    private val videoIntents: Array<Intent?>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = imageUrls.size

    override fun getItem(position: Int): Fragment = ImageFragment.Builder(imageUrls[position])
        .previewUrl(previewUrls.getOrNull(position))
        .videoIntent(videoIntents.getOrNull(position))
        .build()
}
