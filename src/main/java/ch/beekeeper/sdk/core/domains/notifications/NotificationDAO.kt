/*
 * Declares the local store contract for notifications: reads return Rx Single or Observable, and
 * writes return Completable, so callers can chain storage steps with network calls.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface NotificationDAO {

    fun getObservableNotifications(): Observable<List<NotificationRealmModel>>

    fun getNotification(notificationId: Int): Single<NotificationRealmModel>

    fun getOldestNotification(): Single<NotificationRealmModel>

    fun replaceNotifications(newNotifications: List<NotificationRealmModel>): Completable

    fun appendNotifications(newNotifications: List<NotificationRealmModel>): Completable

    fun markNotificationAsOpened(notificationId: Int): Completable

    fun markAllNotificationsAsOpened(): Completable

    /**
     * Reports whether the stored notifications are due for a refresh; the rule that decides this
     * sits in the implementation.
     */
    fun shouldUpdateNotifications(): Single<Boolean>
}
