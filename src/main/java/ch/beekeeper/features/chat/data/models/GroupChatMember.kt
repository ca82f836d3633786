/*
 * Links a user to a group chat with a role. parse compares role strings exactly, so "admin" in
 * lower case gives MEMBER.
 */
package ch.beekeeper.features.chat.data.models

data class GroupChatMember(
    val userId: String,
    val groupChatId: String,
    val role: Role
) {

    enum class Role(val value: String) {
        MEMBER("MEMBER"), ADMIN("ADMIN");

        companion object {
            /**
             * Unknown or null input falls back to MEMBER.
             */
            fun parse(role: String?): Role = values().firstOrNull { it.value == role } ?: MEMBER
        }
    }
}
