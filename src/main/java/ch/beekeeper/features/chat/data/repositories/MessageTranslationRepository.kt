/*
 * Joins a translation service, which records consent and fetches translations from the server,
 * with a DAO that stores, observes, checks and prunes translations per message. Fetching and
 * storing are separate calls, so a fetched translation is kept only if the caller passes its text
 * to storeMessageTranslation.
 */
package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel
import ch.beekeeper.features.chat.data.dtos.MessageTranslationDTO
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class MessageTranslationRepository @Inject internal constructor(
    private val messageTranslationDAO: MessageTranslationDAO,
    private val messageTranslationService: MessageTranslationServiceProvider
) {

    /**
     * Consent goes only to the service; nothing about it is stored locally here.
     */
    fun consentToInlineTranslations(): Completable = messageTranslationService.consentToInlineTranslations()

    /**
     * Only a message with a stanza id can be translated.
     */
    fun fetchMessageTranslation(messageId: MessageId): Single<MessageTranslationDTO> =
        messageId.stanzaId
            ?.let { messageTranslationService.fetchMessageTranslation(messageId.chatId, it) }
            ?: Single.error(IllegalArgumentException("Message without stanza id: $messageId"))

    fun getObservableMessageTranslations(chatId: ChatId): Observable<List<ChatMessageTranslationRealmModel>> =
        messageTranslationDAO.getObservableMessageTranslations(chatId)

    /**
     * Asks only the local store; it never calls the service.
     */
    fun hasMessageTranslation(messageId: MessageId): Single<Boolean> =
        messageTranslationDAO.hasMessageTranslation(messageId)

    fun storeMessageTranslation(messageId: MessageId, body: String): Completable =
        messageTranslationDAO.storeMessageTranslation(messageId, body)

    fun removeMessageTranslation(messageId: MessageId): Completable =
        messageTranslationDAO.removeMessageTranslation(messageId)

    /**
     * Which stored date is compared with before is up to the DAO; the matching translations are
     * deleted.
     */
    fun pruneOldTranslations(before: Date): Completable =
        messageTranslationDAO.deleteTranslationsBefore(before)
}
