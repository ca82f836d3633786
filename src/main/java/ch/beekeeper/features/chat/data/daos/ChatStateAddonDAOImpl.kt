/*
 * Realm-backed ChatStateAddonDAO that keeps one ChatStateAddonsRealmModel per chat in the MAIN
 * chat database. Both reads build the same query on the serialized chat id, one through queryItem
 * and one through BaseDAO's live-updating query, while writes go through BaseChatDAO.commit.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class ChatStateAddonDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseChatDAO(
    realmFactory,
    realmTransactionHandler
), ChatStateAddonDAO {
    override fun getChatStateAddons(chatId: ChatId): Single<ChatStateAddonsRealmModel> {
        // Matches on chatId.toString(), so a record is found only when its serialized id field
        // holds exactly that string.
        return queryItem(
            ChatsRealmType.MAIN.realmType
        ) { realm ->
            realm.where(ChatStateAddonsRealmModel::class.java).equalTo(ChatStateAddonsRealmModel.FIELD_SERIALIZED_CHAT_ID, chatId.toString())
        }
    }

    override fun getObservableChatStateAddons(chatId: ChatId): Observable<ChatStateAddonsRealmModel> {
        return queryItemWithLiveUpdating(
            ChatsRealmType.MAIN.realmType
        ) { realm ->
            realm.where(ChatStateAddonsRealmModel::class.java).equalTo(ChatStateAddonsRealmModel.FIELD_SERIALIZED_CHAT_ID, chatId.toString())
        }
    }

    override fun updateChatStateAddons(
        chatId: ChatId,
        addons: List<ChatStateAddon>
    ): Completable {
        // Builds a fresh model from the full addon list and commits it to MAIN, the same database
        // both reads query.
        return commit(CreateOrUpdateTransaction(ChatStateAddonsRealmModel(chatId, addons)))
    }
}
