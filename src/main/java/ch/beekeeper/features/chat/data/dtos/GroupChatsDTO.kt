/*
 * Wraps a list of group chats under the key chats.
 */
package ch.beekeeper.features.chat.data.dtos

data class GroupChatsDTO(
    val chats: List<GroupChatDTO>
)
