/*
 * Adapts Smack and jxmpp types to the app's own JID wrapper and adds shortcuts for sending stanzas
 * and listening to them. Sender, recipient and group chat addresses are derived the same way for
 * live Message stanzas and for InboxMessageResult entries. In both cases the group-chat flag and
 * the raw addresses are handed to JIDUtil, whose getChatJID then combines the three results with
 * the current user's JID. getRetractedStanzaId reads message retractions carried inside a
 * fastening element.
 */
package ch.beekeeper.features.chat.extensions

import ch.beekeeper.features.chat.xmpp.JIDUtil
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxMessageResult
import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.message_fastening.element.FasteningElement
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate

fun AbstractXMPPConnection.addStanzaListener(listener: (Stanza) -> Unit) {
    // The filter accepts every stanza, so the listener runs for all stanzas the connection
    // delivers to listeners, whatever their type.
    addStanzaListener(StanzaListener { listener(it) }, StanzaFilter { true })
}

fun MessageBuilder.send(connection: XMPPConnection) {
    connection.sendStanza(build())
}

fun Message.send(connection: XMPPConnection) {
    connection.sendStanza(this)
}

fun Jid.toJID(): JID {
    // Keeps only the bare part and unescapes it, so for example user@host/phone becomes user@host.
    return JID(asBareJid().asUnescapedString())
}

fun JID.toJid(): EntityBareJid {
    // entityBareFrom throws if jidString cannot be parsed as a bare JID with a local part.
    return JidCreate.entityBareFrom(jidString)
}

val Message.belongsToGroupChat: Boolean
    get() {
        // Only the groupchat type counts, so chat, normal and every other message type give false.
        return type == Message.Type.groupchat
    }

val Message.senderJID: JID?
    get() {
        return JIDUtil.getSenderJID(
            belongsToGroupChat = belongsToGroupChat,
            messageFrom = from
        )
    }

val Message.recipientJID: JID?
    get() {
        return JIDUtil.getRecipientJID(
            belongsToGroupChat = belongsToGroupChat,
            messageTo = to
        )
    }

val Message.groupChatJID: JID?
    get() {
        return JIDUtil.getGroupChatJID(
            belongsToGroupChat = belongsToGroupChat,
            messageFrom = from
        )
    }

/**
 * Each of the three getters reads the stanza again on every call, and nothing is cached between
 * calls.
 */
fun Message.getChatJID(currentUserJID: JID?): JID? {
    return JIDUtil.getChatJID(
        senderJID = senderJID,
        recipientJID = recipientJID,
        groupChatJID = groupChatJID,
        currentUserJID = currentUserJID
    )
}

val InboxMessageResult.senderJID: JID?
    get() {
        return JIDUtil.getSenderJID(
            belongsToGroupChat = isGroupChat,
            messageFrom = fromJid
        )
    }

val InboxMessageResult.recipientJID: JID?
    get() {
        return JIDUtil.getRecipientJID(
            belongsToGroupChat = isGroupChat,
            messageTo = toJid
        )
    }

val InboxMessageResult.groupChatJID: JID?
    get() {
        return JIDUtil.getGroupChatJID(
            belongsToGroupChat = isGroupChat,
            messageFrom = fromJid
        )
    }

fun InboxMessageResult.getChatJID(currentUserJID: JID?): JID? {
    return JIDUtil.getChatJID(
        senderJID = senderJID,
        recipientJID = recipientJID,
        groupChatJID = groupChatJID,
        currentUserJID = currentUserJID
    )
}

/**
 * Returns an id only when the message has an apply-to fastening in the fasten namespace that wraps
 * a retract element in the stanza-id retract namespace; every other message gives null.
 */
fun Message.getRetractedStanzaId(): String? {

    val APPLY_TO_NAMESPACE = "urn:xmpp:fasten:0"
    val MESSAGE_RETRACT_BY_STANZA_ID_NAMESPACE = "urn:esl:message-retract-by-stanza-id:0"

    // The safe cast yields null when the extension is absent or was parsed as another class, and
    // the function then returns early.
    val fastening = getExtensionElement(
        "apply-to",
        APPLY_TO_NAMESPACE
    ) as? FasteningElement ?: return null

    val hasRetract = fastening.wrappedPayloads.any { extension ->
        extension.elementName == "retract" && extension.namespace == MESSAGE_RETRACT_BY_STANZA_ID_NAMESPACE
    }
    if (!hasRetract) return null

    // The id comes from the fastening's origin-id reference, so a retraction without that
    // reference still returns null.
    return fastening.referencedStanzasOriginId?.id
}
