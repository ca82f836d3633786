/*
 * Sends a conversation's mute duration in seconds as an inbox mutation request.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jxmpp.jid.Jid

class MuteIQ(seconds: Long, jid: Jid) :
    MutateInboxIQ(ELEMENT, seconds, jid) {
    companion object {
        private const val ELEMENT = "mute"
    }
}
