package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

/**
 * The confirmation dialog for deleting a message. Only the sender may delete a sent message, and
 * only while message deletion is enabled; otherwise there is no dialog.
 */
class DeleteMessageDialogUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
) : ParamsUseCase<DeleteMessageDialogUseCase.Params, PartialChatViewState.Dialog?>() {

    data class Params(val message: ChatMessage, val currentUserId: String)

    override fun buildUseCase(params: Params): PartialChatViewState.Dialog? {
        val message = params.message
        if (!featureFlags.canDeleteMessages() ||
            message.senderUserId != params.currentUserId ||
            message.stanzaId == null ||
            message.isDeleted
        ) {
            return null
        }

        return PartialChatViewState.Dialog(
            AlertDialogConfig(
                dialogId = DIALOG_ID,
                message = StringResLocalizable(R.string.message_chat_message_deleted_confirmation),
                positiveButtonLabel = StringResLocalizable(R.string.btn_message_delete),
                negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
                data = message.id,
            )
        )
    }

    companion object {
        private const val DIALOG_ID = "delete_message"
    }
}
