/*
 * Marks every notification as opened by returning the repository's Completable unchanged, with no
 * scheduler or extra handling added here.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class MarkAllNotificationsAsReadUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : CompletableUseCase() {

    override fun buildUseCase(): Completable {
        return notificationRepository.markAllNotificationsAsOpened()
    }
}
