/*
 * Request body for creating a group chat, where members default to empty.
 */
package ch.beekeeper.features.chat.data.dtos

data class CreateGroupChatDTO(
    val title: String?,
    val avatar: String? = null,
    val members: List<GroupChatMemberDTO> = listOf()
)
