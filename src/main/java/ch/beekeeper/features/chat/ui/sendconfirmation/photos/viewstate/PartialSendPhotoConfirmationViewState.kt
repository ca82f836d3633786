/*
 * Defines the partial updates for the send-photo confirmation screen, each variant carrying the
 * new value for one part of the UI. The parts are the toolbar title, the send and remove buttons,
 * the error texts, the active preview, the thumbnail strip, the message bar and the reply banner.
 * Because the interface is sealed, the compiler can check a `when` over it for exhaustiveness.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewstate

import android.net.Uri
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.models.PhotoError
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.models.PhotoPreviewData
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface PartialSendPhotoConfirmationViewState {

    data class Toolbar(val title: Localizable?) : PartialSendPhotoConfirmationViewState
    data class SendButton(val data: SendButtonState) : PartialSendPhotoConfirmationViewState
    data class RemovePhotoButton(val data: Boolean) : PartialSendPhotoConfirmationViewState
    data class PhotoListErrorState(val error: Localizable?) : PartialSendPhotoConfirmationViewState
    /**
     * URI, loading flag and error travel together, so the main preview is updated in a single
     * step.
     */
    data class ActivePreview(val uri: Uri?, val isLoading: Boolean, val error: PhotoError?) : PartialSendPhotoConfirmationViewState
    /**
     * The visibility flag is separate from the list, so the strip can be hidden while the list is
     * still non-empty.
     */
    data class PhotoPreviews(val visible: Boolean, val data: List<PhotoPreviewData>) : PartialSendPhotoConfirmationViewState
    data class MessageErrorState(val error: Localizable?) : PartialSendPhotoConfirmationViewState
    data class MessageBarViewState(val data: MessageBarState) : PartialSendPhotoConfirmationViewState
    data class Replying(val repliedMessage: RepliedMessage?) : PartialSendPhotoConfirmationViewState
}
