/*
 * Backs the notification contract with Realm by sending every read and write through BaseDAO
 * helpers. Each helper gets a query or transaction built from NotificationQueries. The two
 * opened-flag updates run as Realm write transactions that change managed objects in place.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.extensions.forEach

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm

internal class NotificationDAOImpl(realmFactory: RealmFactory, realmTransactionHandler: RealmTransactionHandler) :
    BaseDAO(realmFactory, realmTransactionHandler),
    NotificationDAO {

    /**
     * Uses the newest-first query, so emitted lists keep descending creation order.
     */
    override fun getObservableNotifications(): Observable<List<NotificationRealmModel>> {
        return queryListWithLiveUpdating { realm -> NotificationQueries.getNotifications(realm) }
    }

    override fun getNotification(notificationId: Int): Single<NotificationRealmModel> {
        return queryItem { realm -> NotificationQueries.getNotificationById(realm, notificationId) }
    }

    override fun getOldestNotification(): Single<NotificationRealmModel> {
        return queryItem { realm -> NotificationQueries.getOldestNotification(realm) }
    }

    /**
     * ReplaceTransaction receives the incoming list together with the query over every stored
     * notification.
     */
    override fun replaceNotifications(newNotifications: List<NotificationRealmModel>): Completable {
        return commitTransaction(ReplaceTransaction(newNotifications) { NotificationQueries.getNotifications(it) })
    }

    /**
     * Unlike the replace path, only the new list is passed and no query of existing rows.
     */
    override fun appendNotifications(newNotifications: List<NotificationRealmModel>): Completable {
        return commitTransaction(CreateOrUpdateTransaction(newNotifications))
    }

    /**
     * findFirst yields null when no row has this id, so the safe call turns an unknown id into a
     * no-op that still completes.
     */
    override fun markNotificationAsOpened(notificationId: Int): Completable {
        return commitTransaction(Realm.Transaction { realm ->
            NotificationQueries.getNotificationById(realm, notificationId).findFirst()
                ?.isOpened = true
        })
    }

    /**
     * Sets the flag on every managed row the newest-first query matches, all inside one write
     * transaction.
     */
    override fun markAllNotificationsAsOpened(): Completable {
        return commitTransaction(Realm.Transaction { realm ->
            NotificationQueries.getNotifications(realm).forEach { it.isOpened = true }
        })
    }

    override fun shouldUpdateNotifications(): Single<Boolean> {
        return shouldUpdate { NotificationQueries.getNotifications(it) }
    }
}
