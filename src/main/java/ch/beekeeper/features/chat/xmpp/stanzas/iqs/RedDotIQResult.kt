/*
 * Parses the red-dot query result into a count. The provider scans the query's children for an
 * unread-count element and stops at the query's own closing tag.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * <query xmlns="urn:bkpr:red-dot"><unread-count>N</unread-count></query>
 */
class RedDotIQResult(val unreadCount: Long) : BaseIQResult(RedDotIQ.ELEMENT, RedDotIQ.NAMESPACE)

object RedDotIQResultProvider : IQProvider<RedDotIQResult>() {

    private const val TAG_UNREAD_COUNT = "unread-count"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): RedDotIQResult {
        // Stays 0 when no unread-count element appears or its text is not a number. If there are
        // several, the last one wins.
        var unreadCount = 0L
        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> if (parser.name == TAG_UNREAD_COUNT) {
                    unreadCount = parser.nextText()?.trim()?.toLongOrNull() ?: 0
                }
                // Only the end tag at initialDepth, the query itself, stops the scan; nested end
                // tags are passed over.
                XmlPullParser.Event.END_ELEMENT -> if (parser.depth <= initialDepth) break
                XmlPullParser.Event.END_DOCUMENT -> break
                else -> continue
            }
        }
        return RedDotIQResult(unreadCount)
    }
}
