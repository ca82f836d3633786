/*
 * Builds Realm queries over stored messages, outbox messages and drafts without running them, so
 * each caller decides how to use the results. Optional filters are chained through let blocks that
 * add a condition only when the argument is non-null. Message lists sort by creation time and then
 * by stanza id, so messages with equal timestamps still come in a fixed order. The oldest and
 * newest variants start from getMessages and apply their own sort and a limit.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import java.util.Date

object MessageQueries {

    /**
     * Ascending on both keys: a limit of 20 gives the chat's 20 earliest messages, earliest first.
     */
    fun getOldestMessages(realm: Realm, chatId: ChatId, limit: Int): RealmQuery<ChatMessageRealmModel> =
        getMessages(realm, chatId)
            .sort(ChatMessageRealmModel.FIELD_CREATED, Sort.ASCENDING, ChatMessageRealmModel.FIELD_STANZA_ID, Sort.ASCENDING)
            .limit(limit.toLong())

    /**
     * Descending on both keys, so the first result is the latest message, with the higher stanza
     * id first when creation times are equal.
     */
    fun getNewestMessages(realm: Realm, chatId: ChatId, limit: Int): RealmQuery<ChatMessageRealmModel> =
        getMessages(realm, chatId)
            .sort(ChatMessageRealmModel.FIELD_CREATED, Sort.DESCENDING, ChatMessageRealmModel.FIELD_STANZA_ID, Sort.DESCENDING)
            .limit(limit.toLong())

    /**
     * Compares the serialized key, so the MessageId must carry exactly the chat, stanza id and
     * query id the row was stored with.
     */
    fun getMessageById(realm: Realm, messageId: MessageId): RealmQuery<ChatMessageRealmModel> = realm
        .where(ChatMessageRealmModel::class.java)
        .equalTo(ChatMessageRealmModel.FIELD_SERIALIZED_MESSAGE_ID, messageId.toString())

    /**
     * Not limited to one chat: it matches the stanza id across all stored messages.
     */
    fun getMessageByStanzaId(realm: Realm, stanzaId: String): RealmQuery<ChatMessageRealmModel> = realm
        .where(ChatMessageRealmModel::class.java)
        .equalTo(ChatMessageRealmModel.FIELD_STANZA_ID, stanzaId)

    /**
     * Each null argument drops its filter; the messages come oldest first.
     */
    fun getMessages(
        realm: Realm,
        chatId: ChatId? = null,
        stanzaIds: Collection<String>? = null,
        senderUserId: String? = null
    ): RealmQuery<ChatMessageRealmModel> = realm
        .where(ChatMessageRealmModel::class.java)
        .let { query -> if (chatId != null) query.equalTo(ChatMessageRealmModel.FIELD_SERIALIZED_CHAT_ID, chatId.toString()) else query }
        .let { query -> if (stanzaIds != null) query.`in`(ChatMessageRealmModel.FIELD_STANZA_ID, stanzaIds.toTypedArray()) else query }
        .let { query -> if (senderUserId != null) query.equalTo(ChatMessageRealmModel.FIELD_SENDER_USER_ID, senderUserId) else query }
        .sort(ChatMessageRealmModel.FIELD_CREATED, Sort.ASCENDING, ChatMessageRealmModel.FIELD_STANZA_ID, Sort.ASCENDING)

    /**
     * Negates the in filter, selecting the messages whose chat id string is not among chatIds.
     */
    fun getMessagesNotIn(realm: Realm, chatIds: Collection<ChatId>): RealmQuery<ChatMessageRealmModel> = realm
        .where(ChatMessageRealmModel::class.java)
        .not()
        .`in`(ChatMessageRealmModel.FIELD_SERIALIZED_CHAT_ID, chatIds.map { it.toString() }.toTypedArray())

    /**
     * Each null argument drops its filter; maxDate keeps the messages created before it. The
     * messages come oldest first, the order they are sent in.
     */
    fun getOutgoingMessages(
        realm: Realm,
        chatId: ChatId? = null,
        messageIds: Collection<MessageId>? = null,
        status: OutgoingChatMessageStatus? = null,
        maxDate: Date? = null
    ): RealmQuery<OutgoingChatMessageRealmModel> = realm
        .where(OutgoingChatMessageRealmModel::class.java)
        .let { query -> if (chatId != null) query.equalTo(OutgoingChatMessageRealmModel.FIELD_SERIALIZED_CHAT_ID, chatId.toString()) else query }
        .let { query ->
            if (messageIds != null) {
                // Matches the serialized primary key, so each MessageId must be built like the
                // stored one: the same chat, a null stanza id and the same query id.
                query.`in`(OutgoingChatMessageRealmModel.FIELD_SERIALIZED_MESSAGE_ID, messageIds.map { it.toString() }.toTypedArray())
            } else {
                query
            }
        }
        .let { query -> if (status != null) query.equalTo(OutgoingChatMessageRealmModel.FIELD_SERIALIZED_STATUS, status.name) else query }
        .let { query -> if (maxDate != null) query.lessThan(OutgoingChatMessageRealmModel.FIELD_CREATED, maxDate) else query }
        .sort(OutgoingChatMessageRealmModel.FIELD_CREATED, Sort.ASCENDING)

    /**
     * Drafts are matched by the chat id string in their own serializedChatId column.
     */
    fun getMessageDraft(realm: Realm, chatId: ChatId): RealmQuery<MessageDraftRealmModel> = realm
        .where(MessageDraftRealmModel::class.java)
        .equalTo(FIELD_DRAFT_SERIALIZED_CHAT_ID, chatId.toString())

    /**
     * Must equal the draft model's Realm property name, since queries use it as a string key.
     */
    private const val FIELD_DRAFT_SERIALIZED_CHAT_ID = "serializedChatId"
}
