/*
 * Builds an InboxSnippet from four boolean attributes on the parser's current start tag, reading
 * no child content. Each flag falls back to true, so a bare element with no attributes turns on
 * all four behaviours and only an explicit "false" turns one off.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object InboxSnippetProvider : ExtensionElementProvider<InboxSnippet>() {

    private const val ATTR_UNARCHIVE = "unarchive"
    private const val ATTR_UPDATE_TIMESTAMP = "update_timestamp"
    private const val ATTR_INCR_UNREAD_COUNT = "incr_unread_count"
    private const val ATTR_UPDATE_CONTENT = "update_content"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): InboxSnippet {
        return InboxSnippet(
            unarchive = getBooleanAttribute(parser, ATTR_UNARCHIVE) ?: true,
            updateTimestamp = getBooleanAttribute(parser, ATTR_UPDATE_TIMESTAMP) ?: true,
            incrementUnreadCount = getBooleanAttribute(parser, ATTR_INCR_UNREAD_COUNT) ?: true,
            updateContent = getBooleanAttribute(parser, ATTR_UPDATE_CONTENT) ?: true
        )
    }

    /**
     * toBooleanStrictOrNull accepts only lowercase "true" or "false"; a missing attribute or a
     * value such as "1" or "True" gives null, so parse uses its default of true.
     */
    private fun getBooleanAttribute(parser: XmlPullParser, attributeName: String): Boolean? {
        return parser.getAttributeValue(attributeName)?.toBooleanStrictOrNull()
    }
}
