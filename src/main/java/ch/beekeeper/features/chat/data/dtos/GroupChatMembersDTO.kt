/*
 * Wraps a list of group chat members under the key members.
 */
package ch.beekeeper.features.chat.data.dtos

data class GroupChatMembersDTO(
    val members: List<GroupChatMemberDTO>
)
