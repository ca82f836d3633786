package ch.beekeeper.sdk.ui.activities

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.webviews.BeekeeperBridge
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 8, 9 and 10: the home screen tab with its web page and bridge (the stand-in's, on port 80),
 * the announcement page, and the onboarding video and tour, for a signed-in user.
 */
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class HomePagesJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val component get() = UIComponentProvider.get(context)

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        TryApp.endProcess()
    }

    // Job 8: the Home tab shows the tenant's home page (the stand-in's, seed-home.json), whose script
    // sets the page's menu items through the app's bridge; About shows the dialog the page asks for.
    @Test
    @Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostAccountManager::class, TryApp.HostActivity::class, TryApp.HostWebView::class])
    fun homeTabShowsTheTenantPageWithItsMenu() {
        val host = TryApp.Host().also { it.signIn("anna", "anna123") }
        // the tenant's announcement and prompt, opened over home at its start
        host.command("click Later")
        host.command("click Accept")
        host.command("click Home")
        host.command("click More options")
        assertNotNull("Share", host.find("Share", false))
        host.command("click About")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Signed in as Anna Keller", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    // Job 8: an in-app page (More, Intranet) opened with the device's network off shows the error view; its
    // Retry, once the network is back, shows the page; opened again once the network went, the error view again.
    @Test
    @Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostAccountManager::class, TryApp.HostActivity::class, TryApp.HostWebView::class])
    fun inAppPageOfflineShowsTheErrorAndRetryLoadsIt() {
        val host = TryApp.Host().also { it.signIn("anna", "anna123") }
        host.command("click Later")
        host.command("click Accept")
        host.command("click More")
        host.command("network off")
        host.command("click Intranet")
        assertNotNull("error view", host.find("web_view_illustration", true))
        assertNull(host.find("web_view", true))
        host.command("network on")
        host.command("click Retry")
        assertNotNull("page", host.find("web_view", true))
        assertNull(host.find("web_view_illustration", true))
        listOf("back", "network off", "click Intranet").forEach(host::command)
        assertNotNull("error view after the network went", host.find("web_view_illustration", true))
    }

    // Job 8: the in-app browser shows a tenant page; the page sets the title and closes itself
    // through the bridge.
    @Test
    fun inAppBrowserPageUsesTheBridge() {
        signIn()
        val started = InternalBrowserActivity.IntentBuilder(android.net.Uri.parse("https://$DOMAIN/some/page")).build(context)
        val browser = Robolectric.buildActivity(InternalBrowserActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = browser.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://$DOMAIN/some/page"))
        val bridge = shadowOf(webView).getJavascriptInterface("beekeeperBridge") as BeekeeperBridge
        bridge["ui.title"] = """{"value":"Team page"}"""
        bridge.call("page.close", "{}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Team page", browser.supportActionBar?.title?.toString() ?: browser.title.toString())
        assertTrue(browser.isFinishing)
    }

    // Job 10: the first start plays the onboarding video; once skipped, the next start walks
    // through the tabs, and skipping the tour marks it as seen.
    @Test
    fun firstStartShowsTheVideoThenTheTour() {
        signIn()
        component.appPreferences().onboardingVideoShown = false
        component.appPreferences().onboardingTourShown = false

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(OnboardingVideoActivity::class.java.name, started.component!!.className)
        val video = Robolectric.buildActivity(OnboardingVideoActivity::class.java, started).setup().get()
        video.findViewById<View>(R.id.skip_onboarding_video_button).performClick()
        assertTrue(video.isFinishing)
        assertTrue(component.appPreferences().onboardingVideoShown)

        Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val tour = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(tour.isShowing)
        assertFalse(component.appPreferences().onboardingTourShown)
        tour.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(component.appPreferences().onboardingTourShown)
    }

    /** A process started as on a device, and a stored account with a cached client config holding the user, as after a login. */
    private fun signIn() {
        TryApp.HostContext.host = TryApp.Host()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // as at the process start: WorkManager and the androidx.startup initializers (home tabs, routes)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // a device tells no connection that it was disconnected when the app unbinds it
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
        component.userPreferences().tenantConfigJson = "{}"
        component.featureFlags().clearCachedFlags()
        val credentials = component.beekeeperCredentials()
        credentials.domainName = DOMAIN
        credentials.token = TOKEN
        credentials.tokenPublicId = "public-1"
        credentials.https = true
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(component.context()).commit(CreateOrUpdateTransaction(config)).blockingAwait()
    }

    companion object {
        // the stand-in with the tenant's Home tab on (its seed variant)
        init { System.setProperty("standin.seed", "stubs/server/seed-home.json") }
        @ClassRule @JvmField val backend = TryApp.Backend()
        private const val DOMAIN = "tenant.bkpr.link"
        private const val TOKEN = "token-anna"
    }
}
