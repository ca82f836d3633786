/*
 * Stores incoming push notifications, publishes them through PushNotificationPublisher and keeps
 * what is shown in step with storage when notifications are added, removed or filtered.
 * addNotification checks the registered filters, writes the notification to
 * PushNotificationStorage, publishes its category at once without network use, and queues a
 * WorkManager request tagged with the category key that only runs once the device is connected.
 * The per-category alert times in lastAlertTimes limit sound or vibration alerts to one per
 * ALERT_TIMEOUT. Both removal paths move off the main thread, change storage first, and then
 * republish each affected notification id with network operations allowed.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.os.SystemClock
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.ThreadUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import org.jetbrains.anko.doAsync

@UIScope
open class PushNotificationHandler @Inject constructor(
    private val context: Context,
    private val publisher: PushNotificationPublisher
) {

    /**
     * A notification is kept only if every predicate returns true. An empty list keeps everything.
     */
    private val filters = arrayListOf<(PushNotificationDTO) -> Boolean>()
    /**
     * Holds SystemClock.elapsedRealtime values per category. A missing entry counts as 0.
     */
    private val lastAlertTimes = ConcurrentHashMap<PushNotificationCategory, Long>()

    open fun addNotification(pushNotification: PushNotificationDTO) {
        val filtered = filters.any { predicate -> !predicate(pushNotification) }
        if (filtered) {
            // drop pushNotification if a predicate returned false
            return
        }

        logDebug("Adding push notification (${pushNotification.category.key})")

        PushNotificationStorage(context).use { storage ->
            val notifications = storage.getNotifications()
            // The id is chosen against what is already stored, so the copy written below carries
            // that id and not the incoming one.
            val notificationId = PushNotificationHelper.findNotificationId(pushNotification, notifications)
            try {
                storage.addNotification(pushNotification.copy(notificationId = notificationId))
                updatePublisherAndEnqueueNetworkWorker(pushNotification.category)
            } catch (e: Exception) {
                logException(e)
                // Any failure while storing or publishing clears the whole store, not just this
                // category.
                storage.removeAllNotifications()
            }
        }
    }

    /**
     * Updates the notification with the category's latest state and schedules an update to be executed as soon as
     * network access becomes available. This ensures that we quickly update the UI and still synchronize the server
     * once we are connected again.
     */
    private fun updatePublisherAndEnqueueNetworkWorker(category: PushNotificationCategory) {
        // Example: a last alert at 100000 ms and now 110000 gives 10000, which is not above 20000,
        // so no alert. At 125000 it gives 25000, which alerts and resets the time. A missing entry
        // makes the difference equal to uptime.
        val millisSinceLastAlert = SystemClock.elapsedRealtime() - (lastAlertTimes[category] ?: 0)
        val shouldAlert = millisSinceLastAlert > ALERT_TIMEOUT.inWholeMilliseconds
        if (shouldAlert) {
            lastAlertTimes[category] = SystemClock.elapsedRealtime()
        }
        updatePublisher(category, shouldAlert = shouldAlert)

        // Cancelling before enqueueing leaves at most one pending request per category tag from
        // this path.
        cancelScheduledPublisherUpdate(category)
        schedulePublisherUpdateWithNetworkAllowed(category)
    }

    private fun cancelScheduledPublisherUpdate(category: PushNotificationCategory) {
        WorkManager.getInstance(context)
            .cancelAllWorkByTag(category.key)
    }

    private fun schedulePublisherUpdateWithNetworkAllowed(category: PushNotificationCategory) {
        val request = OneTimeWorkRequest.Builder(UpdatePublisherWorker::class.java)
            .setInputData(
                Data.Builder().putString("category", category.key).build()
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag(category.key)
            .build()

        WorkManager.getInstance(context).enqueue(request)
    }

    private fun updatePublisher(category: PushNotificationCategory, shouldAlert: Boolean, allowNetworkOperations: Boolean = false) {
        PushNotificationStorage(context).use { storage ->
            val notifications = storage.getNotifications(category)
            val ids = getSortedNotificationIds(notifications)
            // The ids are sorted newest first. Only index 0 may alert, and the index becomes the
            // shortcut rank, so the newest id gets rank 0. Network use stays off by default here.
            ids.forEachIndexed { index, notificationId ->
                updatePublisher(
                    category = category,
                    notifications = notifications,
                    notificationId = notificationId,
                    shouldAlert = shouldAlert && index == 0,
                    allowNetworkOperations = allowNetworkOperations,
                    shortcutRank = index
                )
            }
        }
    }

    open fun removeNotifications(predicate: ((PushNotificationDTO) -> Boolean)? = null) {
        // When called on the main thread, the method re-runs itself on a background thread and
        // returns right away.
        if (ThreadUtils.isMainThread()) {
            doAsync { removeNotifications(predicate) }
            return
        }
        PushNotificationStorage(context).use { storage ->
            try {
                for (category in PushNotificationCategory.values()) {
                    val removedNotificationIds = storage.removeNotifications(category, predicate)
                    val notifications = storage.getNotifications(category)
                    for (notificationId in removedNotificationIds) {
                        // Each removed id is republished with the category's remaining
                        // notifications, so the publisher can update or drop that id.
                        updatePublisher(category, notifications, notificationId, shouldAlert = false, allowNetworkOperations = true)
                    }
                }
            } catch (e: Exception) {
                logException(e)
                // On failure, all stored notifications in every category are cleared.
                PushNotificationStorage(context).removeAllNotifications()
            }
        }
    }

    open fun removeNotifications(category: PushNotificationCategory) {
        if (ThreadUtils.isMainThread()) {
            doAsync { removeNotifications(category) }
            return
        }

        logDebug("Removing push notifications (${category.key})")
        // Resetting to 0 lets the next notification in this category alert, unless uptime is 20 s
        // or less.
        lastAlertTimes[category] = 0
        cancelScheduledPublisherUpdate(category)

        PushNotificationStorage(context).use { storage ->
            try {
                val notifications = storage.getNotifications(category)
                // The ids are collected before the category is wiped, because storage is empty
                // afterwards.
                val notificationIds = notifications.map { pushNotification -> pushNotification.notificationId }.distinct()
                storage.removeAllNotifications(category)
                for (notificationId in notificationIds) {
                    // An empty list tells the publisher that no notifications remain for this id.
                    updatePublisher(category, notifications = emptyList(), notificationId, shouldAlert = false, allowNetworkOperations = true)
                }
            } catch (e: Exception) {
                logException(e)
                storage.removeAllNotifications(category)
            }
        }
    }

    private fun updatePublisher(category: PushNotificationCategory, notifications: List<PushNotificationDTO>, notificationId: Int, shouldAlert: Boolean, allowNetworkOperations: Boolean, shortcutRank: Int? = null) {
        try {
            publisher.publish(
                category = category,
                allCategoryNotifications = notifications,
                notificationId = notificationId,
                shouldAlert = shouldAlert,
                allowNetworkOperations = allowNetworkOperations,
                shortcutRank = shortcutRank
            )
        } catch (e: Throwable) {
            // Any Throwable is logged and swallowed, so one failing id does not stop the loops in
            // the callers.
            Logging.exception(this.javaClass.name, e)
        }
    }

    fun registerFilter(filterPredicate: (PushNotificationDTO) -> Boolean) {
        // Stored notifications that the new filter would reject are removed first. From the main
        // thread that removal runs asynchronously, so the filter may be added before it finishes.
        removeNotifications { notification -> !filterPredicate(notification) }
        filters.add(filterPredicate)
    }

    fun unregisterFilter(filterPredicate: (PushNotificationDTO) -> Boolean) {
        // Removal matches by lambda equality, so the same instance passed to registerFilter must
        // be given.
        filters.remove(filterPredicate)
    }

    companion object {

        val ALERT_TIMEOUT = 20.seconds

        /**
         * Example: id 1 at t=5, id 2 at t=9 and id 1 at t=7 sort to 2, 1, 1, which gives the ids 2
         * and 1.
         */
        fun getSortedNotificationIds(notifications: List<PushNotificationDTO>): List<Int> =
            notifications
                .sortedByDescending { it.created }
                .map { it.notificationId }
                .distinct()

    }

}
