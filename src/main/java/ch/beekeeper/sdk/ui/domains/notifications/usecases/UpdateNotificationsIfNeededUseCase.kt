/*
 * Decides whether notifications need refreshing by asking the repository; the connectivity service
 * is only handed to the base class and is not otherwise used here.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.ui.viewmodels.usecases.UpdateIfNeededNoParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateNotificationsIfNeededUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository,
    network: ConnectivityService,
) : UpdateIfNeededNoParamsUseCase(network) {
    /**
     * Emits the repository's answer unchanged.
     */
    override fun shouldUpdate(): Single<Boolean> {
        return notificationRepository.shouldUpdateNotifications()
    }
}
