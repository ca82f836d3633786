/*
 * Base for set requests that change one inbox conversation. The query element in the conversation
 * namespace carries a jid attribute. It also holds one child element, named by the subclass, whose
 * text is the value.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.Jid

abstract class MutateInboxIQ(
    private val element: String,
    private val value: Any,
    private val jid: Jid,
) : IQ(ELEMENT, NAMESPACE) {
    init {
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.optAttribute(ATTRIBUTE_JID, jid.toString())
        xml.rightAngleBracket()
        xml.optElement(element, value)
        return xml
    }

    companion object {
        private const val ELEMENT = "query"
        private const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"
        private const val ATTRIBUTE_JID = "jid"
    }

}
