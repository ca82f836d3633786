/*
 * Derives sender, recipient and group-chat JIDs from a stanza's from and to addresses, based on
 * whether it belongs to a group chat. getChatJID then picks the conversation JID from those
 * results.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.extensions.toJID
import ch.beekeeper.features.chat.xmpp.dto.JID
import org.jxmpp.jid.Jid

object JIDUtil {

    fun getRecipientJID(belongsToGroupChat: Boolean, messageTo: Jid?): JID? {
        return when (belongsToGroupChat) {
            true -> null
            false -> messageTo?.toJID()
        }
    }

    fun getSenderJID(belongsToGroupChat: Boolean, messageFrom: Jid?): JID? {
        return when (belongsToGroupChat) {
            // In a group chat the sender is the resource part of from, and is null if there is
            // none.
            true -> messageFrom?.resourceOrNull?.toString()?.let(::JID)
            false -> messageFrom?.toJID()
        }
    }

    fun getGroupChatJID(belongsToGroupChat: Boolean, messageFrom: Jid?): JID? {
        return when (belongsToGroupChat) {
            true -> messageFrom?.toJID()
            false -> null
        }
    }

    fun getChatJID(
        senderJID: JID?,
        recipientJID: JID?,
        groupChatJID: JID?,
        currentUserJID: JID?
    ): JID? {
        // Example: a one-to-one message sent by the current user gives null here, so the recipient
        // is used. A non-null group JID always wins.
        return if (groupChatJID == null) {
            if (senderJID == null || senderJID == currentUserJID) {
                null
            } else {
                senderJID
            }
        } else {
            groupChatJID
        } ?: recipientJID
    }
}
