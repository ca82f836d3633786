/*
 * Holds display data for one chat member row: name parts, an optional avatar, and flags for admin
 * badge, last position, suspension and deletion.
 */
package ch.beekeeper.features.chat.ui.chatdetails.models

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class ChatMember(
    val userId: String,
    val displayName: Localizable,
    val displayNameExtension: Localizable,
    val avatar: Uri?,
    val adminBadge: Boolean,
    val isLast: Boolean,
    val isSuspended: Boolean,
    val isDeleted: Boolean,
)
