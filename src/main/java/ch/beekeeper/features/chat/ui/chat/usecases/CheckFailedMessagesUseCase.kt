/*
 * Checks whether a chat has outgoing messages with FAILED status and, if it finds any, returns a
 * resend alert wrapped as a chat view-state dialog. When there are none, it returns an empty
 * Optional. The result comes from one repository query, mapped to one of the two cases.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase

import io.reactivex.Single

import javax.inject.Inject

internal class CheckFailedMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : SingleParamsUseCase<CheckFailedMessagesUseCase.Params, Optional<PartialChatViewState.Dialog>>() {

    override fun buildUseCase(params: Params): Single<Optional<PartialChatViewState.Dialog>> {
        return messageRepository.getOutgoingMessages(params.chatId, OutgoingChatMessageStatus.FAILED)
            .map { failedMessages ->
                val failedMessageCount = failedMessages.size
                // Zero failed messages means no dialog. For example, three failed messages produce
                // a dialog whose plural message is chosen for a count of 3.
                if (failedMessageCount == 0) {
                    Optional.empty()
                } else {
                    Optional(PartialChatViewState.Dialog(createDialog(failedMessageCount)))
                }
            }
    }

    /**
     * The failed count is passed both as the quantity that picks the plural form and to the plural
     * resource itself. The buttons pair a resend label with a cancel label.
     */
    private fun createDialog(failedMessageCount: Int): AlertDialogConfig = AlertDialogConfig(
        dialogId = DIALOG_ID,
        message = PluralsResLocalizable(R.plurals.message_failed_messages_for_resending, failedMessageCount),
        positiveButtonLabel = StringResLocalizable(R.string.btn_message_resend),
        negativeButtonLabel = StringResLocalizable(R.string.btn_cancel_message_sending),
        title = StringResLocalizable(R.string.title_resend_message),
    )

    internal class Params(val chatId: ChatId)

    companion object {
        // This is the fixed id set on the dialog config, so code handling dialog results can match
        // against it.
        const val DIALOG_ID = "failed_messages_before_sending"
    }
}
