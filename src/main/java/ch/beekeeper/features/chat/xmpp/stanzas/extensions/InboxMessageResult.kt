/*
 * Holds one inbox query result entry: the query id and unread count, details copied from the
 * forwarded last message, and its mute and unread-marker state. from() looks the element up on a
 * stanza by name and namespace and returns null when it is absent or of another type.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.xmpp.dto.UnreadMarker

import java.util.Date

import org.jivesoftware.smack.packet.Stanza
import org.jxmpp.jid.Jid

data class InboxMessageResult(
    val queryId: String,
    val unreadMessageCount: Int,
    val messageBody: String?,
    val messageAttachment: FileAttachment?,
    val messageIsDeleted: Boolean,
    val eventMessage: EventMessage?,
    val messageStanzaId: String?,
    val isGroupChat: Boolean,
    val fromJid: Jid?,
    val toJid: Jid?,
    val stamp: Date?,
    val mutedUntil: Date?,
    val unreadMarker: UnreadMarker?,
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "result"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"

        fun from(stanza: Stanza): InboxMessageResult? = stanza.getExtensionElement(
            ELEMENT,
            NAMESPACE,
        ) as? InboxMessageResult
    }
}
