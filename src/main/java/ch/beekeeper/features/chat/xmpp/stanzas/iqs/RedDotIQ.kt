package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.EntityBareJid

/**
 * Asks the server for the number of the user's unread chats (the red dot).
 */
class RedDotIQ(jid: EntityBareJid) : IQ(ELEMENT, NAMESPACE) {
    init {
        type = Type.get
        to = jid
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.setEmptyElement()
        return xml
    }

    companion object {
        const val ELEMENT = "query"
        const val NAMESPACE = "urn:bkpr:red-dot"
    }
}
