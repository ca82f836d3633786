/*
 * Parses a reply element's to and id attributes into a Reply.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

object ReplyProvider : ExtensionElementProvider<Reply>() {

    const val ATTR_TO = "to"
    const val ATTR_ID = "id"

    /**
     * to is built as an entity bare JID; if it is not a valid JID, JidCreate throws
     * XmppStringprepException, which parse declares and passes to its caller.
     */
    @Throws(XmppStringprepException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): Reply {
        val to = JidCreate.entityBareFrom(parser.getAttributeValue(ATTR_TO))
        val id = parser.getAttributeValue(ATTR_ID)
        return Reply(
            to = to,
            id = id
        )
    }
}
