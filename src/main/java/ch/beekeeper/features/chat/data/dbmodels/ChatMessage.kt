package ch.beekeeper.features.chat.data.dbmodels

import androidx.core.text.HtmlCompat
import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import java.util.Date

/**
 * A chat message as the screens show it: a received or sent message (ChatMessageRealmModel) or a
 * message still waiting to be sent (OutgoingChatMessageRealmModel).
 */
interface ChatMessage {
    val id: MessageId
    val chatId: ChatId
    val stanzaId: String?
    val queryId: String?
    val senderUserId: String?
    val body: String?
    val attachment: AttachmentRealmModel?
    val eventMessage: EventMessageWrapper?
    val created: Date
    val reply: Reply?
    val isReply: Boolean
    val messageHints: MessageHintsRealmModel?
    /**
     * None while the message waits to be sent or has failed.
     */
    val receiptState: MessageReceiptState?
    val isMarkedAsRead: Boolean
    val isDeleted: Boolean
    val isInvisible: Boolean

    /**
     * Only an outgoing message that could not be sent is failed.
     */
    val isFailed: Boolean
        get() = false

    val hideReceipts: Boolean
        get() = messageHints?.hideReceipts ?: false

    /**
     * An event of the chat (title changed, members added...) rather than a user's message.
     */
    val isEvent: Boolean
        get() = eventMessage != null

    /**
     * Only messages the server has stored carry a stanza id; a queued one has none yet.
     */
    val hasStanzaId: Boolean
        get() = stanzaId != null
}

/**
 * The body without its HTML markup.
 */
fun ChatMessage.getInnerText(): String? =
    body?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }

/**
 * A message this app can show: one with text, an attachment or an event message it knows.
 */
fun ChatMessage.isSupported(): Boolean =
    !body.isNullOrBlank() || attachment != null || eventMessage?.toEventMessage() != null
