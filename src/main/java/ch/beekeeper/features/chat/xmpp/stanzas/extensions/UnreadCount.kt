/*
 * Reads the pushed unread-chat count extension into a Long. The provider parses the element text,
 * and from returns the value when a stanza carries it.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * A push of the number of unread chats (the red dot), as <unread-count>N</unread-count>.
 */
data class UnreadCount(val count: Long) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "unread-count"
        const val NAMESPACE = "urn:bkpr:red-dot"

        fun from(stanza: Stanza): UnreadCount? = stanza.getExtensionElement(ELEMENT, NAMESPACE) as? UnreadCount
    }
}

object UnreadCountProvider : ExtensionElementProvider<UnreadCount>() {
    /**
     * Missing, blank or non-numeric text gives 0. For example, " 7 " trims to 7, and "abc" falls
     * back to 0.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): UnreadCount =
        UnreadCount(parser.nextText()?.trim()?.toLongOrNull() ?: 0)
}
