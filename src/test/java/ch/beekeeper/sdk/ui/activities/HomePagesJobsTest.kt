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
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment
import ch.beekeeper.sdk.ui.webviews.BeekeeperBridge
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 8, 9 and 10: the home screen tab with its web page and bridge, the announcement page, and
 * the onboarding video and tour, for a signed-in user.
 */
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class HomePagesJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val component get() = UIComponentProvider.get(context)

    @Before
    fun setUp() {
        TryApp.HostContext.host = TryApp.Host()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // as at the process start: WorkManager and the androidx.startup initializers (home tabs, routes)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // a device tells no connection that it was disconnected when the app unbinds it
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    // Job 8: the home screen tab comes first and shows the tenant's home page; the page reaches the
    // app through the bridge (token, title).
    @Test
    fun homeTabShowsTheTenantPageWithTheBridge() {
        signIn("""{"feature_flags":{"home_screen":true}}""")
        component.appPreferences().onboardingVideoShown = true
        component.appPreferences().onboardingTourShown = true

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = home.supportFragmentManager.fragments.filterIsInstance<HomeScreenFragment>().single()
        val webView = fragment.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals("https://$DOMAIN/", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("beekeeperBridge") as BeekeeperBridge
        assertEquals(TOKEN, bridge["auth.token"])
        bridge.call("ui.showAlertDialog", """{"value":{"title":"Welcome","message":"Hello Anna"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Hello Anna", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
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

    /** A stored account with a cached client config holding the user, as after a login. */
    private fun signIn(tenantConfig: String = "{}") {
        component.userPreferences().tenantConfigJson = tenantConfig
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
        private const val DOMAIN = "tenant.bkpr.link"
        private const val TOKEN = "token-anna"
    }
}
