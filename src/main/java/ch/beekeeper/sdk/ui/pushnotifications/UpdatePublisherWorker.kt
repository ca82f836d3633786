/*
 * WorkManager worker that publishes every stored notification of one category again, with network
 * access allowed and alerting off. The category is read from the input data under KEY_CATEGORY,
 * and the storage is opened and closed around the publishing loop.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * Publishes a category's notifications again once the network is there, so images and avatars
 * that could not be fetched on arrival are added.
 */
class UpdatePublisherWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    @Inject
    lateinit var publisher: PushNotificationPublisher

    override fun doWork(): Result {
        // Injection happens here because WorkManager constructs the worker; publisher is unset
        // before this line.
        applicationContext.provideUIComponent().inject(this)
        val category = PushNotificationCategory.parse(inputData.getString(KEY_CATEGORY))
        PushNotificationStorage(applicationContext).use { storage ->
            val notifications = storage.getNotifications(category)
            // Each id's index in the sorted list becomes its shortcut rank, so the first id gets
            // rank 0.
            PushNotificationHandler.getSortedNotificationIds(notifications).forEachIndexed { index, notificationId ->
                publisher.publish(
                    category = category,
                    allCategoryNotifications = notifications,
                    notificationId = notificationId,
                    shouldAlert = false,
                    allowNetworkOperations = true,
                    shortcutRank = index
                )
            }
        }
        // Succeeds even when the category has no stored notifications, as the loop then does
        // nothing.
        return Result.success()
    }

    companion object {
        private const val KEY_CATEGORY = "category"
    }
}
