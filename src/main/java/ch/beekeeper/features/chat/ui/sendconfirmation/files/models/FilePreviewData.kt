/*
 * Describes one file in the preview list. Its uri identifies it, and the other fields hold the
 * name, attachment type, upload id, loading state and two error flags. The defaults fit a file
 * that has just been picked.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.models

import android.net.Uri

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

data class FilePreviewData(
    val uri: Uri,
    val fileName: String? = null,
    val fileAttachmentType: FileAttachmentType = FileAttachmentType.GENERIC,
    val fileUploadId: String? = null,
    val isLoading: Boolean = false,
    val hasSizeError: Boolean = false,
    val hasUploadError: Boolean = false,
) {
    val hasError: Boolean
        get() = hasSizeError || hasUploadError

    val errorMessage: Localizable?
        get() = when {
            // A size error takes precedence: if both flags are set, only the too-big message is
            // returned.
            hasSizeError -> StringResLocalizable(R.string.error_send_file_confirmation_too_big)
            hasUploadError -> StringResLocalizable(R.string.error_send_file_confirmation_upload_failed)
            else -> null
        }
}
