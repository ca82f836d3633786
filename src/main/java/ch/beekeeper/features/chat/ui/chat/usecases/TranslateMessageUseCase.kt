/*
 * Starts an inline translation of one chat message and reports it to analytics, or turns a
 * missing-consent error into a consent dialog. buildUseCase first stores an empty translated body
 * for the message, then fetches the translation, overwrites the stored body with it and tracks the
 * event. On success the returned Maybe completes empty. Any failure removes the stored translation
 * before the error moves on. Only ConsentRequiredException is then replaced by the dialog config,
 * and other errors reach the subscriber.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.dbmodels.getInnerText
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.features.chat.data.services.exceptions.ConsentRequiredException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.html.getHtmlTags
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.functions.Function
import javax.inject.Inject

class TranslateMessageUseCase @Inject constructor(
    private val messageTranslationRepository: MessageTranslationRepository,
    private val preferences: UserPreferences,
    private val messageRepository: MessageRepository,
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics,
    private val translationUtils: LanguageUtils,
) : ParamsUseCase<TranslateMessageUseCase.Params, Maybe<DialogConfig>>() {

    override fun buildUseCase(params: Params): Maybe<DialogConfig> {
        // The entry is written before the fetch and replaced by the fetched body. The error branch
        // below removes it again, so a failed fetch or store leaves no entry behind.
        return messageTranslationRepository.storeMessageTranslation(params.messageId, "")
            .andThen(
                messageTranslationRepository.fetchMessageTranslation(params.messageId)
                    .flatMapCompletable { translationDTO ->
                        messageTranslationRepository.storeMessageTranslation(
                            params.messageId,
                            translationDTO.translatedBody,
                        )
                    }
            )
            .andThen(track(params))
            .toMaybe<DialogConfig>()
            .onErrorResumeNext(Function { error ->
                messageTranslationRepository.removeMessageTranslation(params.messageId)
                    .andThen(Maybe.error(error))
            })
            .onSpecificErrorResumeNext(ConsentRequiredException::class.java) {
                // This runs after the removal above, so when consent is missing the entry is
                // already gone and the subscriber receives the dialog as a value instead of an
                // error.
                Maybe.just(createConsentDialog(params))
            }
    }

    /**
     * Loads the chat's meta and the message, then sends one analytics event. onErrorComplete
     * swallows any failure in these lookups or in tracking, so a tracking problem never reaches
     * the removal branch and never undoes a stored translation.
     */
    private fun track(params: Params) = trackingHelper.getChatMeta(params.messageId.chatId).flatMapCompletable { chatMeta ->
        messageRepository.getMessageById(params.messageId)
            .flatMapCompletable {
                Completable.fromAction {
                    with(it) {
                        // Fields are read from the loaded message. A null inner text counts as
                        // length 0 and is parsed as an empty string for links. A missing
                        // attachment sets all three attachment flags to false, and mentionCount is
                        // passed as 0.
                        chatAnalytics.trackChatMessageTranslated(
                            isMessageSender = senderUserId == getCurrentUserId(),
                            isGroupChat = params.messageId.chatId is ChatId.GroupChatId,
                            isMuted = chatMeta.isMuted,
                            isAdmin = chatMeta.isAdmin,
                            bodyLength = getInnerText()?.length ?: 0,
                            containsFile = attachment?.usageType == FileUsageType.ATTACHMENT_FILE,
                            containsImage = attachment?.usageType == FileUsageType.ATTACHMENT_IMAGE,
                            containsVoiceRecording = attachment?.usageType == FileUsageType.VOICE_RECORDING,
                            linkCount = LinkUtils.parseLinks(getInnerText() ?: "").size,
                            mentionCount = 0,
                            targetLanguage = translationUtils.getTranslationTargetLanguage(),
                            tags = body?.getHtmlTags() ?: setOf(),
                            isReply = isReply,
                        )
                    }
                }
            }
    }.onErrorComplete()

    /**
     * The dialog carries the message id as its data and is identified by DIALOG_ID, so the handler
     * of the dialog result can tell which message it concerns.
     */
    private fun createConsentDialog(params: Params) = AlertDialogConfig(
        dialogId = DIALOG_ID,
        title = StringResLocalizable(R.string.dialog_title_translation_consent),
        message = StringResLocalizable(R.string.dialog_body_translation_consent),
        positiveButtonLabel = StringResLocalizable(R.string.btn_ok),
        negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
        data = params.messageId,
    )

    // region Helpers

    private fun getCurrentUserId(): String {
        return preferences.getUserId()
    }

    // endregion

    data class Params(val messageId: MessageId)

    companion object {
        const val DIALOG_ID = "translations_consent"
    }
}
