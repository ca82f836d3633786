package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.os.Handler
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Manages a data loading process. Loading is scheduled only while started; failed loads are retried
 * a limited number of times and loading is triggered again when connectivity comes back.
 */
@Deprecated("This kind of logic should be handled inside a view model or use case, decoupled from the activity/fragment's lifecycle")
class DataLoader(context: Context, private val loadable: (Int) -> Completable) : Restartable {

    @Inject
    lateinit var network: ConnectivityService

    private val handler = Handler()
    /**
     * Re-posted by retryLater and cancelled by stop(), so a pending retry never runs after the
     * loader is stopped.
     */
    private val runnable = Runnable { tryLoading() }
    private val destroyer = Destroyer()
    private var running = false
    private var retryCount = 0
    private var loading = false

    init {
        context.provideUIComponent().inject(this)
    }

    override fun start() {
        running = true
        load()
        network.connectivityChanges
            .subscribe { isOnline ->
                if (isOnline) {
                    load()
                }
            }
            .ownedBy(destroyer)
    }

    override fun stop() {
        handler.removeCallbacks(runnable)
        // Disposing the owned subscriptions drops both the connectivity listener and any in-flight
        // load, so neither callback fires after stop; the dropped load no longer counts as loading.
        destroyer.destroy()
        running = false
        loading = false
    }

    fun load() {
        // The loading flag keeps a connectivity event or a manual call from starting a second
        // chain while one is in flight; a new chain resets retryCount to zero.
        if (!loading && running) {
            loading = true
            retryCount = 0
            tryLoading()
        }
    }

    private fun tryLoading() {
        // The attempt number is passed to the loadable, starting at 0 and reaching at most
        // RETRY_MAX.
        loadable.invoke(retryCount)
            .subscribe(
                {
                    loading = false
                },
                { e ->
                    loading = false
                    // Not-found service errors are final and are not retried; any other failure is
                    // retried while started.
                    if (running && shouldRetry(e)) {
                        retryLater(DELAY_FAILURE, RETRY_MAX)
                    }
                }
            )
            .ownedBy(destroyer)
    }

    private fun shouldRetry(e: Throwable): Boolean {
        return e !is BeekeeperServiceException || !e.isNotFoundError
    }

    private fun retryLater(delay: Duration, retryMax: Int) {
        handler.removeCallbacks(runnable)
        // Post-increment: with RETRY_MAX 5 up to five retries are scheduled, one every 6 seconds,
        // after the first failure.
        if (retryCount++ < retryMax) {
            handler.postDelayed(runnable, delay)
        }
    }

    companion object {

        private const val RETRY_MAX = 5
        private val DELAY_FAILURE = 6.seconds
    }
}
