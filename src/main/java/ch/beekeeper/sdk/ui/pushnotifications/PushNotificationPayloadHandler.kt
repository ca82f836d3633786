package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.domains.status.StatusQueries
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import java.util.Date
import javax.inject.Inject

/**
 * Turns the data of a received push message into a [PushNotificationDTO] and hands it to the
 * [PushNotificationHandler], which stores and shows it. The payload's "badge" is the unread
 * notification count: it goes to the launcher badge and the stored status.
 *
 * Payload keys: category, title, message, sender, url, group_url, avatar_url, sender_avatar_url,
 * tracking_type, attachments (JSON list), badge, timestamp (epoch milliseconds).
 */
class PushNotificationPayloadHandler(context: Context) {

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    @Inject
    lateinit var launcherNotificationBadgeManager: LauncherNotificationBadgeManager

    @Inject
    lateinit var realmTransactionHandler: RealmTransactionHandler

    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * Returns the notification handed on, or null for a payload without title and message (a
     * badge-only update).
     */
    fun handlePayload(data: Map<String, String>): PushNotificationDTO? {
        data[KEY_BADGE]?.toIntOrNull()?.let(::updateBadgeCount)

        val notification = parse(data) ?: return null
        pushNotificationHandler.addNotification(notification)
        return notification
    }

    private fun updateBadgeCount(count: Int) {
        launcherNotificationBadgeManager.updateBadge(count)
        realmTransactionHandler.commit { realm ->
            StatusQueries.getStatus(realm).findFirst()?.setNotifications(count)
        }.subscribe({}, { logException(it) })
    }

    companion object {
        const val KEY_CATEGORY = "category"
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_SENDER = "sender"
        const val KEY_URL = "url"
        const val KEY_GROUP_URL = "group_url"
        const val KEY_AVATAR_URL = "avatar_url"
        const val KEY_SENDER_AVATAR_URL = "sender_avatar_url"
        const val KEY_TRACKING_TYPE = "tracking_type"
        const val KEY_ATTACHMENTS = "attachments"
        const val KEY_BADGE = "badge"
        const val KEY_TIMESTAMP = "timestamp"

        fun parse(data: Map<String, String>): PushNotificationDTO? {
            val title = data[KEY_TITLE]?.takeIf { it.isNotBlank() }
            val message = data[KEY_MESSAGE]?.takeIf { it.isNotBlank() }
            if (title == null && message == null) return null
            val category = PushNotificationCategory.parse(data[KEY_CATEGORY])
            return PushNotificationDTO(
                category = category,
                created = data[KEY_TIMESTAMP]?.toLongOrNull()?.let(::Date) ?: Date(),
                uri = data[KEY_URL]?.takeIf { it.isNotBlank() }?.toUri(),
                groupUri = data[KEY_GROUP_URL]?.takeIf { it.isNotBlank() }?.toUri(),
                avatarUri = data[KEY_AVATAR_URL]?.takeIf { it.isNotBlank() }?.toUri(),
                senderAvatarUri = data[KEY_SENDER_AVATAR_URL]?.takeIf { it.isNotBlank() }?.toUri(),
                sender = data[KEY_SENDER]?.takeIf { it.isNotBlank() },
                title = title,
                message = message,
                trackingType = data[KEY_TRACKING_TYPE] ?: category.key,
                imageAttachments = PushNotificationAttachment.parseList(data[KEY_ATTACHMENTS]).filter { it.isImage }
            )
        }
    }
}
