/*
 * Parses an inbox conversation-update element with Smack's pull parser. It reads the bare JID from
 * the opening tag, then walks the child elements and picks up the archive, read and mute values
 * until the parser leaves the starting depth. A child that is absent leaves its default of false
 * or null.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import java.util.Date

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.util.XmppDateTime

internal object InboxConversationUpdateProvider : ExtensionElementProvider<InboxConversationUpdate>() {

    private const val ATTR_JID = "jid"
    private const val TAG_ARCHIVE = "archive"
    private const val TAG_MUTE = "mute"
    private const val TAG_READ = "read"

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): InboxConversationUpdate {
        // The attribute must be read here, while the parser still sits on the opening tag, because
        // next() moves it away.
        val jid = JidCreate.entityBareFrom(parser.getAttributeValue(ATTR_JID))

        var archive = false
        var mutedUntil: Date? = null
        var allRead = false

        while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> when (parser.name) {
                    // Kotlin's toBoolean() returns true only for "true" in any letter case, so "1"
                    // or "yes" parse as false.
                    TAG_ARCHIVE -> archive = parser.nextText().trim().toBoolean()
                    TAG_READ -> allRead = parser.nextText().trim().toBoolean()
                    TAG_MUTE -> {
                        // A value of "0" means the conversation is not muted
                        mutedUntil = parser.nextText().trim().takeIf { it != "0" }?.let { XmppDateTime.parseDate(it) }
                    }
                }
                // Closing tags of nested children sit deeper than initialDepth, so only this
                // element's own closing tag ends the loop.
                XmlPullParser.Event.END_ELEMENT -> if (parser.depth <= initialDepth) break
                // Stops on truncated input, which would otherwise loop forever.
                XmlPullParser.Event.END_DOCUMENT -> break
                else -> continue
            }
        }

        return InboxConversationUpdate(
            jid = jid,
            archive = archive,
            mutedUntil = mutedUntil,
            allRead = allRead,
        )
    }
}
