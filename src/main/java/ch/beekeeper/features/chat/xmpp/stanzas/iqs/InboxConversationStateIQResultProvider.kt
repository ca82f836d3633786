/*
 * Parses an inbox conversation state reply into InboxConversationStateIQResult by walking the
 * child elements and picking out the archive, mute and read text. Any field missing from the reply
 * keeps its default: not archived, not muted, unread.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import java.util.Date
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.util.XmppDateTime

object InboxConversationStateIQResultProvider : IQProvider<InboxConversationStateIQResult>() {

    private const val TAG_ARCHIVE = "archive"
    private const val TAG_MUTE = "mute"
    private const val TAG_READ = "read"

    override fun parse(
        parser: XmlPullParser,
        outerDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): InboxConversationStateIQResult {
        var archived = false
        var mutedUntil: Date? = null
        var read = false

        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    when (parser.name) {
                        TAG_ARCHIVE -> {
                            // nextText consumes the element up to its end tag. Any text other than
                            // "true" in some case counts as false.
                            archived = parser.nextText()?.trim()?.toBoolean() ?: false
                        }
                        TAG_MUTE -> {
                            // "0" means not muted
                            mutedUntil = parser.nextText()?.trim()?.let {
                                if (it == "0") null else it
                            }?.let {
                                // Any other value must be an XMPP date-time string. parseDate
                                // throws on malformed text, which ends the whole parse.
                                XmppDateTime.parseDate(it)
                            }
                        }
                        TAG_READ -> {
                            read = parser.nextText()?.trim()?.toBoolean() ?: false
                        }
                    }
                }
                XmlPullParser.Event.END_ELEMENT -> {
                    // Uses <= rather than == so the loop also stops if the parser has already
                    // moved above the query element.
                    if (parser.depth <= outerDepth) {
                        return InboxConversationStateIQResult(
                            archived = archived,
                            mutedUntil = mutedUntil,
                            read = read
                        )
                    }
                }
                // Also returns the values collected so far if the stream ends before the closing
                // tag.
                XmlPullParser.Event.END_DOCUMENT -> {
                    return InboxConversationStateIQResult(
                        archived = archived,
                        mutedUntil = mutedUntil,
                        read = read
                    )
                }
                else -> Unit
            }
        }
    }
}
