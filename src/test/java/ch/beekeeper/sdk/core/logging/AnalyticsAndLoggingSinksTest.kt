package ch.beekeeper.sdk.core.logging

import android.app.Application
import ch.beekeeper.sdk.core.analytics.domains.SettingsAnalytics
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import java.io.IOException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

// Job 41: in a release build an analytics event goes through Itly and the Mixpanel plugin to the
// tracker, whose diagnostic line reaches Crashlytics and Sentry (both write to the Android log); an app error
// is recorded by both, an expected network failure by neither.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class AnalyticsAndLoggingSinksTest {

    @Test
    fun eventsAndErrorsReachTheCrashAndDiagnosticSinks() {
        val application = RuntimeEnvironment.getApplication()
        Logging.init(application)
        // loads Itly with the Mixpanel plugin, once per process
        CoreComponentProvider.get(application).analytics().identify(UserRealmModel(id = "u-anna", role = "user"))

        SettingsAnalytics().trackSettingsOverviewPageViewed()

        assertTrue(ShadowLog.getLogsForTag("Crashlytics").any { "Tracking event: Settings Page Viewed" in it.msg && "Overview" in it.msg })
        assertTrue(ShadowLog.getLogsForTag("Sentry").any { "Tracking event: Settings Page Viewed" in it.msg })

        val appError = IllegalStateException("broken state")
        val networkError = IOException("offline")
        Logging.exception("Test", appError)
        Logging.exception("Test", networkError)

        val recorded = ShadowLog.getLogsForTag("Crashlytics").mapNotNull { it.throwable }
        assertTrue(appError in recorded)
        assertFalse(networkError in recorded)
        assertTrue(ShadowLog.getLogsForTag("Sentry").any { "broken state" in it.msg })
        assertFalse(ShadowLog.getLogsForTag("Sentry").any { "offline" in it.msg })
    }
}
