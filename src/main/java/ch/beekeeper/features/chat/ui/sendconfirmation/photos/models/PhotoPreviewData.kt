/*
 * Describes one photo in the preview, with its upload id, its selection and loading flags, and its
 * two error kinds.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.models

import android.net.Uri

data class PhotoPreviewData(
    val uri: Uri,
    val fileUploadId: String? = null,
    val isSelected: Boolean = false,
    val isLoading: Boolean = false,
    val hasSizeError: Boolean = false,
    val hasUploadError: Boolean = false,
) {

    /**
     * True when either the size error flag or the upload error flag is set.
     */
    val hasError get() = hasSizeError || hasUploadError
}
