/*
 * Builds a get request asking the inbox conversation namespace for the state of the one
 * conversation named in the jid attribute. Its element and namespace match
 * InboxConversationStateIQResult.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.Jid

class InboxConversationStateIQ(private val jid: Jid) :
    IQ(ELEMENT, NAMESPACE) {
    init {
        type = Type.get
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.attribute(ATTR_JID, jid.toString())
        xml.rightAngleBracket()
        return xml
    }

    companion object {
        const val ELEMENT = "query"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"
        private const val ATTR_JID = "jid"
    }
}
