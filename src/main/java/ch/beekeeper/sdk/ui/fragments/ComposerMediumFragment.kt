/*
 * Shows one medium attached in a composer full screen and lets the user play it if it is a video
 * or remove it. The medium id comes from the fragment arguments, and the medium itself is fetched
 * lazily from a FileController on first use in onCreate. A restarter attachment calls
 * onMediumChanged, which redraws the image and the play button from the current data. Removing a
 * medium goes through a confirmation dialog; it then sets an OK result with the medium id in the
 * intent and finishes.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.FileController
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import kotterknife.bindView

class ComposerMediumFragment : BaseFragment() {

    companion object {

        private const val MEDIA_ID = "media_id"
    }

    /**
     * Bound to the same view id as fullscreenMedia, so the view that shows the medium is also the
     * one that takes taps.
     */
    private val imageView by bindView<GlideImageView>(R.id.fullscreen_media)
    private val playButton by bindView<View>(R.id.play_button_overlay)
    private val fullscreenMedia by bindView<View>(R.id.fullscreen_media)
    private val mediaId by bindArgument<Int>(MEDIA_ID)
    /**
     * Registered with destroyer so it is released with the fragment; context!! means the first
     * access must happen while the fragment is attached.
     */
    private val fileController by lazy { destroyer.own(FileController(context!!)) }
    private val mediumData by lazy {
        fileController.getMedia(mediaId)
    }

    override val layoutResource = R.layout.composer_medium_fragment

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the empty check, so the change callback exists even when the fragment
        // finishes right away.
        restarter.own(RestarterUtil.attach(mediumData) { onMediumChanged() })
        // With no medium to show, the fragment closes and the title is never set.
        if (!mediumData.hasItem()) {
            finish()
            return
        }
        // Not null here because hasItem passed above.
        val medium = mediumData.item!!
        setTitle(
                if (medium.isVideo()) {
                    R.string.title_attached_video
                } else {
                    R.string.title_attached_image
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullscreenMedia.setOnClickListener { onClickImage() }
        playButton.setOnClickListener { onClickImage() }
    }

    private fun onMediumChanged() {
        mediumData.item?.let {
            // Asks for the version that best fits a 1080 px width rather than always loading the
            // full-size file.
            imageView.loadMediumVersion(MediumUtil.getBestVersionForWidth(it, 1080), glide)
            playButton.setVisible(it.isVideo())
        }
    }

    /**
     * Taps only do something for videos, which open in VideoActivity; taps on images are ignored.
     */
    private fun onClickImage() {
        mediumData.item?.let {
            if (it.isVideo()) {
                VideoActivity.IntentBuilder(it).startActivity(this)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.composer_medium_fragment)
    }

    /**
     * Returns true to consume the remove action; any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == R.id.menubtn_remove) {
        showRemoveDialog()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    private fun showRemoveDialog() {
        mediumData.item?.let {
            AlertDialog.Builder(context!!)
                    .setMessage(
                            if (it.isVideo()) {
                                R.string.warning_confirm_delete_video
                            } else {
                                R.string.warning_confirm_delete_img
                            }
                    )
                    .setPositiveButton(R.string.btn_remove) { _, _ ->
                        val intent = Intent()
                        // The caller reads the removed medium's id from the result intent under
                        // this exact key.
                        intent.putExtra("ch.beekeeper.sdk.ui.activities.ComposerMediumActivity.id", mediumData.item!!.id)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    .setNegativeButton(R.string.btn_cancel, null)
                    .showIfPossible()
        }
    }

    /**
     * Keeps the id in an arguments Bundle so bindArgument can read it again after the fragment is
     * recreated.
     */
    class Builder(mediaId: Int) : FragmentBuilder<ComposerMediumFragment> {

        private val arguments = Bundle()
                .apply {
                    putInt(MEDIA_ID, mediaId)
                }

        override fun build() = ComposerMediumFragment()
                .apply {
                    arguments = this@Builder.arguments
                }
    }
}
