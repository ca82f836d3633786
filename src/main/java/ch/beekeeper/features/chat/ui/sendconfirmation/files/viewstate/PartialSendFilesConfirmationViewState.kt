/*
 * Lists the separate kinds of update for the send-files confirmation screen as one sealed
 * interface, so code that handles them can match every case. Each subtype carries the data for one
 * area: toolbar, send button, file previews, two error labels, message bar or reply.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate

import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.sendconfirmation.files.models.FilePreviewData
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface PartialSendFilesConfirmationViewState {

    data class Toolbar(val title: Localizable?) : PartialSendFilesConfirmationViewState
    data class SendButton(val data: SendButtonState) : PartialSendFilesConfirmationViewState
    data class FilePreviews(val data: List<FilePreviewData>) : PartialSendFilesConfirmationViewState
    /**
     * The error is nullable, so one type can carry either an error or none.
     */
    data class FileListErrorLabel(val error: Localizable?) : PartialSendFilesConfirmationViewState
    data class MessageErrorLabel(val error: Localizable?) : PartialSendFilesConfirmationViewState
    data class MessageBarViewState(val data: MessageBarState) : PartialSendFilesConfirmationViewState
    /**
     * The replied message is nullable, so one type covers both replying and not replying.
     */
    data class Replying(val repliedMessage: RepliedMessage?) : PartialSendFilesConfirmationViewState
}
