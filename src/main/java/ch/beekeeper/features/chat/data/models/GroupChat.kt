/*
 * A group chat's id, title and image URLs, parsed once into Uris at construction.
 */
package ch.beekeeper.features.chat.data.models

import android.net.Uri
import androidx.core.net.toUri

class GroupChat(
    val id: String,
    val title: String,
    avatarUrl: String?,
    badgeIconUrl: String?
) {
    val avatarUrl: Uri? = avatarUrl?.toUri()

    val badgeIconUrl: Uri? = badgeIconUrl?.toUri()
}
