/*
 * Holds one conversation's inbox state: the archive flag, the mute end date or null, and whether
 * everything is read. from returns it only when the stanza's x element in this namespace was built
 * as this class.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import java.util.Date
import org.jivesoftware.smack.packet.Stanza
import org.jxmpp.jid.EntityBareJid

/**
 * A server push of a conversation's inbox state (archived, muted until, all read).
 */
class InboxConversationUpdate(
    val jid: EntityBareJid,
    val archive: Boolean,
    mutedUntil: Date?,
    allRead: Boolean
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    val mute: Date? = mutedUntil

    val read: Boolean = allRead

    companion object {
        const val ELEMENT = "x"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"

        fun from(stanza: Stanza): InboxConversationUpdate? =
            stanza.getExtensionElement(ELEMENT, NAMESPACE) as? InboxConversationUpdate
    }
}
