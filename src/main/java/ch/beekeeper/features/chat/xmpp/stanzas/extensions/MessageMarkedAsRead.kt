/*
 * Carries the read flag of a marked element. from() returns it only when the stanza holds one
 * parsed into this class, and null otherwise.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza

data class MessageMarkedAsRead(
    val isMarkedAsRead: Boolean
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "marked"
        const val NAMESPACE = "bkpr:xmpp:markers:0"

        fun from(stanza: Stanza): MessageMarkedAsRead? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? MessageMarkedAsRead
        }
    }
}
