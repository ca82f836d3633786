/*
 * Parses a mark element's stanza-id and status attributes. from is not read, so every parsed mark
 * has a null sender.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object MessageReceiptMarkProvider : ExtensionElementProvider<MessageReceiptMark>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): MessageReceiptMark {
        // stanzaId is non-null, so a missing stanza-id attribute becomes an empty string instead
        // of null.
        val stanzaId = parser.getAttributeValue(MessageReceiptMark.ATTR_STANZA_ID) ?: ""
        val status = parser.getAttributeValue(MessageReceiptMark.ATTR_STATUS)
        return MessageReceiptMark(
            stanzaId = stanzaId,
            status = status
        )
    }
}
