/*
 * Shows one photo thumbnail in the send-confirmation preview list and reports taps through the
 * event listener. Construction sets up the image view, the tinted selection stroke and the click
 * handler once. The adapter then calls updateViews for each bound item, which stores the item's
 * URI so a later tap can report it. While an item is loading, the spinner takes the photo's place.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.views

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.adapters.PhotoPreviewAdapter
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.models.PhotoPreviewData
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import kotterknife.bindView

internal class PhotoPreviewViewHolder(
    parent: ViewGroup,
    eventListener: (PhotoPreviewAdapter.UserEvent) -> Unit,
    colors: BeekeeperColors,
    private val glide: RequestManager
) : BaseViewHolder(R.layout.photo_preview_item, parent) {

    private val photo: GlideImageView by bindView(R.id.photo_preview)
    private val errorBackground: View by bindView(R.id.error_background)
    private val errorIcon: ImageView by bindView(R.id.error_icon)
    private val loadingSpinner: ThemedProgressSpinner by bindView(R.id.loading_spinner)
    private val selectedStroke: ImageView by bindView(R.id.selected_stroke)

    /**
     * Holds the last bound item's URI. It is null until updateViews runs, so taps before binding
     * emit no event.
     */
    private var photoUri: Uri? = null

    init {
        photo.apply {
            hasPlaceholder = false
            crossFadeOnEachReload = true
            setScaleType(ImageView.ScaleType.CENTER_CROP)
        }

        // mutate() gives this holder its own drawable state, so tinting it with the link color
        // does not recolor other views that use the same resource.
        selectedStroke.setImageDrawable(context.drawable(R.drawable.photo_preview_selected_stroke).mutate().apply {
            setTint(colors.link)
        })

        itemView.setThrottledOnClickListener {
            photoUri?.let { uri ->
                eventListener(PhotoPreviewAdapter.UserEvent.PhotoClicked(uri))
            }
        }
    }

    fun updateViews(photoPreviewData: PhotoPreviewData) {
        photoUri = photoPreviewData.uri

        // takeUnless passes null instead of the URI while isLoading is true, so no image is
        // requested for an item still loading.
        photo.loadUri(photoUri.takeUnless { photoPreviewData.isLoading }, glide)
        photo.setVisible(!photoPreviewData.isLoading)
        loadingSpinner.setVisible(photoPreviewData.isLoading)
        selectedStroke.setVisible(photoPreviewData.isSelected)
        // The icon follows hasError but the background follows only hasUploadError, so an item can
        // show the icon without the background.
        errorIcon.setVisible(photoPreviewData.hasError)
        errorBackground.setVisible(photoPreviewData.hasUploadError)
    }
}
