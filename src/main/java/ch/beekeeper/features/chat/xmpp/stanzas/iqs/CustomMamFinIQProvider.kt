/*
 * Parses an incoming MAM fin element into CustomMamFinIQ. It reads the attributes first, then
 * scans the children until the fin element closes. Result-set paging and chat-state addons are
 * handed to their own providers, and any other child is skipped.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ChatStateAddons
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ChatStateAddonsProvider
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smackx.rsm.packet.RSMSet
import org.jivesoftware.smackx.rsm.provider.RSMSetProvider

object CustomMamFinIQProvider : IQProvider<CustomMamFinIQ>() {

    private const val ATTR_QUERYID = "queryid"
    private const val ATTR_COMPLETE = "complete"
    private const val ATTR_STABLE = "stable"

    override fun parse(parser: XmlPullParser, outerDepth: Int, xmlEnvironment: XmlEnvironment?,): CustomMamFinIQ {
        val queryId = parser.getAttributeValue(ATTR_QUERYID)
        // A missing complete attribute defaults to false and a missing stable to true. Kotlin's
        // toBoolean is true only for "true" in any case, so "1" parses as false.
        val complete = parser.getAttributeValue(ATTR_COMPLETE)?.toBoolean() ?: false
        val stable = parser.getAttributeValue(ATTR_STABLE)?.toBoolean() ?: true

        var rsmSet: RSMSet? = null
        var chatStateAddons: ChatStateAddons? = null
        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    when (parser.name) {
                        RSMSet.ELEMENT -> {
                            rsmSet = RSMSetProvider.INSTANCE.parse(parser)
                        }
                        "chat-state-addons" -> {
                            chatStateAddons = ChatStateAddonsProvider.parse(parser)
                        }
                    }
                }
                XmlPullParser.Event.END_ELEMENT -> {
                    // Returns only at the end tag back at outerDepth, which is the fin element
                    // itself; end tags of nested children keep the loop going.
                    if (parser.depth == outerDepth) {
                        return CustomMamFinIQ(queryId, rsmSet, complete, stable, chatStateAddons)
                    }
                }
                else -> Unit
            }
        }
    }
}
