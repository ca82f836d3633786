/*
 * Records an analytics event when a message's context menu opens. It first loads the chat
 * metadata, then the message itself, and only then builds the event from both. The event covers
 * sender, attachment type, text length, links, HTML tags and reply status. Any error in the chain
 * is swallowed by onErrorComplete, so the event is just skipped.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.getInnerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.ui.utils.html.getHtmlTags
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

internal class TrackMessageContextMenuUseCase @Inject constructor(
    private val preferences: UserPreferences,
    private val messageRepository: MessageRepository,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
) : CompletableParamsUseCase<TrackMessageContextMenuUseCase.Params>() {

    /**
     * Read from preferences on each access, so it reflects the user logged in when the event is
     * built.
     */
    private val currentUserId: String
        get() = preferences.userId

    override fun buildUseCase(params: Params): Completable =
        trackingHelper
            .getChatMeta(params.messageId.chatId)
            .flatMapCompletable { chatMeta ->
                messageRepository
                    .getMessageById(params.messageId)
                    .flatMapCompletable { message ->
                        Completable.fromAction {
                            // Null when there is no attachment, which makes all three contains
                            // flags below false.
                            val fileUsageType = message.attachment?.usageType
                            val isSentByCurrentUser = message.senderUserId == currentUserId
                            val isGroupChat = params.messageId.chatId is ChatId.GroupChatId

                            chatAnalytics.trackChatMessageContextMenuOpened(
                                isMessageSender = isSentByCurrentUser,
                                isGroupChat = isGroupChat,
                                isMuted = chatMeta.isMuted,
                                isAdmin = chatMeta.isAdmin,
                                bodyLength = message.getInnerText()?.length ?: 0,
                                containsFile = fileUsageType == FileUsageType.ATTACHMENT_FILE,
                                containsImage = fileUsageType == FileUsageType.ATTACHMENT_IMAGE,
                                containsVoiceRecording = fileUsageType == FileUsageType.VOICE_RECORDING,
                                linkCount = LinkUtils
                                    .parseLinks(message.getInnerText().orEmpty())
                                    .size,
                                mentionCount = 0,
                                tags = message.body?.getHtmlTags().orEmpty(),
                                isReply = message.isReply,
                            )
                        }
                    }
            }
            .onErrorComplete()

    data class Params(val messageId: MessageId)
}
