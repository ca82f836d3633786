/*
 * Immutable data for one profile list row: user, name with extension, avatar, optional alphabet
 * letter and selection state.
 */
package ch.beekeeper.sdk.ui.domains.profiles.models

import android.net.Uri

data class ProfileListItem(
    val userId: String,
    val displayName: String,
    val displayNameExtension: CharSequence,
    val avatarUrl: Uri,
    val alphabetLetter: Char?,
    val isSelected: Boolean,
)
