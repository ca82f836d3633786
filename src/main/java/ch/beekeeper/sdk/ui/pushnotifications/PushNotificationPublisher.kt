/*
 * Builds and posts the Android notification for one notification id within a category, plus a
 * group summary for that category. publish narrows the category's notifications to those sharing
 * the id and cancels that notification when none remain. Otherwise it gets the title, text, style,
 * large icon and an optional dynamic shortcut from PushNotificationHelper before posting. Tapping
 * opens HomeActivity with the notifications' URI and extras, and dismissing fires a broadcast
 * intent from PushNotificationDismissReceiver. The system NotificationManager, the app icon bitmap
 * and the helper are created once per instance and shared by all calls.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.pm.ShortcutManagerCompat
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.utils.extensions.convertToBitmap
import javax.inject.Inject

@UIScope
class PushNotificationPublisher @Inject constructor(
    private val context: Context,
    private val beekeeperColors: BeekeeperColors,
    credentials: BeekeeperCredentials
) {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Fallback large icon for child notifications and the icon of every summary; it is null when
     * AppUtil yields no icon.
     */
    private val appIcon: Bitmap? = AppUtil.getAppIcon(context)?.convertToBitmap()
    private val pushNotificationsHelper = PushNotificationHelper(context, credentials)

    /**
     * @param allowNetworkOperations This method may perform network operations. It should not be called from the main thread in that case.
     */
    fun publish(
        category: PushNotificationCategory,
        allCategoryNotifications: List<PushNotificationDTO>,
        notificationId: Int,
        shouldAlert: Boolean,
        allowNetworkOperations: Boolean,
        shortcutRank: Int?
    ) {
        // Example: DTOs with ids 5, 5 and 7 and notificationId 5 leave two entries, so the count
        // of 2 becomes the badge number and is passed to the title and message lookups.
        val notificationsWithSameId = allCategoryNotifications.filter { it.notificationId == notificationId }

        // Remove the summary notification once the category has no notifications left
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && allCategoryNotifications.isEmpty()) {
            category.summaryNotificationId?.let { notificationManager.cancel(it) }
        }

        val lastNotification = notificationsWithSameId.lastOrNull()
        // When nothing with this id remains, the single notification is removed and the method
        // returns before the summary is rebuilt.
        if (lastNotification == null) {
            notificationManager.cancel(notificationId)
            return
        }

        val notificationCount = notificationsWithSameId.size
        val contentTitle = pushNotificationsHelper.findTitle(lastNotification, notificationCount)
        // A missing message ends publish without posting or cancelling, so any notification
        // already shown under this id stays unchanged.
        val text = pushNotificationsHelper.findMessage(lastNotification, notificationCount) ?: return
        val trackingType = lastNotification.trackingType

        // Create push notification trampoline activity intent
        val notificationIntent = Intent(context, HomeActivity::class.java).apply {
            data = pushNotificationsHelper.findUriForNotifications(notificationsWithSameId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.notificationId", notificationId)
            putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.trackingType", trackingType)
            putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.OpenInApp", true)
        }
        // Using notificationId as the request code keeps pending intents for different ids
        // separate, while FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the
        // same id.
        val notificationPendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The chat is treated as a group chat when the latest DTO has a sender, and a null style
        // aborts publish just like a missing message does.
        val style = getNotificationStyle(
            notificationCategory = category,
            notifications = notificationsWithSameId,
            isGroupChat = lastNotification.sender != null,
            allowNetworkOperations
        ) ?: return

        val largeIcon = getLargeIcon(notificationsWithSameId, allowNetworkOperations)

        val dynamicShortcutInfo = pushNotificationsHelper.getDynamicShortcutIfNeeded(
            notification = lastNotification,
            icon = largeIcon,
            allowNetworkOperations = allowNetworkOperations,
            intent = notificationIntent,
            rank = shortcutRank
        )

        // Failures while pushing the shortcut are logged and swallowed, so the notification is
        // still posted.
        dynamicShortcutInfo?.let {
            try {
                ShortcutManagerCompat.pushDynamicShortcut(context, it)
            } catch (throwable: Throwable) {
                Logging.exception(javaClass.name, throwable)
            }
        }

        val notification = NotificationCompat.Builder(context, category.notificationChannel)
            .setStyle(style)
            .setAutoCancel(true)
            .setWhen(lastNotification.created.time)
            .setShowWhen(true)
            .setContentIntent(notificationPendingIntent)
            .setDeleteIntent(getDismissIntent(notificationId))
            .setContentTitle(contentTitle)
            .setContentText(text)
            .setTicker(text)
            .setColor(beekeeperColors.link)
            .setNumber(notificationCount)
            .setSmallIcon(R.drawable.beekeeper_ic_notification_small)
            .setLargeIcon(largeIcon)
            .setLights(beekeeperColors.link, 500, 2000)
            .setOnlyAlertOnce(!shouldAlert)
            .setPriority(category.legacyNotificationPriority)
            .setCategory(category.androidNotificationCategory)
            .setGroup(category.key)
            .apply {
                // Ties the notification to the pushed shortcut, and only when the helper returned
                // one.
                dynamicShortcutInfo?.id?.let { setShortcutId(it) }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // With GROUP_ALERT_CHILDREN only child notifications alert, and
                    // setOnlyAlertOnce(!shouldAlert) keeps an update with shouldAlert false from
                    // alerting again.
                    setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                }
            }
            .build()

        notificationManager.notify(notificationId, notification)

        // This lambda parameter shadows the method's notificationId, so the summary's pending
        // intent and notify call use the category's summary id rather than the child's id.
        category.summaryNotificationId?.let { notificationId ->
            // Create push notification trampoline activity intent for group details
            val groupNotificationIntent = Intent(context, HomeActivity::class.java).apply {
                data = lastNotification.groupUri
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            val groupNotificationPendingIntent = PendingIntent.getActivity(
                context,
                notificationId,
                groupNotificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The summary is rebuilt on every successful publish and carries only the category's
            // summary text, the app icon and the group URI of the latest notification.
            val groupNotification = NotificationCompat.Builder(context, category.notificationChannel)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.beekeeper_ic_notification_small)
                .setStyle(NotificationCompat.InboxStyle().setSummaryText(context.getString(category.summaryTitleResId)))
                .setLargeIcon(appIcon)
                .setColor(beekeeperColors.link)
                .setContentIntent(groupNotificationPendingIntent)
                .setLights(beekeeperColors.link, 500, 2000)
                .setCategory(category.androidNotificationCategory)
                .setGroup(category.key)
                .setGroupSummary(true)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .build()

            notificationManager.notify(notificationId, groupNotification)
        }
    }

    /**
     * Clears every notification the app has posted, summaries included.
     */
    fun cancelAll() {
        notificationManager.cancelAll()
    }

    /**
     * Messaging categories always use the helper's messaging style, whatever the count. Other
     * categories use the single style for one notification and the multi-line style for more, and
     * a null from the helper is passed through.
     */
    private fun getNotificationStyle(
        notificationCategory: PushNotificationCategory,
        notifications: List<PushNotificationDTO>,
        isGroupChat: Boolean,
        allowNetworkOperations: Boolean
    ): NotificationCompat.Style? {
        return if (notificationCategory.usesMessagingStyle) {
            pushNotificationsHelper.getMessagingStyle(notifications, isGroupChat, allowNetworkOperations)
        } else {
            // The list is never empty here, because publish returns earlier when no notification
            // matches the id.
            if (notifications.count() == 1) {
                val notification = notifications.first()
                pushNotificationsHelper.getStyleForSingleNotification(notification, allowNetworkOperations)
            } else {
                pushNotificationsHelper.getStyleForMultiLineNotification(notifications)
            }
        }
    }

    private fun getLargeIcon(notifications: List<PushNotificationDTO>, allowNetworkOperations: Boolean): Bitmap? {
        val avatarUri = pushNotificationsHelper.findAvatarUriForNotifications(notifications)
        // The avatar is fetched only when the helper finds a URI, and the app icon is used when
        // there is no URI or the fetch returns null, so the result can still be null.
        return avatarUri?.let { pushNotificationsHelper.fetchLargeIcon(it, allowNetworkOperations) } ?: appIcon
    }

    private fun getDismissIntent(notificationId: Int): PendingIntent {
        val intent = PushNotificationDismissReceiver.getDismissIntent(context, notificationId)
        // The application context and the id as request code give each notification id its own
        // dismiss broadcast, whose extras are refreshed on repost.
        return PendingIntent.getBroadcast(
            context.applicationContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
