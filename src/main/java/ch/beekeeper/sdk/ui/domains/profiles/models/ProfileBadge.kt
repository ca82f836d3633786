/*
 * Immutable value pairing a user id with a display name and an avatar URI.
 */
package ch.beekeeper.sdk.ui.domains.profiles.models

import android.net.Uri

data class ProfileBadge(
    val userId: String,
    val displayName: String,
    val avatarUrl: Uri,
)
