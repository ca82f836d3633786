/*
 * Holds the send-files confirmation screen's state as one partial-state slice per area, and
 * derives the send button state from those slices rather than exposing the stored one.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate

import ch.beekeeper.features.chat.ui.chat.models.SendButtonState

data class SendFilesConfirmationViewState(
    val toolbar: PartialSendFilesConfirmationViewState.Toolbar,
    private val sendButtonStateFromSendFilesState: PartialSendFilesConfirmationViewState.SendButton,
    val filePreviews: PartialSendFilesConfirmationViewState.FilePreviews,
    val fileListErrorLabel: PartialSendFilesConfirmationViewState.FileListErrorLabel,
    val messageErrorLabel: PartialSendFilesConfirmationViewState.MessageErrorLabel,
    val messageBarViewState: PartialSendFilesConfirmationViewState.MessageBarViewState,
    val replying: PartialSendFilesConfirmationViewState.Replying,
) {

    /**
     * Any non-null error on either label forces SEND_DISABLED; only when both errors are null does
     * the stored send-button value pass through.
     */
    val sendButtonState: SendButtonState
        get() = if (fileListErrorLabel.error == null && messageErrorLabel.error == null) {
            sendButtonStateFromSendFilesState.data
        } else {
            SendButtonState.SEND_DISABLED
        }

}
