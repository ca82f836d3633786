/*
 * Realm-backed store of per-chat unread markers on the MAIN chats realm. Reads and deletes match
 * the stored serialized chat id against chatId.toString(); writes build UnreadMarkerRealmModel
 * objects and commit them through create-or-update transactions, one model per chat.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import io.reactivex.Completable
import io.reactivex.Single

internal class UnreadMarkerDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseChatDAO(realmFactory, realmTransactionHandler), UnreadMarkerDAO {

    override fun getUnreadMarker(chatId: ChatId): Single<UnreadMarkerRealmModel> {
        // Returned as a Single, which cannot emit null, so a chat without a marker cannot produce
        // a null marker.
        return queryItem(ChatsRealmType.MAIN.realmType) { realm ->
            realm.where(UnreadMarkerRealmModel::class.java)
                .equalTo(UnreadMarkerRealmModel.FIELD_SERIALIZED_CHAT_ID, chatId.toString())
        }
    }

    override fun storeUnreadMarker(chatId: ChatId, lastReadMessageStanzaId: String?): Completable {
        // A null stanza id is passed on to the model unchanged.
        return commit(CreateOrUpdateTransaction(UnreadMarkerRealmModel(chatId, lastReadMessageStanzaId)))
    }

    override fun storeUnreadMarkers(unreadMarkers: Map<ChatId, String?>): Completable {
        // All markers go into one transaction as a list; an empty map gives an empty list.
        return commit(CreateOrUpdateTransaction(unreadMarkers.map { (chatId, stanzaId) -> UnreadMarkerRealmModel(chatId, stanzaId) }))
    }

    override fun deleteUnreadMarker(chatId: ChatId): Completable {
        // Uses the same chat id match as getUnreadMarker, so what that reads is what gets deleted.
        return commit(DeleteIfExistsTransaction { realm ->
            realm.where(UnreadMarkerRealmModel::class.java)
                .equalTo(UnreadMarkerRealmModel.FIELD_SERIALIZED_CHAT_ID, chatId.toString())
        })
    }
}
