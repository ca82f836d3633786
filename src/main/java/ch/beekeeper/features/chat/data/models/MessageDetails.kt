package ch.beekeeper.features.chat.data.models

import java.util.Date

/**
 * Who read a message (and when) and who did not yet.
 */
data class MessageDetails(
    val readList: List<UserInfoItem> = emptyList(),
    val unreadList: List<UserInfoItem> = emptyList()
) {

    data class UserInfoItem(
        val timestamp: Date?,
        val userId: String?
    )
}
