/*
 * Reads a marked element's status attribute into a read flag.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

object MessageMarkedAsReadProvider : ExtensionElementProvider<MessageMarkedAsRead>() {

    private const val ATTR_STATUS = "status"

    /**
     * toBoolean on the nullable value ignores case and treats null as false, so "TRUE" gives true,
     * while "yes" or a missing status gives false.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): MessageMarkedAsRead {
        return MessageMarkedAsRead(
            isMarkedAsRead = parser.getAttributeValue(ATTR_STATUS).toBoolean()
        )
    }
}
