/*
 * Persists a message waiting in the outbox as a Realm row and presents it through the ChatMessage
 * interface. Init turns the constructor values Realm cannot store directly (chat id, message id,
 * reply, addons) into strings, the default status is kept as an enum name, and getters turn these
 * back into typed values on each read. Interface members that only a server-stored message has are
 * fixed to null or false. Queries filter on the serialized columns through the companion's field
 * names.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A message the user wrote that waits in the outbox until the sending worker has sent it. Its
 * query id (outgoingMessageId) is the id of the sent stanza, so the echo of the sent message
 * replaces it in the chat.
 */
open class OutgoingChatMessageRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    userId: String? = null,
    body: String? = null,
    attachment: AttachmentRealmModel? = null,
    created: Date = Date(),
    reply: Reply? = null,
    outgoingMessageId: String? = null,
    fileUploadId: String? = null,
    chatStateAddons: List<ChatStateAddon>? = null,
    messageAddons: List<MessageAddon>? = null
) : RealmObject(), ChatMessage {

    /**
     * Built in init from MessageId(chatId, null, outgoingMessageId). With chat "c1" and outgoing
     * id "q7" it becomes "c1||q7", because the stanza id part is empty. Two rows with the same
     * chat and outgoing id therefore share a key.
     */
    @PrimaryKey
    private var serializedMessageId: String = ""

    /**
     * Indexed because the outbox is filtered by chat through FIELD_SERIALIZED_CHAT_ID.
     */
    @Index
    private var serializedChatId: String = ""

    override var senderUserId: String? = userId

    override var body: String? = body

    override var attachment: AttachmentRealmModel? = attachment

    /**
     * Indexed because outbox queries sort by it oldest first and cut it off at maxDate.
     */
    @Index
    override var created: Date = created

    /**
     * Also part of the primary key, but only as it was in init: changing it later updates neither
     * serializedMessageId nor id.
     */
    override var queryId: String? = outgoingMessageId

    var fileUploadId: String? = fileUploadId

    private var serializedReply: String? = null
    /**
     * Holds the enum's name, so a new row starts as PENDING.
     */
    private var serializedStatus: String = OutgoingChatMessageStatus.PENDING.name
    private var serializedChatStateAddons: String? = null
    private var serializedMessageAddons: String? = null

    /**
     * Parsed from the primary key once and then cached. Ignore on the delegate keeps Realm from
     * treating the lazy holder as a column.
     */
    @delegate:Ignore
    override val id: MessageId by lazy { MessageId.fromString(serializedMessageId) }

    override val chatId: ChatId
        get() = ChatId.fromString(serializedChatId)

    override val stanzaId: String?
        get() = null

    override val eventMessage: EventMessageWrapper?
        get() = null

    /**
     * Gson parses the stored JSON again on every access; the result is null when the row was built
     * without a reply.
     */
    override val reply: Reply?
        get() = Reply.deserialize(serializedReply)

    /**
     * Tests the stored string, so the reply JSON does not have to be parsed.
     */
    override val isReply: Boolean
        get() = serializedReply != null

    override val messageHints: MessageHintsRealmModel?
        get() = null

    override val receiptState: MessageReceiptState?
        get() = null

    override val isMarkedAsRead: Boolean
        get() = false

    override val isDeleted: Boolean
        get() = false

    override val isInvisible: Boolean
        get() = false

    /**
     * valueOf throws IllegalArgumentException when the stored string is not a current enum name,
     * for example after an enum constant has been renamed.
     */
    var status: OutgoingChatMessageStatus
        get() = OutgoingChatMessageStatus.valueOf(serializedStatus)
        set(value) {
            serializedStatus = value.name
        }

    override val isFailed: Boolean
        get() = status == OutgoingChatMessageStatus.FAILED

    /**
     * Each read parses the JSON again, and the TypeToken tells Gson the element type of the list.
     * The result is null when no addons were passed.
     */
    val outgoingChatStateAddons: List<ChatStateAddon>?
        get() = serializedChatStateAddons?.let {
            GsonUtil.gson.fromJson(it, object : TypeToken<List<ChatStateAddon>>() {}.type)
        }

    /**
     * Works the same way as outgoingChatStateAddons, with MessageAddon as the element type.
     */
    val outgoingMessageAddons: List<MessageAddon>?
        get() = serializedMessageAddons?.let {
            GsonUtil.gson.fromJson(it, object : TypeToken<List<MessageAddon>>() {}.type)
        }

    override fun toString(): String {
        return "OutgoingMessage[id=$id, status=$serializedStatus, body=\"$body\"]"
    }

    /**
     * Runs after the property initializers above, so it overwrites their empty defaults with
     * values derived from the constructor arguments.
     */
    init {
        serializedMessageId = MessageId(chatId, null, outgoingMessageId).toString()
        serializedChatId = chatId.toString()
        serializedReply = reply?.serialize()
        serializedChatStateAddons = chatStateAddons?.toJson()
        serializedMessageAddons = messageAddons?.toJson()
    }

    /**
     * These names must match the property names, as they are used as string keys in Realm queries.
     */
    companion object {
        /**
         * Each value must equal the property name it stands for; renaming a property without
         * updating its constant breaks the queries that filter on it.
         */
        const val FIELD_SERIALIZED_MESSAGE_ID = "serializedMessageId"
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
        const val FIELD_SERIALIZED_STATUS = "serializedStatus"
        const val FIELD_CREATED = "created"
    }
}
