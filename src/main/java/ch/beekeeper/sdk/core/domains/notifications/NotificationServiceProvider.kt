/*
 * Turns NotificationService Calls into Rx types through BaseServiceProvider's call helper, so the
 * repository can compose network steps in Rx chains. The marking calls discard their Unit bodies
 * and expose only completion or failure.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.DateUtil

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

@CoreScope
class NotificationServiceProvider @Inject constructor(apiManager: APIManager, client: BeekeeperClient)
    : BaseServiceProvider<NotificationService>(apiManager, client, NotificationService::class.java) {

    /**
     * A null date picks the overload without a before parameter, which is used for the first page.
     * Otherwise DateUtil formats the date into the query string.
     */
    fun fetchNotifications(before: Date?, limit: Int): Single<List<NotificationRealmModel>> {
        return call(
            if (before != null) getService().getNotifications(limit, DateUtil.formatDate(before))
            else getService().getNotifications(limit)
        )
    }

    fun markAllNotificationsAsOpened(): Completable {
        return call(getService().markAllOpened()).ignoreElement()
    }

    fun markNotificationAsOpened(notificationId: Int): Completable {
        return call(getService().markOpened(notificationId)).ignoreElement()
    }
}
