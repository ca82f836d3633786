/*
 * Keeps one chat inbox entry per chat in Realm, with the chat id as the primary key. ChatId,
 * FileUsageType and EventMessageWrapper are stored as private strings, and public properties
 * convert them on every get and set, so each read parses the string again. The init block runs the
 * same conversions for the constructor arguments, so values passed in are written to the stored
 * strings. The companion constants give the stored field names for queries.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

open class InboxItemRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    var updated: Date = Date(),
    var messageBody: String? = null,
    messageAttachmentUsageType: FileUsageType? = null,
    eventMessage: EventMessageWrapper? = null,
    var messageSenderUserId: String? = null,
    var messageStanzaId: String? = null,
    var messageIsDeleted: Boolean = false,
    var unreadMessageCount: Int = 0,
    var isArchived: Boolean = false,
    var mutedUntil: Date? = null,
) : RealmObject(), Updatable {

    /**
     * Two ChatIds with equal toString output map to the same row.
     */
    @PrimaryKey
    private var serializedChatId: String = ""

    private var messageAttachmentUsageTypeString: String? = null

    private var serializedEventMessage: String? = null

    override var cacheTimestamp: Long = 0

    /**
     * Reading this parses serializedChatId each time, so use a local copy when it is read many
     * times.
     */
    var chatId: ChatId
        get() = ChatId.fromString(serializedChatId)
        set(value) {
            serializedChatId = value.toString()
        }

    /**
     * Returns null unless the chat id is a UserChatId.
     */
    val userId: String?
        get() = (chatId as? ChatId.UserChatId)?.userId

    val groupChatId: String?
        get() = (chatId as? ChatId.GroupChatId)?.groupChatId

    /**
     * True only for a GroupChatId, so any other ChatId kind counts as a one-to-one chat.
     */
    val isGroupChat: Boolean
        get() = groupChatId != null

    var messageAttachmentUsageType: FileUsageType?
        get() = messageAttachmentUsageTypeString?.let { FileUsageType.parse(it) }
        set(value) {
            messageAttachmentUsageTypeString = value?.toString()
        }

    var eventMessage: EventMessageWrapper?
        get() {
            val message = serializedEventMessage ?: return null
            // The anonymous TypeToken gives Gson the full target type, and a new one is built on
            // each read.
            return GsonUtil.gson.fromJson(message, object : TypeToken<EventMessageWrapper>() {}.type)
        }
        set(value) {
            serializedEventMessage = value?.toJson()
        }

    /**
     * Fixed at five minutes for every row, with cacheTimestamp holding the time the row was
     * cached.
     */
    override val maxCacheAge: Duration
        get() = 5.minutes

    init {
        serializedChatId = chatId.toString()
        messageAttachmentUsageTypeString = messageAttachmentUsageType?.toString()
        serializedEventMessage = eventMessage?.toJson()
    }

    companion object {
        /**
         * Realm queries name fields by string, so these values must match the property names
         * exactly, including the private serializedChatId.
         */
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
        const val FIELD_UPDATED = "updated"
        const val FIELD_ARCHIVED = "isArchived"
        const val FIELD_MESSAGE_SENDER_USER_ID = "messageSenderUserId"
        const val FIELD_MESSAGE_STANZA_ID = "messageStanzaId"
    }
}
