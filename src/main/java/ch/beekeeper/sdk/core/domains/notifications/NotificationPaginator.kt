/*
 * Drives notification paging, using the creation date of the oldest stored notification as the
 * cursor. A null offset fetches the first page and later offsets fetch older pages. Each page then
 * replaces or extends the stored list.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.Paginator

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.Date

class NotificationPaginator(
    private val notificationRepository: NotificationRepository,
    private val limit: Int,
) : Paginator<List<NotificationRealmModel>, Date>() {

    override fun fetchData(offset: Date?): Single<List<NotificationRealmModel>> {
        return notificationRepository.fetchNotifications(offset, limit)
    }

    /**
     * A full page means more may follow: with limit 30, a page of 30 rows continues paging, while
     * a page of 12 stops it.
     */
    override fun hasMore(result: List<NotificationRealmModel>): Boolean {
        return result.size >= limit
    }

    /**
     * Any error from the lookup becomes an empty Maybe instead of a failure.
     */
    override fun nextOffset(): Maybe<Date> {
        return notificationRepository.getOldestNotification()
            .map { it.created }
            .toMaybe()
            .onErrorComplete()
    }

    override fun onResult(offset: Date?, result: List<NotificationRealmModel>): Completable {
        return if (offset == null) {
            notificationRepository.replaceNotifications(result)
        } else {
            notificationRepository.appendNotifications(result)
        }
    }
}
