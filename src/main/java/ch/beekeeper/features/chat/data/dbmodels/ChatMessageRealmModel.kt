/*
 * Stores a chat message in Realm, keeping the chat id, receipt state, event message and reply as
 * strings. The constructor writes those strings into private serialized fields in init, and the
 * property getters decode them again on each read. The primary key is a MessageId string built
 * once from the chat, stanza and query ids, and id parses that key lazily. Companion constants
 * name the stored columns, including the private ones, for queries.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Every constructor parameter has a default, so a no-argument constructor also exists. The chatId,
 * eventMessage, receiptState and reply arguments are not stored as given but converted to strings
 * in init.
 */
open class ChatMessageRealmModel(
    stanzaId: String? = null,
    chatId: ChatId = ChatId.EMPTY,
    senderUserId: String? = null,
    body: String? = null,
    attachment: AttachmentRealmModel? = null,
    eventMessage: EventMessageWrapper? = null,
    created: Date = Date(),
    reply: Reply? = null,
    messageHints: MessageHintsRealmModel? = null,
    queryId: String? = "",
    receiptState: MessageReceiptState? = null,
    isMarkedAsRead: Boolean = false,
    isDeleted: Boolean = false,
    isInvisible: Boolean = false
) : RealmObject(), ChatMessage, Updatable {

    @Index
    override var stanzaId: String? = stanzaId

    override var senderUserId: String? = senderUserId

    override var body: String? = body

    override var attachment: AttachmentRealmModel? = attachment

    @Index
    override var created: Date = created

    override var messageHints: MessageHintsRealmModel? = messageHints

    override var queryId: String? = queryId

    override var isMarkedAsRead: Boolean = isMarkedAsRead

    override var isDeleted: Boolean = isDeleted

    override var isInvisible: Boolean = isInvisible

    /**
     * Parsed from the primary key on first access and then cached for this instance. Annotating
     * the delegate as ignored keeps it out of the stored schema.
     */
    @delegate:Ignore
    override val id: MessageId by lazy { MessageId.fromString(serializedMessageId) }

    @PrimaryKey
    private var serializedMessageId: String = ""

    @Index
    private var serializedChatId: String = ""

    private var serializedReceiptState: String? = null
    private var serializedEventMessage: String? = null
    private var serializedReply: String? = null

    override var cacheTimestamp: Long = 0

    /**
     * With no setter, the chat is fixed at construction, and the string is parsed again on every
     * read.
     */
    override val chatId: ChatId
        get() = ChatId.fromString(serializedChatId)

    /**
     * A null stored string reads back as null, and the setter writes either null or the Gson JSON
     * of the wrapper.
     */
    override var eventMessage: EventMessageWrapper?
        get() = serializedEventMessage?.let {
            GsonUtil.gson.fromJson<EventMessageWrapper?>(
                it,
                object : TypeToken<EventMessageWrapper>() {}.type
            )
        }
        set(value) {
            serializedEventMessage = value?.toJson()
        }

    /**
     * The setter stores the value's toString form, which parse must be able to read back. A null
     * stored value still goes through parse because the property type is non-null.
     */
    override var receiptState: MessageReceiptState
        get() = MessageReceiptState.parse(serializedReceiptState)
        set(value) {
            serializedReceiptState = value.toString()
        }

    override val reply: Reply? get() = Reply.deserialize(serializedReply)

    /**
     * Checks only that a serialized reply exists, without decoding it as reply does.
     */
    override val isReply: Boolean
        get() = serializedReply != null

    override val maxCacheAge: Duration
        get() = 10.minutes

    override fun toString(): String {
        return "Message[id=$id, sender=$senderUserId, body=\"$body\"]"
    }

    init {
        // The primary key is derived from the chat, stanza and query ids
        serializedMessageId = MessageId(chatId, stanzaId, queryId).toString()
        serializedChatId = chatId.toString()
        serializedEventMessage = eventMessage?.toJson()
        serializedReceiptState = receiptState?.toString()
        serializedReply = reply?.serialize()
    }

    /**
     * These column names must match the property names, so renaming a property without updating
     * them breaks the queries that use them.
     */
    companion object {
        const val FIELD_STANZA_ID = "stanzaId"
        const val FIELD_SENDER_USER_ID = "senderUserId"
        const val FIELD_CREATED = "created"
        const val FIELD_SERIALIZED_MESSAGE_ID = "serializedMessageId"
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
    }
}
