/*
 * Records an analytics event that describes the message being deleted, then deletes the message
 * and maps the result to a snackbar event. The chat metadata is loaded first, then the message,
 * and the tracking runs inside those nested flatMapCompletable calls. Deletion is chained with
 * andThen, so it starts only after tracking completes. Any error in the lookup, tracking or
 * deletion chain is logged and turned into an error snackbar, so the returned Single always
 * succeeds with a snackbar event.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.getInnerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.until
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.html.getHtmlTags
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class DeleteMessageUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val chatAnalytics: ChatAnalytics,
    private val trackingHelper: TrackingHelper,
    private val clock: Clock
) : SingleParamsUseCase<DeleteMessageUseCase.Params, BaseActivityEvent.ShowSnackbar>() {

    override fun buildUseCase(params: Params): Single<BaseActivityEvent.ShowSnackbar> {
        // Because deletion follows through andThen, a failure loading the chat meta or the message
        // skips the deletion and ends in the error snackbar.
        return trackingHelper.getChatMeta(params.messageId.chatId).flatMapCompletable { chatMeta ->
            messageRepository.getMessageById(params.messageId).flatMapCompletable { message ->
                Completable.fromAction {

                    // The body length and link count both read the inner text, falling back to 0
                    // and an empty string when it is null, and the mention count is always
                    // reported as 0.
                    chatAnalytics.trackChatMessageDeleted(
                        isGroupChat = params.messageId.chatId is ChatId.GroupChatId,
                        isMuted = chatMeta.isMuted,
                        isAdmin = chatMeta.isAdmin,
                        bodyLength = message.getInnerText()?.length ?: 0,
                        containsFile = message.attachment?.usageType == FileUsageType.ATTACHMENT_FILE,
                        containsImage = message.attachment?.usageType == FileUsageType.ATTACHMENT_IMAGE,
                        containsVoiceRecording = message.attachment?.usageType == FileUsageType.VOICE_RECORDING,
                        linkCount = LinkUtils.parseLinks(message.getInnerText() ?: "").size,
                        mentionCount = 0,
                        age = message.created.until(clock.date()),
                        tags = message.body?.getHtmlTags() ?: emptySet(),
                        isReply = message.isReply
                    )
                }
            }
        }.andThen(messageRepository.deleteMessage(params.messageId.chatId, params.messageId.stanzaId!!))
            .toSingleDefault(BaseActivityEvent.ShowSnackbar(R.string.message_chat_message_deleted))
            .onErrorReturn {
                // Errors are swallowed here after logging, so callers never see the failure
                // itself, only the error snackbar text.
                logException(it)
                BaseActivityEvent.ShowSnackbar(R.string.error_message_chat_message_deletion)
            }
    }

    /**
     * The message id carries both the chat id, which decides group versus direct chat for
     * analytics and targets the deletion, and the stanza id, which deletion requires to be
     * non-null.
     */
    data class Params(
        val messageId: MessageId
    )
}
