/*
 * Turns an inbox result element into an InboxMessageResult. The queryid and unread attributes are
 * read from the opening tag first. The loop then hands the forwarded child to Smack's
 * ForwardedProvider and copies the stamp, addresses, type, body and extension-derived fields from
 * the inner message. Marker and mute children set the unread marker and the mute end time.
 * Children that never appear leave their fields null or false.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.features.chat.extensions.getRetractedStanzaId
import ch.beekeeper.features.chat.xmpp.dto.UnreadMarker

import java.util.Date

import javax.xml.namespace.QName

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smackx.forward.provider.ForwardedProvider
import org.jivesoftware.smackx.sid.element.StanzaIdElement
import org.jxmpp.jid.Jid
import org.jxmpp.util.XmppDateTime

internal object InboxMessageResultProvider : ExtensionElementProvider<InboxMessageResult>() {

    private const val ATTR_ID = "id"
    private const val ATTR_QUERY_ID = "queryid"
    private const val ATTR_UNREAD = "unread"

    private const val TAG_FORWARDED = "forwarded"
    private const val TAG_MARKER = "marker"
    private const val TAG_MUTE = "mute"

    private val QNAME_FORWARDED_MESSAGE_BODY = QName("urn:xmpp:forward:0", "body")

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): InboxMessageResult {
        val queryId = parser.getAttributeValue(ATTR_QUERY_ID)
        // A missing or non-numeric attribute falls back to 0, so "3" gives 3 and "abc" gives 0.
        val unreadCount = parser.getAttributeValue(ATTR_UNREAD)?.toIntOrNull() ?: 0

        var messageBody: String? = null
        var messageAttachment: FileAttachment? = null
        var messageIsDeleted = false
        var eventMessage: EventMessage? = null
        var messageStanzaId: String? = null
        var isGroupChat = false
        var fromJid: Jid? = null
        var toJid: Jid? = null
        var stamp: Date? = null
        var mutedUntil: Date? = null
        var unreadMarker: UnreadMarker? = null

        // When a child tag repeats, each later one overwrites the earlier value, so the last one
        // wins.
        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> when (parser.name) {
                    TAG_FORWARDED -> {
                        // The current depth is passed so the forwarded parser consumes the whole
                        // forwarded subtree up to its own closing tag. This loop then resumes
                        // after it.
                        ForwardedProvider.parseForwardedMessage(parser, parser.depth, xmlEnvironment).let { forwarded ->
                            val delay = forwarded.delayInformation
                            // For the body, a body child qualified with the forward namespace is
                            // preferred. The code falls back to the message's first standard Body
                            // extension only when that child is missing or is not a
                            // StandardExtensionElement.
                            val message = forwarded.forwardedStanza

                            stamp = delay.stamp
                            // Only the groupchat type sets this flag; chat, normal and every other
                            // type leave it false.
                            isGroupChat = message.type == Message.Type.groupchat
                            fromJid = message.from
                            toJid = message.to
                            messageBody = (message.getExtension(QNAME_FORWARDED_MESSAGE_BODY) as? StandardExtensionElement)?.text
                                ?: message.getExtensions(Message.Body::class.java).firstOrNull()?.message
                            messageAttachment = FileAttachment.from(message)
                            eventMessage = EventMessage.from(message)
                            messageStanzaId = StanzaIdElement.getStanzaId(message)?.id
                            // A retraction marks the message as deleted, but the body and the
                            // other content fields are still filled from the same message.
                            messageIsDeleted = message.getRetractedStanzaId() != null
                        }
                    }
                    TAG_MARKER -> {
                        // The id is read from the marker's opening tag, and its text content is
                        // not consumed.
                        val unreadMarkerId = parser.getAttributeValue(ATTR_ID)
                        unreadMarker = UnreadMarker(unreadMarkerId)
                    }

                    TAG_MUTE -> {
                        // A value of "0" means the conversation is not muted
                        mutedUntil = parser.nextText().trim().takeIf { it != "0" }?.let { XmppDateTime.parseDate(it) }
                    }
                }
                // Nested closing tags, including those left by the forwarded parse, sit deeper
                // than initialDepth, so only this element's own closing tag ends the loop.
                XmlPullParser.Event.END_ELEMENT -> if (parser.depth <= initialDepth) break
                XmlPullParser.Event.END_DOCUMENT -> break
                else -> continue
            }
        }

        // The body is trimmed only here, so a body made only of whitespace becomes an empty string
        // rather than null.
        return InboxMessageResult(
            queryId = queryId,
            unreadMessageCount = unreadCount,
            messageBody = messageBody?.trim(),
            messageAttachment = messageAttachment,
            messageIsDeleted = messageIsDeleted,
            eventMessage = eventMessage,
            messageStanzaId = messageStanzaId,
            isGroupChat = isGroupChat,
            fromJid = fromJid,
            toJid = toJid,
            stamp = stamp,
            mutedUntil = mutedUntil,
            unreadMarker = unreadMarker,
        )
    }
}
