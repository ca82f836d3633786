/*
 * Supplies the paginator for this base use case: a NotificationPaginator over the notification
 * repository with a fixed limit of 20.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.notifications.NotificationPaginator
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.BasePaginatorUseCase
import javax.inject.Inject

class FetchNotificationsUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : BasePaginatorUseCase<NotificationPaginator>() {

    /**
     * Builds a new paginator on each call, so no paging state is shared between calls.
     */
    override fun createPaginator(): NotificationPaginator = NotificationPaginator(
        notificationRepository,
        LIMIT
    )

    companion object {
        private const val LIMIT = 20
    }
}
