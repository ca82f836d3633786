/*
 * Maps between chat identifiers, XMPP addresses and app URLs through a JIDTranslator, and turns
 * stanza extension objects into the DTO classes of the same names. toJid and toChatId go in
 * opposite directions. A ChatId becomes a JID according to its subtype. A JID is first classed as
 * a user or group chat by the translator, and then its id is extracted. The addon helpers look up
 * chat-state addons by their type string.
 */
package ch.beekeeper.features.chat.extensions

import android.net.Uri
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.EventMessage
import ch.beekeeper.features.chat.xmpp.dto.InboxSnippet
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MessageHints
import ch.beekeeper.features.chat.xmpp.dto.Reply
import ch.beekeeper.sdk.core.utils.UrlRepository

fun ChatId.toJid(jidTranslator: JIDTranslator): JID = when (this) {
    is ChatId.UserChatId -> jidTranslator.getJIDForUserId(userId)
    is ChatId.GroupChatId -> jidTranslator.getJIDForGroupChat(groupChatId)
}

fun ChatId.getUrl(): Uri {
    return when (this) {
        is ChatId.UserChatId -> UrlRepository.oneOnOneChatUrl(userId)
        is ChatId.GroupChatId -> UrlRepository.groupChatUrl(groupChatId)
    }
}

fun Collection<ChatId>.toJIDs(jidTranslator: JIDTranslator): List<JID> {
    return map { it.toJid(jidTranslator) }
}

/**
 * Any JID that the translator does not class as a user JID is treated as a group chat, so an
 * unrecognised JID still goes to getGroupChatIdFromJID.
 */
fun JID.toChatId(jidTranslator: JIDTranslator): ChatId = if (jidTranslator.isUserJID(this)) {
    ChatId.UserChatId(jidTranslator.getUserIdFromJID(this))
} else {
    ChatId.GroupChatId(jidTranslator.getGroupChatIdFromJID(this))
}

fun List<ChatStateAddon>.hasAddon(type: String): Boolean {
    return any { it.type == type }
}

/**
 * Returns the first addon whose type matches and ignores any later duplicates of that type;
 * returns null when the list is empty or nothing matches.
 */
fun List<ChatStateAddon>.getAddon(type: String): ChatStateAddon? {
    return firstOrNull { it.type == type }
}

// region Conversions

fun ch.beekeeper.features.chat.xmpp.stanzas.extensions.EventMessage.toDTO(): EventMessage {
    return EventMessage(
        type = type,
        payload = payload
    )
}

fun ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxSnippet.toDTO(): InboxSnippet {
    return InboxSnippet(
        unarchive = unarchive,
        updateTimestamp = updateTimestamp,
        incrementUnreadCount = incrementUnreadCount,
        updateContent = updateContent,
    )
}

/**
 * The reply target goes through Jid.toJID, so it is reduced to a bare, unescaped JID and any
 * resource part is dropped.
 */
fun ch.beekeeper.features.chat.xmpp.stanzas.extensions.Reply.toDTO(): Reply {
    return Reply(
        id, to.toJID()
    )
}

fun ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageHints.toDTO(): MessageHints {
    return MessageHints(hideReceipts)
}

// endregion
