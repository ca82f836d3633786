/*
 * Converts stored notification records into UI Notification models, copying fields and deriving a
 * badge from the notification type and, for URI notifications, the category string.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewmodels

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.domains.notifications.models.NotificationType
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.notifications.models.Notification
import ch.beekeeper.sdk.ui.utils.BadgeUtils

/**
 * Compared exactly against the category string, so case must match.
 */
private const val NOTIFICATION_CATEGORY_INFO = "info"

/**
 * Keeps input order; an empty list yields an empty list.
 */
internal fun List<NotificationRealmModel>.toNotifications(): List<Notification> = map { it.toNotification() }

internal fun NotificationRealmModel.toNotification(): Notification {
    return Notification(
        id = id,
        avatar = avatar?.toUri(),
        text = text,
        created = created,
        url = url,
        isOpened = isOpened,
        badgeType = getBadgeType(notificationType, categoryString),
    )
}

@Suppress("DEPRECATION")
private fun getBadgeType(
    notificationType: NotificationType,
    notificationCategory: String?
): BadgeUtils.BadgeType {
    // Example: LIKED_YOUR_COMMENT gives LIKE; a URI notification with category "info" gives INFO,
    // but with null or "Info" gives UNKNOWN, as does any unlisted type.
    return when (notificationType) {
        NotificationType.COMMENTED_ON_YOUR_POST,
        NotificationType.ALSO_COMMENTED_ON_POST -> BadgeUtils.BadgeType.COMMENT
        NotificationType.LIKED_YOUR_POST,
        NotificationType.LIKED_YOUR_COMMENT -> BadgeUtils.BadgeType.LIKE
        NotificationType.NEW_POST -> BadgeUtils.BadgeType.POST
        NotificationType.MENTIONED_YOU_IN_COMMENT -> BadgeUtils.BadgeType.MENTION
        // Generic URI notifications only get a badge when they belong to the info category
        NotificationType.URI -> when (notificationCategory) {
            NOTIFICATION_CATEGORY_INFO -> BadgeUtils.BadgeType.INFO
            else -> BadgeUtils.BadgeType.UNKNOWN
        }
        else -> BadgeUtils.BadgeType.UNKNOWN
    }
}
