/*
 * Reads and writes chat messages, outgoing messages and per-chat drafts stored in Realm. Reads
 * come back as a Single or a live-updating Observable, and writes as a Completable. Each method
 * builds a query through MessageQueries and passes it to a helper inherited from BaseChatDAO,
 * choosing the realm by a ChatsRealmType value: fixed reads use MAIN, while several message
 * methods take the realm type from the caller. Edits to existing messages (deletion marks, receipt
 * states, read flags and updates) go through commitAcrossDBs instead of commit. getMessageById
 * falls back from MAIN to TEMPORARY_MESSAGES.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.queries.MessageQueries
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.utils.extensions.forEach
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import kotlin.time.Duration

internal class MessageDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseChatDAO(realmFactory, realmTransactionHandler), MessageDAO {

    override fun getOldestMessages(chatId: ChatId, limit: Int): Single<List<ChatMessageRealmModel>> {
        return queryList(realmType = ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getOldestMessages(realm, chatId, limit)
        }
    }

    /**
     * Runs the newest-messages query with a limit of 1 and passes it to queryItem, so the Single
     * carries that one message of the chat.
     */
    override fun getNewestMessage(chatId: ChatId): Single<ChatMessageRealmModel> {
        return queryItem(realmType = ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getNewestMessages(realm, chatId, limit = 1)
        }
    }

    /**
     * Looks in MAIN first, and a NoSuchElementException from that lookup starts a second lookup of
     * the same id in TEMPORARY_MESSAGES.
     */
    override fun getMessageById(messageId: MessageId): Single<ChatMessageRealmModel> {
        return queryItem(realmType = ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getMessageById(realm, messageId)
        }.onSpecificErrorResumeNext(NoSuchElementException::class.java) {
            queryItem(realmType = ChatsRealmType.TEMPORARY_MESSAGES.realmType) { realm ->
                MessageQueries.getMessageById(realm, messageId)
            }
        }
    }

    /**
     * A null chatId is passed to the query as is, and the realm is the one the caller names, not a
     * fixed MAIN.
     */
    override fun getMessagesByStanzaIds(chatId: ChatId?, stanzaIds: Collection<String>, realmType: ChatsRealmType): Single<List<ChatMessageRealmModel>> {
        return queryList(realmType = realmType.realmType) { realm ->
            MessageQueries.getMessages(realm, chatId, stanzaIds)
        }
    }

    /**
     * Live-updating counterpart of getOutgoingMessages below, built on the same query with the
     * same nullable chat and status filters.
     */
    override fun getObservableOutgoingMessages(chatId: ChatId?, status: OutgoingChatMessageStatus?): Observable<List<OutgoingChatMessageRealmModel>> {
        return queryListWithLiveUpdating(realmType = ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getOutgoingMessages(realm, chatId = chatId, status = status)
        }
    }

    override fun getOutgoingMessages(chatId: ChatId?, status: OutgoingChatMessageStatus?): Single<List<OutgoingChatMessageRealmModel>> {
        return queryList(realmType = ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getOutgoingMessages(realm, chatId = chatId, status = status)
        }
    }

    /**
     * A null newStatus or created leaves that field unchanged. A null chatId, messageIds or status
     * passes null to the query for that filter.
     */
    override fun updateOutgoingMessages(chatId: ChatId?, messageIds: Set<MessageId>?, status: OutgoingChatMessageStatus?, newStatus: OutgoingChatMessageStatus?, created: Date?): Completable {
        return commit { realm ->
            MessageQueries.getOutgoingMessages(realm, chatId = chatId, messageIds = messageIds, status = status).findAll().forEach {
                newStatus?.let { status ->  it.status = status }
                created?.let { created -> it.created = created }
            }
        }
    }

    /**
     * before is passed to the query as maxDate, which adds a date bound on top of the chat, id and
     * status filters; every match is removed in one commit.
     */
    override fun deleteOutgoingMessages(chatId: ChatId?, messageIds: Set<MessageId>?, status: OutgoingChatMessageStatus?, before: Date?): Completable {
        return commit { realm ->
            MessageQueries.getOutgoingMessages(realm, chatId = chatId, messageIds = messageIds, status = status, maxDate = before).findAll().deleteAllFromRealm()
        }
    }

    override fun getObservableMessages(chatId: ChatId, realmType: ChatsRealmType): Observable<List<ChatMessageRealmModel>> {
        return queryListWithLiveUpdating(realmType = realmType.realmType) { realm ->
            MessageQueries.getMessages(realm, chatId)
        }
    }

    override fun getMessages(chatId: ChatId, realmType: ChatsRealmType): Single<List<ChatMessageRealmModel>> {
        return queryList(realmType = realmType.realmType) { realm ->
            MessageQueries.getMessages(realm, chatId)
        }
    }

    /**
     * Matches by chat, stanza id and sender, so a request with the right stanza id but another
     * sender changes nothing. Matched rows stay stored with isDeleted set, and their content
     * fields are set to null below.
     */
    override fun markMessageAsDeleted(chatId: ChatId, senderUserId: String, messageStanzaId: String): Completable {
        return commitAcrossDBs { realm ->
            MessageQueries.getMessages(realm, chatId, listOf(messageStanzaId), senderUserId).forEach { message ->
                message.isDeleted = true
                message.body = null
                message.eventMessage = null
                message.attachment = null
            }
        }
    }

    override fun storeOutgoingMessage(message: OutgoingChatMessageRealmModel): Completable {
        return commit { realm ->
            CreateOrUpdateTransaction(message).execute(realm)
        }
    }

    override fun storeMessages(messages: Collection<ChatMessageRealmModel>, realmType: ChatsRealmType): Completable {
        return commit(realmType = realmType, transaction = CreateOrUpdateTransaction(messages))
    }

    /**
     * Writes only messages that already exist by id and are neither deleted nor invisible. An
     * unknown id is skipped rather than inserted, and a stored deleted or invisible message is
     * left as it is.
     */
    override fun updateMessagesIfExist(messages: Collection<ChatMessageRealmModel>): Completable {
        return commitAcrossDBs { realm ->
            val messagesToStore = messages.filter { messageToFilter ->
                val result = MessageQueries.getMessageById(realm, messageToFilter.id).findFirst()
                result != null && !result.isDeleted && !result.isInvisible
            }
            CreateOrUpdateTransaction(messagesToStore).execute(realm)
        }
    }

    override fun deleteMessagesNotIn(chatIds: Collection<ChatId>): Completable {
        return commit { realm ->
            MessageQueries.getMessagesNotIn(realm, chatIds).findAll().deleteAllFromRealm()
        }
    }

    override fun deleteOldMessagesInChat(chatId: ChatId, maxAge: Duration, keep: Int): Completable {
        return commit { realm ->
            val messages = MessageQueries.getMessages(realm, chatId)
            // Runs only when the chat holds at least keep messages. The last keep entries of the
            // query result are kept, and the rest become candidates for deletion.
            if (messages.count() >= keep) {
                val messagesToDelete = messages
                    .findAll()
                    .dropLast(keep)
                // Either every candidate is deleted or none is, decided by the last candidate
                // alone. Example: with 10 messages and keep 3 there are 7 candidates; if the 7th
                // is outdated for maxAge all 7 go, otherwise the chat is untouched. With exactly
                // keep messages the candidate list is empty, lastOrNull is null and nothing is
                // deleted.
                if (messagesToDelete.lastOrNull()?.isOutdated(maxAge) == true) {
                    messagesToDelete.forEach(ChatMessageRealmModel::deleteFromRealm)
                }

            }
        }
    }

    /**
     * Checks every message in the chosen realm, not one chat, and deletes each one that isOutdated
     * reports for maxAge, with no count kept back.
     */
    override fun deleteOldMessages(maxAge: Duration, realmType: ChatsRealmType): Completable {
        return commit(realmType = realmType) { realm ->
            MessageQueries.getMessages(realm)
                .findAll()
                .filter { it.isOutdated(maxAge) }
                .forEach { it.deleteFromRealm() }
        }
    }

    override fun insertAndReplaceOldMessages(chatId: ChatId, messages: Collection<ChatMessageRealmModel>, realmType: ChatsRealmType): Completable {
        // An empty messages collection makes minOfOrNull return null, so the commit block ends
        // before any transaction is built.
        return commit(realmType = realmType) { realm ->
            val queryLowerBoundCreatedDate = messages.minOfOrNull(ChatMessageRealmModel::created) ?: return@commit

            // The predicate is true for stored messages of the chat created strictly before the
            // earliest incoming date. For incoming dates 10:00 and 10:05, a stored 09:59 message
            // gives true and a stored 10:00 one gives false, because Date.before is strict.
            ReplaceTransaction(
                objects = messages,
                oldObjectsQuery = { _ -> MessageQueries.getMessages(realm, chatId) },
                { message -> message.created.before(queryLowerBoundCreatedDate) }
            ).execute(realm)
        }
    }

    /**
     * chatId is not used here; the list is written as given, the same way storeMessages writes a
     * collection.
     */
    override fun insertMessages(chatId: ChatId, messages: List<ChatMessageRealmModel>, realmType: ChatsRealmType): Completable {
        return commit(realmType = realmType, transaction = CreateOrUpdateTransaction(messages))
    }

    /**
     * When stanzaIds is given, the query looks up those stanza ids without the chatId filter. Only
     * when it is null does the check fall back to the chat's newest message. maxAge and
     * includeEmpty go to shouldUpdate unchanged.
     */
    override fun shouldUpdateMessages(chatId: ChatId, stanzaIds: Collection<String>?, maxAge: Duration?, includeEmpty: Boolean): Single<Boolean> {
        return shouldUpdate(realmType = ChatsRealmType.MAIN.realmType, maxAge = maxAge, includeEmpty = includeEmpty) { realm ->
            stanzaIds?.let { MessageQueries.getMessages(realm, stanzaIds = it) } ?: MessageQueries.getNewestMessages(realm, chatId, limit = 1)
        }
    }

    /**
     * Only the first message with the stanza id is considered. A missing message, or a new state
     * for which supersedes returns false against the stored one, leaves everything as it was.
     */
    override fun updateMessageReceiptState(stanzaId: String, messageReceiptState: MessageReceiptState): Completable {
        return commitAcrossDBs { realm ->
            MessageQueries.getMessageByStanzaId(realm, stanzaId).findFirst()
                ?.takeIf { messageReceiptState.supersedes(it.receiptState) }
                ?.apply { receiptState = messageReceiptState }
        }
    }

    override fun updateMessagesMarkedAsReadStatus(stanzaIds: Collection<String>): Completable {
        return commitAcrossDBs { realm ->
            MessageQueries.getMessages(realm, stanzaIds = stanzaIds).findAll().forEach {
                // Only messages not yet marked are written, and this method never clears the flag.
                if (!it.isMarkedAsRead) {
                    it.isMarkedAsRead = true
                }
            }
        }
    }

    /**
     * Deletes every message the chat query matches, in one commit.
     */
    override fun deleteMessages(chatId: ChatId): Completable {
        return commit { realm ->
            MessageQueries.getMessages(realm, chatId).findAll().deleteAllFromRealm()
        }
    }

    override fun getMessageDraft(chatId: ChatId): Single<MessageDraftRealmModel> {
        return queryItem(realmType = ChatsRealmType.MAIN.realmType) { realm ->
            MessageQueries.getMessageDraft(realm, chatId)
        }
    }

    /**
     * Builds a new draft from the three arguments and writes it through CreateOrUpdateTransaction;
     * a null reply is stored as given.
     */
    override fun storeMessageDraft(chatId: ChatId, messageBody: String, reply: Reply?): Completable {
        return commit(transaction = CreateOrUpdateTransaction(MessageDraftRealmModel(chatId, messageBody, reply)))
    }

    override fun deleteMessageDraft(chatId: ChatId): Completable {
        // Uses the same draft query that getMessageDraft reads, wrapped in
        // DeleteIfExistsTransaction.
        return commit(transaction = DeleteIfExistsTransaction { realm ->
            MessageQueries.getMessageDraft(realm, chatId)
        })
    }
}
