/*
 * Wraps the status string of a receipt element. It shares its namespace with marked and mark, so
 * from() tells them apart only by element name.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza

data class MessageReceipt(
    val status: String
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "receipt"
        const val NAMESPACE = "bkpr:xmpp:markers:0"

        fun from(stanza: Stanza): MessageReceipt? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? MessageReceipt
        }
    }
}
