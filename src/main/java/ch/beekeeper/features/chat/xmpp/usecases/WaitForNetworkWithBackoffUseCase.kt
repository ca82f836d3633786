package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.xmpp.ReconnectionUtil
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Completes once the device is online and a backoff delay has passed; the delay grows with every
 * attempt (ReconnectionUtil) until resetAttempts is called after a successful connection.
 */
class WaitForNetworkWithBackoffUseCase @Inject constructor(
    private val connectivityService: ConnectivityService,
    private val schedulerProvider: SchedulerProvider
) : CompletableUseCase() {

    private var attempts = 0

    fun resetAttempts() {
        attempts = 0
    }

    override fun buildUseCase(): Completable = Completable.defer {
        val delay = ReconnectionUtil.getDelay(attempts++)
        connectivityService.waitUntilConnected()
            .andThen(Completable.timer(delay.inWholeMilliseconds, TimeUnit.MILLISECONDS, schedulerProvider.computation()))
    }
}
