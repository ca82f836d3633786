/*
 * Records an analytics event when a message's receipts are opened. It first loads the chat's
 * metadata through TrackingHelper, then loads the message itself, and passes flags and counts
 * derived from both to ChatAnalytics. The message lookup only starts after the chat metadata has
 * arrived. Any error along the chain is dropped, so the returned Completable always finishes
 * normally.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.getInnerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.ui.utils.html.getHtmlTags
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class TrackMessageReceiptsOpenedUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
) : CompletableParamsUseCase<TrackMessageReceiptsOpenedUseCase.Params>() {

    data class Params(
        val messageId: MessageId,
    )

    override fun buildUseCase(params: Params): Completable {
        /**
         * Chat metadata is fetched first so its muted and admin flags are in scope for the inner
         * lambda. The chat id is read from the message id, so callers pass only the message id.
         */
        return trackingHelper.getChatMeta(params.messageId.chatId)
            .flatMapCompletable { chatMeta ->
                messageRepository.getMessageById(params.messageId)
                    .flatMapCompletable { message ->
                        Completable.fromAction {
                            // Body length and link count both come from the inner text, so a
                            // message without one reports length 0 and 0 links. At most one of the
                            // three attachment flags can be true, because each compares the same
                            // usage type. Tags are read from the raw body instead.
                            chatAnalytics.trackChatMessageMessageReceiptsOpened(
                                isGroupChat = params.messageId.chatId is ChatId.GroupChatId,
                                isMuted = chatMeta.isMuted,
                                isAdmin = chatMeta.isAdmin,
                                bodyLength = message.getInnerText()?.length ?: 0,
                                containsFile = message.attachment?.usageType == FileUsageType.ATTACHMENT_FILE,
                                containsImage = message.attachment?.usageType == FileUsageType.ATTACHMENT_IMAGE,
                                containsVoiceRecording = message.attachment?.usageType == FileUsageType.VOICE_RECORDING,
                                linkCount = LinkUtils.parseLinks(message.getInnerText() ?: "").size,
                                mentionCount = 0, // emojis are not counted
                                tags = message.body?.getHtmlTags() ?: emptySet(),
                                isReply = message.isReply,
                            )
                        }
                    }
            }
            .onErrorComplete()
    }
}
