/*
 * Holds what one add-member row shows for a user: name parts, an optional avatar, and an enabled
 * flag.
 */
package ch.beekeeper.features.chat.ui.chatdetails.models

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class AddMemberProfileItem(
    val userId: String,
    val displayName: Localizable,
    val displayNameExtension: Localizable,
    val avatar: Uri?,
    val isEnabled: Boolean
)
