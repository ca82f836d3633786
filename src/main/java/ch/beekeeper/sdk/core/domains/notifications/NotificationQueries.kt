/*
 * Builds the three Realm queries that notifications use, all over NotificationRealmModel; callers
 * finish them with findFirst, iteration or a BaseDAO helper.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

internal object NotificationQueries {

    fun getNotifications(realm: Realm): RealmQuery<NotificationRealmModel> =
        realm.where(NotificationRealmModel::class.java).sort("created", Sort.DESCENDING)

    fun getNotificationById(realm: Realm, id: Int): RealmQuery<NotificationRealmModel> =
        realm.where(NotificationRealmModel::class.java).equalTo("id", id)

    /**
     * Sorts by ascending creation date and caps the result at one row, so the only match is the
     * earliest-created notification.
     */
    fun getOldestNotification(realm: Realm): RealmQuery<NotificationRealmModel> =
        realm.where(NotificationRealmModel::class.java).sort("created", Sort.ASCENDING).limit(1)
}
