package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.Jid

/**
 * Asks the server for the user's smart marker (last read message) in the chat with the peer.
 */
class UnreadMarkerIQ(private val peer: Jid) : IQ(ELEMENT, NAMESPACE) {
    init {
        type = Type.get
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.attribute(ATTR_PEER, peer.toString())
        xml.setEmptyElement()
        return xml
    }

    companion object {
        const val ELEMENT = "query"
        const val NAMESPACE = "esl:xmpp:smart-markers:0"
        private const val ATTR_PEER = "peer"
    }
}
