/*
 * Describes a group chat with an optional avatar, description and badge icon, plus the operations
 * it exposes under _operations. The title defaults to empty text rather than null.
 */
package ch.beekeeper.features.chat.data.dtos

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperations
import ch.beekeeper.sdk.core.client.v2.dto.WithHATEOASOperations
import com.google.gson.annotations.SerializedName

data class GroupChatDTO(
    val id: String,
    val avatar: String? = null,
    val title: String = "",
    val description: String? = null,
    @SerializedName("badge_icon")
    val badgeIcon: BadgeIconDTO? = null,
    @SerializedName("_operations")
    override val operations: HATEOASOperations? = HATEOASOperations()
) : WithHATEOASOperations {

    /**
     * Operation names kept beside the operations field, one for each chat action listed.
     */
    object Operations {
        const val UPDATE_AVATAR = "update_avatar"
        const val UPDATE_TITLE = "update_title"
        const val UPDATE_DESCRIPTION = "update_description"
        const val ADD_MEMBER = "add_member"
        const val LEAVE = "leave"
    }
}
