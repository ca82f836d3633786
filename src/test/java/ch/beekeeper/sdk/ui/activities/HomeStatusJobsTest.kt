package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 8 (user prompt pages) and 9 (announcement and forced upgrade): what the stand-in tenant
 * publishes reaches the signed-in home screen (needs the hosts file and port 80, as StartTest).
 */
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class HomeStatusJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val component get() = UIComponentProvider.get(context)

    @Before
    fun setUp() {
        TryApp.HostContext.host = TryApp.Host()
        // the server's answers come back to the main looper, as on a device
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
        signInAsAnna()
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
    }

    // Job 9: an announcement that cannot be dismissed shows its page when the home screen opens;
    // its page's upgrade link opens the store and closes the app's screen.
    @Test
    fun forcedUpgradeAnnouncementOpensTheStore() {
        backend.server.announce("upgrade-1", "http://demo.bkpr.link/announcements/upgrade-1", false)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val started = waitForStart(home, AnnouncementActivity::class.java)

        val page = Robolectric.buildActivity(AnnouncementActivity::class.java, started).setup().get()
        assertEquals("http://demo.bkpr.link/announcements/upgrade-1", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        page.findViewById<WebView>(R.id.web_view).interceptor!!.invoke(linkOnPage("http://demo.bkpr.link/announcements/upgrade-1", "Upgrade"))
        shadowOf(home).receiveResult(started, shadowOf(page).resultCode, null)

        val store = waitForStart(home, null)
        assertEquals("market://details?id=${context.packageName}", store.dataString)
        assertTrue(home.isFinishing)
    }

    // Job 8: an active user prompt opens its page; the page's answer (its trigger link) reports the
    // choice, and closes the page once the tenant has it.
    @Test
    fun userPromptPageReportsTheChoiceAndCloses() {
        backend.server.prompt("p1", "http://demo.bkpr.link/prompts/p1")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val started = waitForStart(home, UrlPromptActivity::class.java)

        val prompt = Robolectric.buildActivity(UrlPromptActivity::class.java, started).setup().get()
        val webView = prompt.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("http://demo.bkpr.link/prompts/p1"))
        assertTrue(webView.interceptor!!.invoke(linkOnPage(shadowOf(webView).lastLoadedUrl, "OK")))
        TryApp.waitUntil(10_000) { prompt.isFinishing }
        // the page closes only once the tenant has taken the event
        assertTrue(prompt.isFinishing)
    }

    /** Where the link with the text leads on the page that the tenant serves at the URL (as its WebView follows it). */
    private fun linkOnPage(url: String, text: String): Uri {
        val href = Regex("""<a href="([^"]*)">${Regex.escape(text)}</a>""").find(java.net.URL(url).readText())?.groupValues?.get(1)
            ?: throw AssertionError("no link \"$text\" on $url")
        return Uri.parse(java.net.URI(url).resolve(href.replace("&amp;", "&")).toString())
    }

    /** The next start of an activity of the class (of any app for null), skipping the others. */
    private fun waitForStart(home: Activity, activity: Class<out Activity>?): Intent {
        var found: Intent? = null
        TryApp.waitUntil(10_000) {
            generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { activity == null && it.component == null || it.component?.className == activity?.name }
                ?.let { found = it }
            found != null
        }
        return found ?: throw AssertionError("no start of ${activity?.name ?: "another app"}")
    }

    private fun signInAsAnna() {
        component.appPreferences().onboardingVideoShown = true
        component.appPreferences().onboardingTourShown = true
        component.userPreferences().tenantConfigJson = "{}"
        val credentials = component.beekeeperCredentials()
        credentials.domainName = "demo.bkpr.link"
        credentials.https = false
        credentials.token = "token-anna"
        credentials.tokenPublicId = "pub-anna"
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(component.context()).commit(CreateOrUpdateTransaction(config)).blockingAwait()
    }

    companion object {
        @ClassRule @JvmField val backend = TryApp.Backend()
    }
}
