/*
 * Works through Realm items one at a time in a background intent job, using a processor that the
 * subclass supplies, but only while the device is connected. Each attempt opens and closes its own
 * Realm instance. The attempt's result drives a retry loop that keeps going on success, backs off
 * on failure and stops when nothing is waiting.
 */
package ch.beekeeper.sdk.ui.services

import android.content.Context
import android.content.Intent

import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.services.BaseIntentService

import io.realm.Realm
import io.realm.RealmObject

import javax.inject.Inject

import kotlin.math.min
import kotlin.math.pow

@Deprecated("This should be refactored to use Workers instead (see FUL-30261)")
abstract class BackgroundRealmService<T : RealmObject>(name: String) : BaseIntentService(name) {

    companion object {
        private const val MAX_DELAY = 40000L
        private const val RETRY_DELAY_EXPONENT = 1.4
        private const val MAX_RETRIES = 8
    }

    @Inject lateinit var network: ConnectivityService
    @Inject lateinit var realmFactory: RealmFactory

    override fun onHandleIntent(intent: Intent?) {
        // Without a valid factory no Realm can be opened, so the intent is dropped without
        // logging.
        if (!realmFactory.isValid) {
            return
        }

        val processor = createProcessor(this)
        try {
            runWithRetry {
                if (network.isConnected) {
                    // `use` closes the instance even if process throws; no next item, or a null
                    // result from process, both count as WAITING.
                    realmFactory.createInstance().use {
                        processor.getNextItemToProcess(it)?.let { next ->
                            processor.process(it, next)
                        } ?: BackgroundProcessor.ProcessorResult.WAITING
                    }
                } else BackgroundProcessor.ProcessorResult.WAITING
            }
        } catch (t: Throwable) {
            // Any throw from the processor or the sleep ends this run and is only logged.
            Logging.exception(javaClass.name, t)
        }
    }

    // Keeps processing until WAITING; failures back off with a growing delay,
    // and a success resets the failure count.
    private fun runWithRetry(action: () -> BackgroundProcessor.ProcessorResult) {
        outer@ while (true) {
            var timeout: Long? = null
            for (i in 0 until MAX_RETRIES) {
                // The first attempt of each round has no delay; later ones wait the delay set by
                // the previous failure.
                timeout?.let { Thread.sleep(it) }
                when (action()) {
                    BackgroundProcessor.ProcessorResult.FAILURE -> {
                        timeout = calculateTimeout(i + 1)
                    }
                    BackgroundProcessor.ProcessorResult.WAITING -> return
                    // Restarts the outer loop, which clears the delay and the failure count.
                    BackgroundProcessor.ProcessorResult.SUCCESS -> continue@outer
                }
            }
            // Reached after MAX_RETRIES consecutive failures, so the run gives up.
            return
        }
    }

    /**
     * The result is failCount^1.4 seconds, capped at 40 s: 1 gives 1000 ms, 2 gives 2639 ms, 7
     * gives about 15245 ms.
     */
    private fun calculateTimeout(failCount: Int): Long {
        return min(
            (failCount.toDouble().pow(RETRY_DELAY_EXPONENT) * 1000).toLong(),
            MAX_DELAY
        )
    }

    protected abstract fun createProcessor(context: Context): BackgroundProcessor<T>

    interface BackgroundProcessor<T : RealmObject> {
        fun getNextItemToProcess(realm: Realm): T?
        fun process(realm: Realm, item: T): ProcessorResult?
        enum class ProcessorResult {
            SUCCESS,
            FAILURE,
            WAITING
        }
    }
}
