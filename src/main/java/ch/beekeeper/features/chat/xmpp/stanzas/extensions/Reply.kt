/*
 * A reply element that points at an earlier message by its to JID and id. toXML writes both back
 * as attributes of a self-closing tag.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jxmpp.jid.Jid

data class Reply(val to: Jid, val id: String) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this)
        builder.attribute("to", to.toString())
        builder.attribute("id", id)
        builder.closeEmptyElement()
        return builder
    }

    companion object {
        const val ELEMENT = "reply"
        const val NAMESPACE = "urn:xmpp:reply:0"

        /**
         * Returns null when the stanza has no reply element in this namespace.
         */
        fun from(stanza: Stanza): Reply? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? Reply
        }
    }
}
