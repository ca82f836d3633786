/*
 * Builds a Completable that clears only the STREAMS category of push notifications from the
 * handler, running the removal on the computation scheduler rather than the subscribing thread.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCategory
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ClearPushNotificationsUseCase @Inject constructor(
    private val pushNotificationHandler: PushNotificationHandler,
) : CompletableUseCase() {
    override fun buildUseCase(): Completable {
        return Completable
            .fromAction { pushNotificationHandler.removeNotifications(PushNotificationCategory.STREAMS) }
            .subscribeOn(Schedulers.computation())
    }
}
