/*
 * Reads the stanza-ack extension, whose only content is the id attribute. Callers can match the
 * acknowledged outgoing message through that id, which from exposes for a received stanza.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * The server's acknowledgement of a stored message; id is the id the client gave the message.
 */
data class StanzaAck(val id: String?) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "stanza-ack"
        const val NAMESPACE = "urn:bkpr:xmpp:stanza-ack:0"
        const val ATTR_ID = "id"

        fun from(stanza: Stanza): StanzaAck? = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? StanzaAck
    }
}

object StanzaAckProvider : ExtensionElementProvider<StanzaAck>() {
    /**
     * A missing id attribute gives a null id instead of an error.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): StanzaAck =
        StanzaAck(parser.getAttributeValue(StanzaAck.ATTR_ID))
}
