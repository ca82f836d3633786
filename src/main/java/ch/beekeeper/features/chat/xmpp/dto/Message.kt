/*
 * Immutable chat message record for the XMPP layer; only the chat JID is required, and all other
 * fields default.
 */
package ch.beekeeper.features.chat.xmpp.dto

import ch.beekeeper.features.chat.xmpp.stanzas.extensions.FileAttachment
import java.util.Date

/**
 * Defaults describe a new message: created now, NOT_READ, and not marked read, deleted or
 * invisible.
 */
data class Message(
    val chat: JID,
    val stanzaId: String? = null,
    val queryId: String? = null,

    val sender: JID? = null,

    val body: String? = null,
    val fileAttachment: FileAttachment? = null,
    val eventMessage: EventMessage? = null,

    val created: Date = Date(),
    val reply: Reply? = null,
    val receiptState: MessageReceiptState = MessageReceiptState.NOT_READ,
    val inboxSnippet: InboxSnippet? = null,

    val isMarkedAsRead: Boolean = false,
    val isDeleted: Boolean = false,
    val isInvisible: Boolean = false,
    val messageHints: MessageHints? = null
)
