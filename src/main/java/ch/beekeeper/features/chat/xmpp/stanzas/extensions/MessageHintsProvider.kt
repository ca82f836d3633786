/*
 * Builds MessageHints from the hide-receipts attribute, with false as the default.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object MessageHintsProvider : ExtensionElementProvider<MessageHints>() {

    private const val ATTR_HIDE_RECEIPTS = "hide-receipts"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): MessageHints {
        return MessageHints(
            hideReceipts = getBooleanAttribute(parser, ATTR_HIDE_RECEIPTS) ?: false
        )
    }

    /**
     * Only lowercase "true" or "false" map to a value; an absent attribute or values like "yes" or
     * "TRUE" give null, so parse uses false.
     */
    private fun getBooleanAttribute(parser: XmlPullParser, attributeName: String): Boolean? {
        return parser.getAttributeValue(attributeName)?.toBooleanStrictOrNull()
    }
}
