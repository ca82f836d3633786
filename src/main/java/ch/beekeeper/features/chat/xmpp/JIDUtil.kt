package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.extensions.toJID
import ch.beekeeper.features.chat.xmpp.dto.JID
import org.jxmpp.jid.Jid

object JIDUtil {

    /**
     * Group chat messages carry no individual recipient, so null is returned for them.
     */
    fun getRecipientJID(isGroupChat: Boolean, to: Jid?): JID? {
        return when (isGroupChat) {
            true -> null
            false -> to?.toJID()
        }
    }

    fun getSenderJID(isGroupChat: Boolean, from: Jid?): JID? {
        return when (isGroupChat) {
            // In a group chat the sender is the resource part of the from address; a from with no
            // resource gives null.
            true -> from?.resourceOrNull?.toString()?.let(::JID)
            false -> from?.toJID()
        }
    }

    fun getGroupChatJID(isGroupChat: Boolean, from: Jid?): JID? {
        return when (isGroupChat) {
            true -> from?.toJID()
            false -> null
        }
    }

    fun getChatJID(
        sender: JID?,
        recipient: JID?,
        groupChat: JID?,
        currentUserJID: JID?
    ): JID? {
        // In a one-to-one chat the chat is the other party: a message from the current user falls
        // back to the recipient.
        return if (groupChat == null) {
            if (sender == null || sender == currentUserJID) {
                null
            } else {
                sender
            }
        } else {
            groupChat
        } ?: recipient
    }
}
