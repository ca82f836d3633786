/*
 * Serves receipt data for one message of a legacy conversation, using the conversation and message
 * ids fixed at construction. Queries over the persisted Realm provide the read receipts, the
 * unread receipts and the message itself. updateReceipts refreshes the stored receipts from the
 * server.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt

import io.reactivex.Completable
import io.realm.Realm

@Deprecated("Should be deleted once we don't need Chats v1 anymore")
class MessageInfoController(
    context: Context,
    private val conversationId: Int,
    private val messageId: Int
) : BaseController(context) {

    fun getMessageReceiptsRead(): ListData<MessageReceipt> {
        val receiptsRead = Repository.getMessageReceiptsRead(persistedRealm, messageId)
        return RealmResultsData(receiptsRead)
    }

    fun getMessageReceiptsUnread(): ListData<MessageReceipt> {
        val receiptsUnread = Repository.getMessageReceiptsUnread(persistedRealm, messageId)
        return RealmResultsData(receiptsUnread)
    }

    fun getMessage(): SingleItemData<Message> {
        val realm = persistedRealm
        val query = realm.where(Message::class.java).equalTo("id", messageId)
        // Queries the id field directly instead of going through Repository, and no updater is
        // attached, so the result reflects only locally stored rows.
        return RealmResultsSingleItemData(query)
    }

    /**
     * Fetches the message info and commits its receipts as a ReplaceTransaction, paired with a
     * query over every stored receipt of this message.
     */
    fun updateReceipts(): Completable {
        return call(client.messages.getMessageInfo(conversationId, messageId))
            .flatMapCompletable { messageInfo ->
                realmTransactionHandler.commit(ReplaceTransaction(messageInfo.receipts, getAllMessageReceiptsQuery()))
            }
    }

    /**
     * Returns a function of Realm rather than results, so the query is built against whichever
     * Realm the transaction passes in.
     */
    private fun getAllMessageReceiptsQuery() =
        { realm: Realm -> Repository.getMessageReceipts(realm, messageId) }
}
