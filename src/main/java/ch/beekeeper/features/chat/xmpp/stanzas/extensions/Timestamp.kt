/*
 * Reads the server's timestamp extension into a Date. The provider parses only the stamp
 * attribute, and from returns the parsed value when a stanza carries one, so callers can order
 * messages by server time rather than device time.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import java.util.Date
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.util.XmppDateTime

/**
 * The server time of a message, as an XEP-0082 date in the stamp attribute.
 */
data class Timestamp(val stamp: Date) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "timestamp"
        const val NAMESPACE = "urn:bkpr:xmpp:timestamp"
        const val ATTR_STAMP = "stamp"

        fun from(stanza: Stanza): Timestamp? = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? Timestamp
    }
}

object TimestampProvider : ExtensionElementProvider<Timestamp>() {
    /**
     * A stamp that XmppDateTime cannot parse makes parse throw, instead of yielding a default
     * date.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): Timestamp =
        Timestamp(XmppDateTime.parseDate(parser.getAttributeValue(Timestamp.ATTR_STAMP)))
}
