package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StreamOpen
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * The (HTML) text of a message, sent as the message's <body>.
 */
class RtfBody(val text: String) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this, xmlEnvironment)
        builder.rightAngleBracket()
        builder.escape(text)
        builder.closeElement(ELEMENT)
        return builder
    }

    companion object {
        const val ELEMENT = "body"
        const val NAMESPACE = StreamOpen.CLIENT_NAMESPACE
    }
}

/**
 * The text of a message: the RtfBody of one being sent, else its body.
 */
fun Message.getRtfBody(): String? =
    (getExtensionElement(RtfBody.ELEMENT, RtfBody.NAMESPACE) as? RtfBody)?.text ?: body
