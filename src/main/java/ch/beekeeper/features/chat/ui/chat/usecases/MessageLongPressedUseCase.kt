/*
 * Builds the context menu shown when a chat message is long-pressed. Each request first records
 * the menu opening through the tracking use case. Only after that does it ask the translation
 * repository whether the message already has a translation. It then assembles the action list from
 * the message's state, the current user id and feature flags. The result is always a Dialog
 * partial view state, whose menu config is null when no action applies.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

internal class MessageLongPressedUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val trackMessageContextMenuUseCase: TrackMessageContextMenuUseCase,
    private val messageTranslationsRepository: MessageTranslationRepository,
) : SingleParamsUseCase<MessageLongPressedUseCase.Params, PartialChatViewState.Dialog>() {

    data class Params(
        val message: ChatMessage,
        val currentUserId: String
    ) {
        /**
         * Recomputed on every access from the message's chat, stanza and query ids. It is the key
         * passed to both the tracking use case and the translation lookup.
         */
        val messageId: MessageId
            get() = MessageId(
                chatId = message.chatId,
                stanzaId = message.stanzaId,
                queryId = message.queryId
            )
    }

    override fun buildUseCase(params: Params): Single<PartialChatViewState.Dialog> {
        // andThen subscribes to the translation lookup only after tracking completes. If tracking
        // errors, the error reaches the caller and no Dialog is produced.
        return trackMessageContextMenuUseCase.invoke(TrackMessageContextMenuUseCase.Params(params.messageId))
            .andThen(messageTranslationsRepository.hasMessageTranslation(params.messageId))
            .map { hasTranslation ->
                val actions = getActions(params, hasTranslation).takeUnlessEmpty()
                // When the action list comes back as null from takeUnlessEmpty, no
                // MenuDialogConfig is built and the Dialog below carries null instead of an empty
                // menu.
                val menuDialogConfig = actions?.let {
                    MenuDialogConfig(
                        dialogId = DIALOG_ID,
                        actions = actions
                    )
                }
                PartialChatViewState.Dialog(menuDialogConfig)
            }
    }

    /**
     * The order of the checks fixes the menu order: resend, cancel sending, reply, delete, copy,
     * translate or show original, message info, create task. Every action carries message.id as
     * its dataId, so the handler must resolve the message from that id.
     */
    private fun getActions(
        params: Params,
        hasTranslation: Boolean
    ): List<MenuDialogConfig.Action<PartialChatViewState.Dialog.ActionType, MessageId>> = buildList {
        if (canResend(params.message)) {
            add(
                MenuDialogConfig.Action(
                    dataId = params.message.id,
                    label = StringResLocalizable(R.string.btn_message_resend),
                    type = PartialChatViewState.Dialog.ActionType.RESEND
                )
            )
        }
        if (canCancelSending(params.message)) {
            add(
                MenuDialogConfig.Action(
                    dataId = params.message.id,
                    label = StringResLocalizable(R.string.btn_cancel_message_sending),
                    type = PartialChatViewState.Dialog.ActionType.CANCEL_SENDING
                )
            )
        }
        if (canReply(params.message)) {
            add(
                MenuDialogConfig.Action(
                    dataId = params.message.id,
                    label = StringResLocalizable(R.string.btn_message_reply),
                    type = PartialChatViewState.Dialog.ActionType.REPLY
                )
            )
        }
        if (canDelete(params.message, params.currentUserId)) {
            add(
                MenuDialogConfig.Action(
                    dataId = params.message.id,
                    label = StringResLocalizable(R.string.btn_message_delete),
                    type = PartialChatViewState.Dialog.ActionType.DELETE
                )
            )
        }
        if (canCopy(params.message)) {
            add(
                MenuDialogConfig.Action(
                    dataId = params.message.id,
                    label = StringResLocalizable(R.string.btn_copy_message),
                    type = PartialChatViewState.Dialog.ActionType.COPY
                )
            )
        }

        // Translate and show original never appear together. With hasTranslation true, only show
        // original is added. With it false, translate is added only if the flag is on, the message
        // has a stanza id and a non-empty body.
        if (!hasTranslation && canTranslate(params.message)) {
            add(
                MenuDialogConfig.Action(
                    dataId = params.message.id,
                    label = StringResLocalizable(R.string.btn_translate_message),
                    type = PartialChatViewState.Dialog.ActionType.SHOW_TRANSLATION
                )
            )
        }
        if (hasTranslation) {
            add(
                MenuDialogConfig.Action(
                    dataId = params.message.id,
                    label = StringResLocalizable(R.string.btn_show_original),
                    type = PartialChatViewState.Dialog.ActionType.HIDE_TRANSLATION
                )
            )
        }
        if (canShowMessageInfo(params.message, params.currentUserId)) {
            add(
                MenuDialogConfig.Action(
                    dataId = params.message.id,
                    label = StringResLocalizable(R.string.btn_show_message_info),
                    type = PartialChatViewState.Dialog.ActionType.SHOW_MESSAGE_INFO
                )
            )
        }
        if (canCreateTask(params.message)) {
            add(
                MenuDialogConfig.Action(
                    dataId = params.message.id,
                    label = StringResLocalizable(R.string.btn_create_task_from_message),
                    type = PartialChatViewState.Dialog.ActionType.CREATE_TASK
                )
            )
        }
    }

    /**
     * Resend depends only on the failed state, not on any flag or sender check, so it can sit next
     * to cancel sending.
     */
    private fun canResend(message: ChatMessage): Boolean = message.isFailed

    /**
     * A message without a stanza id offers cancel sending. Reply, delete, translate, message info
     * and create task all require a stanza id, so such a message never shows them.
     */
    private fun canCancelSending(message: ChatMessage): Boolean = !message.hasStanzaId

    private fun canReply(message: ChatMessage): Boolean {
        return message.hasStanzaId && featureFlags.areChatMessageRepliesEnabled()
    }

    /**
     * Only the sender can delete, matched by plain string equality with currentUserId, and only
     * with the feature flag on.
     */
    private fun canDelete(message: ChatMessage, currentUserId: String): Boolean {
        return featureFlags.canDeleteMessages() &&
                message.hasStanzaId &&
                message.senderUserId == currentUserId
    }

    /**
     * All four must hold: receipts not hidden, message sent by the current user, a stanza id, and
     * receipts enabled by flag.
     */
    private fun canShowMessageInfo(message: ChatMessage, currentUserId: String): Boolean {
        return message.hideReceipts.not()  &&
                message.senderUserId == currentUserId &&
                message.hasStanzaId &&
                featureFlags.areChatMessageReceiptsEnabled()
    }

    /**
     * A null or empty body hides copy, so messages without text get no copy action.
     */
    private fun canCopy(message: ChatMessage): Boolean = !message.body.isNullOrEmpty()

    private fun canTranslate(message: ChatMessage): Boolean =
        featureFlags.isInlineTranslationForChatsEnabled() &&
                message.hasStanzaId &&
                !message.body.isNullOrEmpty()


    /**
     * Uses the same stanza id and non-empty body rule as translate, gated by its own flag.
     */
    private fun canCreateTask(message: ChatMessage): Boolean =
        featureFlags.canCreateTaskFromChatMessage() &&
            message.hasStanzaId &&
            !message.body.isNullOrEmpty()


    companion object {
        // The same id is used for every message's menu, so the dialog result identifies the menu
        // kind, not the message.
        const val DIALOG_ID = "message_context_menu"
    }

}
