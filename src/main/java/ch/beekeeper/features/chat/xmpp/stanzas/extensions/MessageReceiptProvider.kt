/*
 * Builds a MessageReceipt from a receipt element's status attribute, passing the value through as
 * is, with no default and no change of case.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object MessageReceiptProvider : ExtensionElementProvider<MessageReceipt>() {

    private const val ATTR_STATUS = "status"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): MessageReceipt {
        return MessageReceipt(
            status = parser.getAttributeValue(ATTR_STATUS)
        )
    }
}
