/*
 * Holds the photo send-confirmation screen state as one slot per kind of partial state, and works
 * out the send button state from the two error slots and the stored send button slot.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewstate

import ch.beekeeper.features.chat.ui.chat.models.SendButtonState

/**
 * Each property keeps the latest partial state of its kind, and the reducer swaps them one at a
 * time by copy.
 */
internal data class SendPhotoConfirmationViewState(
    val toolbar: PartialSendPhotoConfirmationViewState.Toolbar,
    private val sendButtonFromSendPhotoState: PartialSendPhotoConfirmationViewState.SendButton,
    val removePhotoButton: PartialSendPhotoConfirmationViewState.RemovePhotoButton,
    val photoListErrorState: PartialSendPhotoConfirmationViewState.PhotoListErrorState,
    val activePreview: PartialSendPhotoConfirmationViewState.ActivePreview,
    val photoPreviews: PartialSendPhotoConfirmationViewState.PhotoPreviews,
    val messageErrorState: PartialSendPhotoConfirmationViewState.MessageErrorState,
    val messageBarViewState: PartialSendPhotoConfirmationViewState.MessageBarViewState,
    val replying: PartialSendPhotoConfirmationViewState.Replying
) {

    /**
     * The stored send button slot is private, so the button is read only here, where either error
     * wins. Example: a photo list error with any send button data still gives SEND_DISABLED.
     */
    val sendButtonState: SendButtonState
        get() = when {
            photoListErrorState.error != null ||
                messageErrorState.error != null -> SendButtonState.SEND_DISABLED
            else -> sendButtonFromSendPhotoState.data
        }
}
