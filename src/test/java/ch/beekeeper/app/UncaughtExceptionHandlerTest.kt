/*
 * Drives the app's UncaughtExceptionHandler through a run of crashes under Robolectric and checks
 * what it leaves in the preferences and in the default Realm file name. A recording handler is
 * installed first so that the handler set by initialize() can be seen passing each crash on. A
 * single TestScheduler serves every scheduler role, so the delayed reset happens only when the
 * test advances it. The handler that was in place before is restored after the test.
 */
package ch.beekeeper.app

import android.app.Application
import ch.beekeeper.sdk.core.database.RealmFileManager
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Job 1, crash-loop guard: the fourth quick crash clears the cached tenant config and moves to new
// database files; a launch that stays up for 10 s resets the counter.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class UncaughtExceptionHandlerTest {

    /**
     * Captured when the test instance is created, before the test body replaces the default
     * handler, so the restore below puts back the original.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    @Test
    fun fourthQuickCrashResetsCachesAndAStableLaunchResetsTheCounter() {
        val context = RuntimeEnvironment.getApplication()
        val appPreferences = AppPreferences(context)
        val userPreferences = UserPreferences(context)
        // A known value that must still be there after three crashes and be gone after the fourth.
        userPreferences.tenantConfigJson = "{\"general\":{\"subdomain\":\"demo\"}}"
        // File name before any crash; the fourth crash must change it.
        val realmFileName = RealmFileManager(context).getRealmFileName(RealmType.DEFAULT)
        // A TestScheduler's clock moves only when advanced, so nothing timed can run during the
        // crash calls.
        val io = TestScheduler()
        val crashesSeenByPlatform = mutableListOf<Throwable>()
        // Installed before initialize() so it becomes the handler the app's handler forwards to;
        // it records each crash instead of ending the test process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashesSeenByPlatform += e }

        UncaughtExceptionHandler(context, appPreferences, userPreferences, schedulers(io)).initialize()
        // Reads back the handler that initialize() has just installed.
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!

        // Three crashes stay below the threshold: the counter reads 3 and both cached items are
        // unchanged.
        repeat(3) { handler.uncaughtException(Thread.currentThread(), RuntimeException("crash $it")) }
        assertEquals(3, appPreferences.numberOfRecentCrashes)
        assertEquals("{\"general\":{\"subdomain\":\"demo\"}}", userPreferences.tenantConfigJson)
        assertEquals(realmFileName, RealmFileManager(context).getRealmFileName(RealmType.DEFAULT))

        handler.uncaughtException(Thread.currentThread(), RuntimeException("crash 4"))
        assertEquals(4, appPreferences.numberOfRecentCrashes)
        assertNull(userPreferences.tenantConfigJson)
        assertNotEquals(realmFileName, RealmFileManager(context).getRealmFileName(RealmType.DEFAULT))
        assertEquals(4, crashesSeenByPlatform.size)

        // Advancing the shared scheduler by exactly 10 s runs anything timed for that delay; the
        // counter must then read 0.
        io.advanceTimeBy(10, TimeUnit.SECONDS)
        assertEquals(0, appPreferences.numberOfRecentCrashes)
    }

    /**
     * The same scheduler is returned for every role, including the single-thread worker, so all of
     * the handler's scheduled work waits on the test's clock.
     */
    private fun schedulers(scheduler: Scheduler) = object : SchedulerProvider {
        override fun mainThread() = scheduler
        override fun computation() = scheduler
        override fun io() = scheduler
        override fun createSingleThreadWorker(destroyer: Destroyer) = scheduler
    }
}
