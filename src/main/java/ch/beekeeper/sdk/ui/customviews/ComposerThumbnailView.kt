/*
 * Shows one composer attachment as a thumbnail whose overlays follow the upload and processing
 * state of a MediumWrapperRealmModel. A caller passes a wrapper and a Glide RequestManager to
 * updateMediumWrapper, which stores the wrapper and redraws the view. refresh redraws the stored
 * wrapper with a given RequestManager. Each state branch sets the play button, alert icon,
 * progress bar and text, the container alpha and the overlay label, then loads a local Uri or a
 * remote URL into the image or clears it. A click passes the stored wrapper to eventListener, so
 * nothing happens before the first update.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.State
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import kotterknife.bindView

class ComposerThumbnailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the currently shown wrapper on click; while null, clicks are ignored.
     */
    var eventListener: ((MediumWrapperRealmModel) -> Unit)? = null

    /**
     * Null until updateMediumWrapper is first called; until then refresh, redraws and clicks do
     * nothing.
     */
    private var mediumWrapper: MediumWrapperRealmModel? = null

    private val imageContainer: View by bindView(R.id.thumbnail_container)
    private val imageView: GlideImageView by bindView(R.id.thumbnail)
    private val playButton: View by bindView(R.id.play_button_overlay)
    private val overlayContainer: View by bindView(R.id.overlay_container)
    private val alertIcon: View by bindView(R.id.alert_overlay)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val progressText: TextView by bindView(R.id.progress_text)
    private val textOverlay: TextView by bindView(R.id.text_overlay)
    /**
     * Target width for choosing a remote image version; the dimen is read only when first needed.
     */
    private val thumbnailWidth: Int by lazy { dimen(R.dimen.thumbnail_width) }

    init {
        // Must run before the bound views below are first accessed, because they are looked up in
        // this inflated layout.
        setContentView(R.layout.composer_thumbnail)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Determinate mode, so the percentages set in the video states are drawn as a filled bar.
        progressBar.isIndeterminate = false
        setOnClickListener { mediumWrapper?.let { eventListener?.invoke(it) } }
    }

    fun refresh(glide: RequestManager) {
        mediumWrapper?.let { updateMediumWrapper(it, glide) }
    }

    fun updateMediumWrapper(wrapper: MediumWrapperRealmModel, glide: RequestManager) {
        mediumWrapper = wrapper
        updateViews(glide)
    }

    private fun updateViews(glide: RequestManager) {
        // Returns without changes when there is no wrapper or its state is null. Views are not
        // reset between renders, so each branch sets the visibility it needs itself. Unlisted
        // states leave the views as the previous render left them.
        when (mediumWrapper?.state ?: return) {
            State.UPLOADING_IMAGE -> {
                playButton.setVisible(false)
                alertIcon.setVisible(false)
                progressBar.setVisible(false)
                progressText.setVisible(false)

                // The local file stays visible but dimmed to 0.2 alpha while it uploads. This
                // branch expects fileUpload to be non-null.
                setImageUri(mediumWrapper!!.fileUpload!!.originalUri, glide)
                imageContainer.alpha = ALPHA_UPLOADING
                overlayContainer.setVisible(true)
                textOverlay.setText(R.string.label_media_state_uploading)
            }
            State.READY_IMAGE -> {
                playButton.setVisible(false)
                overlayContainer.setVisible(false)
                alertIcon.setVisible(false)
                progressBar.setVisible(false)
                imageContainer.alpha = ALPHA_READY
                progressText.setVisible(false)

                // A server medium wins over the local file. If the wrapper has neither, the
                // previous image stays.
                if (mediumWrapper!!.hasMedium) {
                    setImageUrl(
                        MediumUtil.getBestVersionForWidth(mediumWrapper!!.medium!!, thumbnailWidth)?.url
                            ?: "",
                        glide
                    )
                } else if (mediumWrapper!!.hasFileUpload) {
                    setImageUri(mediumWrapper!!.fileUpload!!.originalUri, glide)
                }
            }
            State.UPLOADING_VIDEO -> {
                playButton.setVisible(false)
                alertIcon.setVisible(false)
                imageContainer.alpha = ALPHA_READY

                // Video upload has no preview frame yet, so the image is cleared and progress is
                // shown instead. For example, 42 sets the bar to 42 and the label to "42%".
                val progress = mediumWrapper!!.fileUpload!!.progressPercentage
                clearImage(glide)
                overlayContainer.setVisible(true)
                textOverlay.setText(R.string.label_media_state_uploading)
                progressBar.progress = progress
                progressBar.setVisible(true)
                progressText.text = "${progress}%"
                progressText.setVisible(true)
            }
            State.PENDING_VIDEO -> {
                playButton.setVisible(false)
                alertIcon.setVisible(false)
                imageContainer.alpha = ALPHA_READY

                // Server-side processing progress comes from the medium rather than the file
                // upload, so medium and its progress must both be non-null here.
                val progress = mediumWrapper!!.medium!!.progress!!.calculateProgressPercentage()
                clearImage(glide)
                overlayContainer.setVisible(true)
                textOverlay.setText(R.string.label_media_state_processing)
                progressBar.progress = progress
                progressBar.setVisible(true)
                progressText.text = "${progress}%"
                progressText.setVisible(true)
            }
            State.PRE_PROCESSING_VIDEO -> {
                playButton.setVisible(false)
                alertIcon.setVisible(false)
                imageContainer.alpha = ALPHA_READY

                // Same progress source as uploading, but shown under the preprocessing label.
                val progress = mediumWrapper!!.fileUpload!!.progressPercentage
                clearImage(glide)
                overlayContainer.setVisible(true)
                textOverlay.setText(R.string.label_media_state_preprocessing)
                progressBar.progress = progress
                progressBar.setVisible(true)
                progressText.text = "${progress}%"
                progressText.setVisible(true)

            }
            State.READY_VIDEO -> {
                overlayContainer.setVisible(false)
                alertIcon.setVisible(false)
                progressBar.setVisible(false)
                imageContainer.alpha = ALPHA_READY
                progressText.setVisible(false)

                // The server thumbnail at full alpha, with the play button drawn over it.
                setImageUrl(mediumWrapper!!.medium!!.thumbnailUrl, glide)
                playButton.setVisible(true)
            }
            State.FAILED_IMAGE -> {
                playButton.setVisible(false)
                progressBar.setVisible(false)
                progressText.setVisible(false)

                // A failed image keeps its local preview, dimmed, with the alert icon and a short
                // error label.
                setImageUri(mediumWrapper!!.fileUpload!!.originalUri, glide)
                imageContainer.alpha = ALPHA_UPLOADING
                overlayContainer.setVisible(true)
                alertIcon.setVisible(true)
                textOverlay.setText(R.string.error_short)
            }
            State.FAILED_VIDEO -> {
                playButton.setVisible(false)
                progressBar.setVisible(false)
                imageContainer.alpha = ALPHA_READY
                progressText.setVisible(false)

                // A failed video has no preview, so only the alert icon and error label are shown,
                // at full alpha.
                clearImage(glide)
                overlayContainer.setVisible(true)
                alertIcon.setVisible(true)
                textOverlay.setText(R.string.error_short)
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun setImageUrl(url: String?, glide: RequestManager) {
        imageView.loadUrl(url, glide)
    }

    private fun setImageUri(imageUri: Uri, glide: RequestManager) {
        imageView.loadUri(imageUri, glide)
    }

    private fun clearImage(glide: RequestManager) {
        imageView.clear(glide)
    }

    companion object {
        /**
         * Container alpha for ready, processing and failed-video states; 0.2 dims images that are
         * uploading or failed.
         */
        private const val ALPHA_READY = 1.0F
        private const val ALPHA_UPLOADING = 0.2F
    }
}
