/*
 * Contract for the chat message store: received messages, outgoing messages with a status, drafts,
 * receipt and read state. Every call returns an RxJava type: Single for a one-time result,
 * Observable for results that can be emitted again, Completable for writes that only signal
 * completion or error. Calls taking a ChatsRealmType choose which store they touch; where a
 * default is given it is MAIN.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import kotlin.time.Duration

/**
 * Access to the stored chat messages, outgoing messages and drafts.
 */
interface MessageDAO {
    fun getOldestMessages(chatId: ChatId, limit: Int): Single<List<ChatMessageRealmModel>>
    /**
     * RxJava 2 forbids null values, so when nothing matches an implementation must signal an error
     * instead of emitting null.
     */
    fun getNewestMessage(chatId: ChatId): Single<ChatMessageRealmModel>
    fun getMessageById(messageId: MessageId): Single<ChatMessageRealmModel>
    /**
     * messageStanzaIds follows the defaulted chatId, so a call that keeps the default must pass
     * messageStanzaIds by name.
     */
    fun getMessagesByStanzaIds(
        chatId: ChatId? = null,
        messageStanzaIds: Collection<String>,
        realmType: ChatsRealmType = ChatsRealmType.MAIN
    ): Single<List<ChatMessageRealmModel>>
    /**
     * The Observable and Single variants take the same two filters, both nullable.
     */
    fun getObservableOutgoingMessages(chatId: ChatId?, status: OutgoingChatMessageStatus?): Observable<List<OutgoingChatMessageRealmModel>>
    fun getOutgoingMessages(chatId: ChatId?, status: OutgoingChatMessageStatus?): Single<List<OutgoingChatMessageRealmModel>>
    fun updateOutgoingMessages(chatId: ChatId?, messageIds: Set<MessageId>?, status: OutgoingChatMessageStatus?, newStatus: OutgoingChatMessageStatus?, created: Date?): Completable
    fun deleteOutgoingMessages(chatId: ChatId?, messageIds: Set<MessageId>?, status: OutgoingChatMessageStatus?, before: Date?): Completable
    fun getObservableMessages(chatId: ChatId, realmType: ChatsRealmType): Observable<List<ChatMessageRealmModel>>
    fun getMessages(chatId: ChatId, realmType: ChatsRealmType): Single<List<ChatMessageRealmModel>>
    fun markMessageAsDeleted(chatId: ChatId, senderUserId: String, messageStanzaId: String): Completable
    fun storeOutgoingMessage(outgoingMessage: OutgoingChatMessageRealmModel): Completable
    fun storeMessages(messages: Collection<ChatMessageRealmModel>, realmType: ChatsRealmType = ChatsRealmType.MAIN): Completable
    fun updateMessagesIfExist(messages: Collection<ChatMessageRealmModel>): Completable
    fun deleteMessagesNotIn(chatIds: Collection<ChatId>): Completable
    fun deleteOldMessagesInChat(chatId: ChatId, maxAge: Duration, keep: Int): Completable
    fun deleteOldMessages(maxAge: Duration, realmType: ChatsRealmType): Completable
    fun insertAndReplaceOldMessages(
        chatId: ChatId,
        messages: Collection<ChatMessageRealmModel>,
        realmType: ChatsRealmType = ChatsRealmType.MAIN
    ): Completable
    /**
     * Unlike insertAndReplaceOldMessages, this takes a List and has no default store, so every
     * caller names the ChatsRealmType.
     */
    fun insertMessages(chatId: ChatId, messages: List<ChatMessageRealmModel>, realmType: ChatsRealmType): Completable
    fun shouldUpdateMessages(chatId: ChatId, stanzaIds: Collection<String>?, maxAge: Duration?, includeEmpty: Boolean): Single<Boolean>
    fun updateMessageReceiptState(stanzaId: String, messageReceiptState: MessageReceiptState): Completable
    fun updateMessagesMarkedAsReadStatus(stanzaIds: Collection<String>): Completable
    fun deleteMessages(chatId: ChatId): Completable
    /**
     * Same no-null rule as getNewestMessage: a chat without a draft cannot yield a null draft.
     */
    fun getMessageDraft(chatId: ChatId): Single<MessageDraftRealmModel>
    fun storeMessageDraft(chatId: ChatId, messageBody: String, reply: Reply?): Completable
    fun deleteMessageDraft(chatId: ChatId): Completable
}
