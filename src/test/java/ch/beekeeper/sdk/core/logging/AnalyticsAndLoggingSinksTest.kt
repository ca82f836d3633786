package ch.beekeeper.sdk.core.logging

import android.app.Application
import ch.beekeeper.sdk.core.analytics.domains.SettingsAnalytics
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Sentry
import java.io.IOException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Job 41: in a release build an analytics event goes through Itly and the Mixpanel plugin to the
// tracker, whose diagnostic line reaches Crashlytics and Sentry; an app error is recorded by both,
// an expected network failure by neither.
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

        val crashlytics = FirebaseCrashlytics.getInstance()
        assertTrue(crashlytics.logs.any { "Tracking event: Settings Page Viewed" in it && "Overview" in it })
        assertTrue(Sentry.getBreadcrumbs().any { "Tracking event: Settings Page Viewed" in it.message })

        val appError = IllegalStateException("broken state")
        val networkError = IOException("offline")
        Logging.exception("Test", appError)
        Logging.exception("Test", networkError)

        assertTrue(appError in crashlytics.recordedExceptions)
        assertFalse(networkError in crashlytics.recordedExceptions)
        assertTrue(Sentry.getBreadcrumbs().any { "broken state" in it.message })
        assertFalse(Sentry.getBreadcrumbs().any { "offline" in it.message })
    }
}
