/*
 * Sets a conversation's archive flag through the shared inbox mutation request.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jxmpp.jid.Jid

class ArchiveIQ(archive: Boolean, jid: Jid) :
    MutateInboxIQ(ELEMENT, archive, jid) {
    companion object {
        private const val ELEMENT = "archive"
    }
}
