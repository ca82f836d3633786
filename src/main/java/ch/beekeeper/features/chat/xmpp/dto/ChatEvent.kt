package ch.beekeeper.features.chat.xmpp.dto

import android.net.Uri

/**
 * Chat events as the app handles them, converted from ChatManager.Event by ChatEventHandler.
 */
sealed class ChatEvent {

    data class ChatStateChanged(val chatId: ChatId, val addons: List<ChatStateAddon>) : ChatEvent()

    data class UnreadCountChanged(val count: Long) : ChatEvent()

    data class MessageDeleted(val chatId: ChatId, val sender: String, val stanzaId: String) : ChatEvent()

    data class GroupChatTitleChanged(val chatId: ChatId.GroupChatId, val newTitle: String) : ChatEvent()

    data class GroupChatDescriptionChanged(val chatId: ChatId.GroupChatId, val newDescription: String?) : ChatEvent()

    data class GroupChatAvatarChanged(val chatId: ChatId.GroupChatId, val newAvatar: Uri?) : ChatEvent()

    data class AddedToGroupChat(val chatId: ChatId.GroupChatId, val addedUserId: String) : ChatEvent()

    data class RemovedFromGroupChat(val chatId: ChatId.GroupChatId, val userId: String) : ChatEvent()

    data class ChatDeleted(val chatId: ChatId.GroupChatId) : ChatEvent()
}
