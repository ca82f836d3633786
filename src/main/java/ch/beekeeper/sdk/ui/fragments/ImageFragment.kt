/*
 * Shows one full-screen image in a zoomable view, loaded through Glide with the injected
 * credentials, with an optional low-resolution preview shown first. The nested Builder fills the
 * argument Bundle that the delegated properties read: the image URL is required, while the preview
 * URL and video intent are optional. The request size is the screen size scaled by the view's
 * maximum zoom, so zooming in stays sharp. Taps go to the hosting activity, which is cast to
 * ImagesActivity without a check, so the fragment must be hosted there.
 */
package ch.beekeeper.sdk.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar
import ch.beekeeper.sdk.ui.customviews.TouchImageView
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import javax.inject.Inject
import kotterknife.bindView
import kotlin.math.min
import kotlin.math.roundToInt

public class ImageFragment : Fragment() {

    @Inject
    public lateinit var credentials: BeekeeperCredentials

    private val imageUrl: String by bindArgument(ARG_IMAGE_URL)
    private val previewUrl: String? by bindOptionalArgument(ARG_PREVIEW_URL)
    private val videoIntent: Intent? by bindOptionalArgument(ARG_VIDEO_INTENT)

    private val imageView: TouchImageView by bindView(R.id.beekeeper_image_view)
    private val progressView: ThemedCircularProgressBar by bindView(R.id.beekeeper_image_progress)
    private val playButton: View by bindView(R.id.play_button_overlay)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so credentials is set before onViewCreated starts
        // the Glide request.
        requireContext().provideUIFragmentSubcomponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.image_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A video intent marks this image as a video thumbnail, so only then is the play overlay
        // visible.
        playButton.setVisible(videoIntent != null)
        setupClickListeners()
        val displayMetrics = resources.displayMetrics
        // For example, a 1080-pixel-wide screen with a maxScale of 3 gives 3240, which is capped
        // to 3000.
        val requestWidth = displayMetrics.widthPixels.getEnhancedImageDimension()
        val requestHeight = displayMetrics.heightPixels.getEnhancedImageDimension()

        // DATA caching stores the downloaded source bytes rather than the resized result, and
        // CENTER_INSIDE downsampling keeps the aspect ratio inside the requested box. Both
        // listener callbacks hide the progress spinner, so it disappears whether the load succeeds
        // or fails.
        Glide.with(this)
            .load(imageUrl, credentials)
            .override(requestWidth, requestHeight)
            .downsample(DownsampleStrategy.CENTER_INSIDE)
            .error(R.drawable.ui_broken_image)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(false)))
            .also { builder ->
                if (!previewUrl.isNullOrEmpty()) {
                    // The preview is sized to the plain screen, with no zoom factor. isNullOrEmpty
                    // also skips empty strings, and that check is what lets the non-null assertion
                    // below hold.
                    builder.thumbnail(
                        Glide.with(this)
                            .load(previewUrl!!, credentials)
                            .override(displayMetrics.widthPixels, displayMetrics.heightPixels)
                            .downsample(DownsampleStrategy.CENTER_INSIDE)
                    )
                }
            }
            .listeners(
                onSuccess = { progressView.setVisible(false) },
                onError = { progressView.setVisible(false); false }
            ).into(imageView)
    }

    /**
     * Both views share one handler, so tapping the overlay behaves the same as tapping the image.
     */
    private fun setupClickListeners() {
        imageView.setOnClickListener { performClick() }
        playButton.setOnClickListener { performClick() }
    }

    private fun performClick() {
        // Taps that arrive after the fragment is detached are ignored, because activity and
        // context would no longer be available.
        if (isAdded) {
            if (videoIntent != null) {
                (activity as ImagesActivity).showUI() // For video, show the UI instead of toggling it
                context?.startActivity(videoIntent)
            } else {
                (activity as ImagesActivity).toggleUI()
            }
        }
    }

    /**
     * The screen dimension is multiplied by the view's maximum zoom, rounded, and then limited to
     * MAX_IMAGE_SIZE.
     */
    private fun Int.getEnhancedImageDimension(): Int =
        min((this * imageView.maxScale).roundToInt(), MAX_IMAGE_SIZE)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the request bound to imageView, so a pending load or thumbnail does not write
        // into a view that has been torn down.
        Glide.with(this).clear(imageView)
    }

    /**
     * Collects the fragment arguments into a Bundle and attaches it on build. Only the image URL
     * is mandatory.
     */
    public class Builder(imageUrl: String) : FragmentBuilder<ImageFragment> {
        private val arguments = Bundle()

        init {
            arguments.putString(ARG_IMAGE_URL, imageUrl)
        }

        /**
         * A null or empty value means onViewCreated makes no thumbnail request.
         */
        public fun previewUrl(previewUrl: String?): Builder = apply {
            arguments.putString(ARG_PREVIEW_URL, previewUrl)
        }

        /**
         * Pass an intent to indicate that the current image is a video and should be played with this intent
         */
        public fun videoIntent(videoIntent: Intent?): Builder = apply {
            arguments.putParcelable(ARG_VIDEO_INTENT, videoIntent)
        }

        override fun build(): ImageFragment =
            ImageFragment().apply {
                this.arguments = this@Builder.arguments
            }
    }

    /**
     * These keys must match between the Builder's puts and the fragment's delegated argument
     * properties.
     */
    private companion object {
        const val ARG_IMAGE_URL = "imageUrl"
        const val ARG_PREVIEW_URL = "previewUrl"
        const val ARG_VIDEO_INTENT = "videoIntent"

        /** Cap the maximum size for enhanced images */
        const val MAX_IMAGE_SIZE = 3000
    }

}
