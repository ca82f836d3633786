/*
 * Sets a conversation's read flag through the shared inbox mutation request.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jxmpp.jid.Jid

class MarkReadIQ(read: Boolean, jid: Jid) :
    MutateInboxIQ(ELEMENT, read, jid) {
    companion object {
        private const val ELEMENT = "read"
    }
}
