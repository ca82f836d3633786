/*
 * Hides a chat message's translation and reports that action to analytics. buildUseCase removes
 * the stored translation through the translation repository and merges that with a tracking
 * Completable, so both start on subscription and the result completes once both finish. Tracking
 * loads the chat's meta (muted, admin) and then the message itself, and derives the event fields
 * from the message body, attachment type and sender. Any failure along the tracking path is turned
 * into completion, so only a failed removal reaches the caller.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.getInnerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.ui.utils.html.getHtmlTags
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class RemoveMessageTranslationUseCase @Inject constructor(
    private val messageTranslationRepository: MessageTranslationRepository,
    private val preferences: UserPreferences,
    private val messageRepository: MessageRepository,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val translationUtils: LanguageUtils,
) : CompletableParamsUseCase<RemoveMessageTranslationUseCase.Params>() {

    data class Params(val messageId: MessageId)

    private val currentUserId: String
        get() = preferences.getUserId()

    /**
     * mergeWith subscribes to both sources at once rather than one after the other, so tracking
     * may read the message while its translation is being removed. An error from the removal still
     * errors the merged Completable.
     */
    override fun buildUseCase(params: Params): Completable {
        return messageTranslationRepository
            .removeMessageTranslation(params.messageId)
            .mergeWith(track(params))
    }

    // Tracking errors are swallowed so they never fail the removal
    private fun track(params: Params): Completable {
        val messageId = params.messageId

        // Chat meta is fetched first and the message second. If either lookup errors, no event is
        // sent.
        return trackingHelper.getChatMeta(messageId.chatId)
            .flatMapCompletable { chatMeta ->
                messageRepository.getMessageById(messageId)
                    .flatMapCompletable { chatMessage ->
                        Completable.fromAction {
                            // A message has a single usage type, so at most one of the three
                            // contains flags below is true, and a message without an attachment
                            // leaves all three false. A text-only message with null inner text
                            // gives bodyLength 0 and linkCount 0.
                            val fileUsageType = chatMessage.attachment?.usageType
                            chatAnalytics.trackChatMessageTranslationHidden(
                                isMessageSender = chatMessage.senderUserId == currentUserId,
                                isGroupChat = messageId.chatId is ChatId.GroupChatId,
                                isMuted = chatMeta.isMuted,
                                isAdmin = chatMeta.isAdmin,
                                bodyLength = chatMessage.getInnerText()?.length ?: 0,
                                containsFile = fileUsageType == FileUsageType.ATTACHMENT_FILE,
                                containsImage = fileUsageType == FileUsageType.ATTACHMENT_IMAGE,
                                containsVoiceRecording = fileUsageType == FileUsageType.VOICE_RECORDING,
                                linkCount = LinkUtils.parseLinks(chatMessage.getInnerText().orEmpty()).size,
                                mentionCount = 0,
                                targetLanguage = translationUtils.getTranslationTargetLanguage(),
                                tags = chatMessage.body?.getHtmlTags().orEmpty(),
                                isReply = chatMessage.isReply,
                            )
                        }
                    }
            }
            .onErrorComplete()
    }
}
