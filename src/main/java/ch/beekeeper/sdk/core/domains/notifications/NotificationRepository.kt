/*
 * Joins the remote notification service with the local DAO. Fetched pages are stored before they
 * are emitted, and reads come straight from the store. Opened state is written locally and also
 * reported to the server. Observers of getObservableNotifications therefore see server data once
 * it has been saved.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.domains.notifications.models.NotificationType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val notificationDAO: NotificationDAO,
    private val notificationService: NotificationServiceProvider,
) {

    /**
     * Saves the page first, then re-emits the same list through toSingleDefault once the write
     * completes; a failed write fails the Single.
     */
    fun fetchNotifications(before: Date? = null, limit: Int = 30): Single<List<NotificationRealmModel>> {
        return notificationService.fetchNotifications(before, limit)
            .flatMap { newNotifications ->
                // The first page replaces the stored notifications, later pages are appended
                if (before == null) {
                    notificationDAO.replaceNotifications(newNotifications)
                } else {
                    notificationDAO.appendNotifications(newNotifications)
                }.toSingleDefault(newNotifications)
            }
    }

    fun getObservableNotifications(): Observable<List<NotificationRealmModel>> {
        return notificationDAO.getObservableNotifications()
    }

    fun getOldestNotification(): Single<NotificationRealmModel> {
        return notificationDAO.getOldestNotification()
    }

    fun replaceNotifications(notifications: List<NotificationRealmModel>): Completable {
        return notificationDAO.replaceNotifications(notifications)
    }

    fun appendNotifications(notifications: List<NotificationRealmModel>): Completable {
        return notificationDAO.appendNotifications(notifications)
    }

    /**
     * The server is told only about URI notifications that are not yet opened. onErrorComplete
     * drops failures of the lookup or of that call, so the local flag is still set afterwards.
     */
    fun markNotificationOpened(notificationId: Int): Completable {
        // The row is read before the local flag is written, so isOpened still tells whether the
        // server has to be told.
        return notificationDAO.getNotification(notificationId)
            .flatMapCompletable { notification ->
                if (notification.notificationType == NotificationType.URI && !notification.isOpened) {
                    notificationService.markNotificationAsOpened(notificationId)
                } else {
                    Completable.complete()
                }
            }
            .onErrorComplete()
            .andThen(notificationDAO.markNotificationAsOpened(notificationId))
    }

    /**
     * mergeWith subscribes to the local update and the server call together; the result completes
     * when both complete and fails if either fails.
     */
    fun markAllNotificationsAsOpened(): Completable {
        return notificationDAO.markAllNotificationsAsOpened()
            .mergeWith(notificationService.markAllNotificationsAsOpened())
    }

    fun shouldUpdateNotifications(): Single<Boolean> {
        return notificationDAO.shouldUpdateNotifications()
    }
}
