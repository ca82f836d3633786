/*
 * Holds the values for one update of a chat's inbox entry: target chat, new date, which parts
 * change, latest message details, archive state and unread-count handling.
 */
package ch.beekeeper.features.chat.data.params

import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import java.util.Date

/**
 * As a data class it gets value equality and copy(), so a variant differing in one field can be
 * built from an existing instance.
 */
data class InboxUpdateParams(
    val chatId: ChatId,
    val updated: Date,
    val updateItemTimestamp: Boolean,
    val updateContent: Boolean,
    val messageBody: String?,
    val messageAttachmentUsageType: FileUsageType?,
    val messageIsDeleted: Boolean,
    val eventMessage: EventMessageWrapper?,
    val messageSenderUserId: String?,
    val messageStanzaId: String?,
    val isArchived: Boolean?,
    val unreadCountUpdate: UnreadCountUpdate,
)
