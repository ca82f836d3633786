/*
 * Holds the hide-receipts hint of a message-hints element. from() looks it up by element name and
 * namespace and returns null when the stanza has none or it was not parsed into this class.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza

class MessageHints(val hideReceipts: Boolean) :
    BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "message-hints"
        const val NAMESPACE = "bkpr:xmpp:message-hints:0"

        fun from(stanza: Stanza): MessageHints? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? MessageHints
        }
    }
}
