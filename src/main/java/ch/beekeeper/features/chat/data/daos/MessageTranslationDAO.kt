/*
 * Contract for per-message translations, visible only within its module: reads return a Single
 * existence check or an Observable list for one chat, writes return Completables, and cleanup
 * removes by date across all chats rather than per chat.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

/**
 * Stores the translations of chat messages. An empty body marks a translation in progress.
 */
internal interface MessageTranslationDAO {
    fun getObservableMessageTranslations(chatId: ChatId): Observable<List<ChatMessageTranslationRealmModel>>
    fun hasMessageTranslation(messageId: MessageId): Single<Boolean>
    fun storeMessageTranslation(messageId: MessageId, body: String): Completable
    fun removeMessageTranslation(messageId: MessageId): Completable
    fun deleteTranslationsBefore(date: Date): Completable
}
