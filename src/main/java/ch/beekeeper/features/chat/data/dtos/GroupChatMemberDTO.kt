/*
 * Describes one group chat member by user id and role, with its own _operations field and
 * operation names for granting admin, revoking admin and removal. Role keeps its serialized text
 * and maps text back to a role leniently.
 */
package ch.beekeeper.features.chat.data.dtos

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperations
import ch.beekeeper.sdk.core.client.v2.dto.WithHATEOASOperations
import com.google.gson.annotations.SerializedName

data class GroupChatMemberDTO(
    @SerializedName("user_id")
    val userId: String,
    val role: Role = Role.MEMBER,
    @SerializedName("_operations")
    override val operations: HATEOASOperations? = HATEOASOperations()
) : WithHATEOASOperations {

    object Operations {
        const val GRANT_ADMIN = "grant_admin"
        const val REVOKE_ADMIN = "revoke_admin"
        const val REMOVE = "remove"
    }

    enum class Role(private val value: String) {
        MEMBER("MEMBER"), ADMIN("ADMIN");

        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * The match is case-sensitive, so null or unknown text such as "admin" yields MEMBER.
             */
            fun parse(role: String?): Role {
                return values().firstOrNull { it.value == role } ?: MEMBER
            }
        }
    }
}
