/*
 * Builds the confirmation dialog shown for a message that failed to send, which asks whether to
 * resend it or cancel sending.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

class ResendMessageDialogUseCase @Inject constructor() :
    ParamsUseCase<ResendMessageDialogUseCase.Params, PartialChatViewState.Dialog?>() {

    data class Params(val message: ChatMessage)

    override fun buildUseCase(params: Params): PartialChatViewState.Dialog? {
        /**
         * A message that is not marked failed gets null, meaning no dialog state is produced.
         */
        if (!params.message.isFailed) {
            return null
        }

        /**
         * The labels are string resource wrappers that are resolved later. The failed message's id
         * is attached as the dialog data, which ties the dialog to that one message.
         */
        val dialogConfig = AlertDialogConfig(
            dialogId = DIALOG_ID,
            title = StringResLocalizable(R.string.title_resend_message),
            message = StringResLocalizable(R.string.message_resend_message),
            positiveButtonLabel = StringResLocalizable(R.string.btn_message_resend),
            negativeButtonLabel = StringResLocalizable(R.string.btn_cancel_message_sending),
            data = params.message.id,
        )

        return PartialChatViewState.Dialog(dialogConfig)
    }

    companion object {
        /**
         * Every resend dialog shares this id, so the attached message id is what tells two of them
         * apart.
         */
        const val DIALOG_ID = "resend_message"
    }
}
