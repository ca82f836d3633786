/*
 * Immutable UI model of one notification; its internal constructor limits creation to this module,
 * as the mappers do.
 */
package ch.beekeeper.sdk.ui.domains.notifications.models

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.BadgeUtils
import java.util.Date

data class Notification internal constructor(
    val id: Int,
    val avatar: Uri?,
    val text: String,
    val created: Date,
    val url: Uri?,
    val isOpened: Boolean,
    val badgeType: BadgeUtils.BadgeType,
)
