/*
 * Detects crash loops by wrapping the process-wide uncaught exception handler to count crashes in
 * appPreferences. Once the count passes a limit, it clears the cached tenant config and Realm
 * files before handing the crash to the previous handler. The count returns to zero when a process
 * stays alive ten seconds after initialize, so only quick successive crashes add up.
 */
package ch.beekeeper.app

import android.content.Context
import ch.beekeeper.app.dagger.AppScope
import ch.beekeeper.sdk.core.database.RealmFileManager
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@AppScope
class UncaughtExceptionHandler @Inject constructor(
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val userPreferences: UserPreferences,
    private val schedulerProvider: SchedulerProvider,
) {

    companion object {
        private const val MAX_NUMBER_OF_CRASHES_BEFORE_CACHE_RESET = 3
        private val RESET_CRASH_COUNTER_DELAY = 10.toDuration(DurationUnit.SECONDS)
    }

    private var defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    private val appUncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread, exception ->
        appPreferences.numberOfRecentCrashes += 1

        appPreferences.numberOfRecentCrashes.also {
            logWarn("The number of recent crashes: $it")

            // Example: three launches that each crash within ten seconds leave the count at 3. The
            // fourth crash makes it 4, which is over the limit, so the reset runs on that crash.
            if (it > MAX_NUMBER_OF_CRASHES_BEFORE_CACHE_RESET) {
                resetCacheAndFeatureFlags()
            }
        }

        defaultUncaughtExceptionHandler?.uncaughtException(thread, exception)
    }

    fun initialize() {
        // The previous handler must be saved before it is replaced so that the crash handler can
        // still chain to it.
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(appUncaughtExceptionHandler)
        scheduleResettingRecentCrashCounter()
    }

    private fun scheduleResettingRecentCrashCounter() {
        Completable
            .timer(RESET_CRASH_COUNTER_DELAY.inWholeNanoseconds, TimeUnit.NANOSECONDS, schedulerProvider.io())
            .subscribe {
                appPreferences.numberOfRecentCrashes = 0
            }
    }

    private fun resetCacheAndFeatureFlags() {
        logException(RuntimeException("Crash loop detected! Resetting cache."))

        userPreferences.tenantConfigJson = null
        RealmFileManager(context = context).discardRealmFiles()
    }
}
