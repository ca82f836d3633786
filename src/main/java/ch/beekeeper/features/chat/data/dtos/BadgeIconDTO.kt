/*
 * Holds the optional URL of a group chat's badge icon.
 */
package ch.beekeeper.features.chat.data.dtos

data class BadgeIconDTO(
    val url: String? = null
)
