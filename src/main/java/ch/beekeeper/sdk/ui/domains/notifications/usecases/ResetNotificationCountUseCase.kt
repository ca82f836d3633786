/*
 * Resets the notification count through the status repository, returning its Completable as is;
 * scheduling and errors are left to that Completable.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.status.StatusRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ResetNotificationCountUseCase @Inject constructor(
    private val statusRepository: StatusRepository,
) : CompletableUseCase() {
    override fun buildUseCase(): Completable {
        return statusRepository.resetNotificationCount()
    }
}
