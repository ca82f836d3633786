/*
 * Realm-backed translation store working only on the MAIN chats realm. Reads build a query and
 * hand it to the BaseChatDAO query helpers; writes go through commit, with either a transaction
 * object or a lambda on the realm. Single-message lookups match the serialized message id rebuilt
 * by getTranslation, while the chat listing matches the serialized chat id, so removal and
 * existence checks select the same rows.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

internal class MessageTranslationDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseChatDAO(realmFactory, realmTransactionHandler), MessageTranslationDAO {

    override fun getObservableMessageTranslations(chatId: ChatId): Observable<List<ChatMessageTranslationRealmModel>> {
        // Compares the stored field with chatId.toString(), so both sides must use the same string
        // form.
        return queryListWithLiveUpdating(ChatsRealmType.MAIN.realmType) { realm ->
            realm.where(ChatMessageTranslationRealmModel::class.java)
                .equalTo(ChatMessageTranslationRealmModel.FIELD_SERIALIZED_CHAT_ID, chatId.toString())
        }
    }

    override fun hasMessageTranslation(messageId: MessageId): Single<Boolean> {
        // True as soon as one row matches; the body is not looked at, so an entry stored with an
        // empty body also counts.
        return queryList(ChatsRealmType.MAIN.realmType) { realm -> getTranslation(realm, messageId) }
            .map { it.isNotEmpty() }
    }

    override fun storeMessageTranslation(messageId: MessageId, body: String): Completable {
        // A null stanzaId is stored as an empty string.
        return commit(
            CreateOrUpdateTransaction(
                ChatMessageTranslationRealmModel(
                    stanzaId = messageId.stanzaId.orEmpty(),
                    chatId = messageId.chatId,
                    body = body
                )
            )
        )
    }

    override fun removeMessageTranslation(messageId: MessageId): Completable {
        // Uses the same query as hasMessageTranslation, so what that reports present is what gets
        // removed.
        return commit(DeleteIfExistsTransaction { realm -> getTranslation(realm, messageId) })
    }

    override fun deleteTranslationsBefore(date: Date): Completable {
        // lessThan is strict, so a translation created exactly at date is kept; matching rows of
        // every chat are deleted in one commit.
        return commit { realm ->
            realm.where(ChatMessageTranslationRealmModel::class.java)
                .lessThan(ChatMessageTranslationRealmModel.FIELD_CREATED, date)
                .findAll()
                .deleteAllFromRealm()
        }
    }

    /**
     * The translation's id is built from the chat and stanza id only.
     */
    private fun getTranslation(realm: io.realm.Realm, messageId: MessageId) = realm
        .where(ChatMessageTranslationRealmModel::class.java)
        .equalTo(
            ChatMessageTranslationRealmModel.FIELD_SERIALIZED_MESSAGE_ID,
            MessageId(messageId.chatId, messageId.stanzaId).toString()
        )
}
