package ch.beekeeper.sdk.ui.authentication

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.QrReaderActivity
import ch.beekeeper.sdk.ui.activities.StreamPostActivity
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.domains.information.InformationActivity
import ch.beekeeper.sdk.ui.domains.more.MoreFragment
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 3 and 4: signing in by QR code and by the SSO secure token exchange; logging out, by hand
 * and when the session has expired.
 */
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val component get() = UIComponentProvider.get(context)
    private val accountType get() = BeekeeperAuthentication.getAccountType(context)
    // each test ends with the app's process (TryApp.endProcess): the next one builds the app's graph with its context

    @Before
    fun setUp() {
        TryApp.HostContext.host = TryApp.Host()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // a device tells no connection that it was disconnected when the app unbinds it
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        TryApp.endProcess()
    }

    // Job 3: the login page's QR link opens the scanner; the camera sees a quick-login code, which
    // is loaded in the login page, and the stand-in signs in its user there.
    @Test
    @Config(shadows = [TryApp.HostCamera::class])
    fun qrCodeSignIn() {
        // as on a device: answers come back on the main looper (the page's loading dialog closes when it has loaded)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        val host = TryApp.HostContext.host
        // the stand-in's login page
        host.open(Intent(context, AuthenticatorActivity::class.java))
        host.command("click Sign in with a QR code")
        assertTrue(host.describeTop(), host.top() is QrReaderActivity)
        host.command("scan $QUICK_LOGIN")
        assertEquals("token-anna", storedToken())
    }

    // Job 3: the scanner, left for another app and come back to, still reads the quick-login code.
    @Test
    @Config(shadows = [TryApp.HostCamera::class])
    fun qrCodeSignInAfterLeavingTheScanner() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        val host = TryApp.HostContext.host
        host.open(Intent(context, AuthenticatorActivity::class.java))
        host.command("click Sign in with a QR code")
        host.command("home")
        host.command("launch")
        host.command("scan $QUICK_LOGIN")
        assertEquals("token-anna", storedToken())
    }

    // Job 3: from the app's start, the login page's SSO link goes out to the browser with the app's
    // public key; the identity provider's page answers with anna's callback to the app, encrypted
    // with that key, which stores the account (with https, the token bundle's default), and the
    // app signs in over https at once, without a Retry: the tenant's app pin comes next.
    @Test
    @Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostAccountManager::class, TryApp.HostActivity::class])
    fun secureTokenExchangeSignsIn() {
        // as on a device: answers come back on the main looper
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        val host = TryApp.Host()
        host.launch()
        host.command("click Sign in with SSO")
        // the browser: the identity provider's page, where anna is picked
        val page = java.net.URL(shadowOf(context).peekNextStartedActivity().data.toString()).readText()
        host.open(Intent(Intent.ACTION_VIEW, Uri.parse(Regex("href=\"([^\"]*)\">Sign in as Anna Keller").find(page)!!.groupValues[1])))

        assertTrue(host.describeTop(), host.top() is MandatoryCreatePinCodeActivity)
        assertEquals("token-anna", storedToken())
        assertTrue(component.beekeeperCredentials().https)
    }

    // Job 5: a post's link opened while the login page is up starts the sign-in again; after it, and
    // after the pin creation that covers the post while it loads, the post shows.
    @Test
    @Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostAccountManager::class, TryApp.HostActivity::class])
    fun aPostLinkOpenedWhileSignedOutShowsAfterSigningIn() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        val host = TryApp.Host()
        host.launch()
        host.command("open http://demo.bkpr.link/posts/101")
        host.command("type username anna")
        host.command("type password anna123")
        host.command("click submit")
        host.command("click Got it")
        "12341234".forEach { host.command("click $it") }
        host.command("click OK")
        host.command("click Skip")
        host.command("click skip_onboarding_video_button")

        assertTrue(host.describeTop(), host.top() is StreamPostActivity)
        assertNotNull(host.find("Welcome to the demo tenant!", false))
    }

    // Job 4: a request refused with 401 logs the user out and says the session has expired; OK
    // starts the app over.
    @Test
    fun expiredSessionLogsOutAndStartsOver() {
        signIn()
        val screen = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        // The server's logout is best effort and is left out here: off a device, Retrofit answers on
        // its own thread instead of the main one, where the dialog below could not be shown.
        component.beekeeperCredentials().token = ""

        screen.handleAuthenticationError(AuthenticationErrorManager.AuthenticationError("GET", "/api/2/streams"))
        val expired = context.getString(R.string.error_session_expired)
        val shownWith = { text: String ->
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }
        }
        waitUntil { shownWith(expired) != null }

        assertEquals("", component.beekeeperCredentials().token)
        assertEquals(0, AccountManager.get(component.context()).getAccountsByType(accountType).size)
        val dialog = shownWith(expired)!!
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val restart = shadowOf(screen).nextStartedActivity
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    // Job 4: "log out" on the forgotten-pin screen ends the session and starts the app over.
    @Test
    fun forgotPinLogsOut() {
        signIn()
        val screen = Robolectric.buildActivity(ForgotPinCodeActivity::class.java).setup().get()

        screen.findViewById<android.view.View>(R.id.logout_button).performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals("", component.beekeeperCredentials().token)
        assertEquals(0, AccountManager.get(component.context()).getAccountsByType(accountType).size)
        assertTrue(shadowOf(screen).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    // Job 4: "log out" in the More tab asks first; confirmed, it ends the session and starts the
    // app over.
    @Test
    fun moreTabLogsOut() {
        // the home screen's answers come back to the main looper, as on a device
        RxAndroidPlugins.reset()
        signIn()
        component.userPreferences().tenantConfigJson = "{}"
        component.appPreferences().onboardingVideoShown = true
        component.appPreferences().onboardingTourShown = true
        // as at the process start: the initializers register the home tabs
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.switchTab<MoreFragment>(MoreFragment.SCREEN_NAME)

        val logout = context.getString(R.string.btn_logout)
        var label: android.view.View? = null
        waitUntil { label = TryApp.HostContext.host.find(logout, false); label != null }
        // the label's row takes the tap
        generateSequence(label) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }

        assertEquals("", component.beekeeperCredentials().token)
        assertEquals(0, AccountManager.get(component.context()).getAccountsByType(accountType).size)
        assertTrue(shadowOf(home).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** The token of the account that the login stored. */
    private fun storedToken() = TokenBundle.fromJSON(AccountManager.get(context).getUserData(Account(DOMAIN, accountType), "ch.beekeeper.sdk.ui.authentication.AccountManagerHelper.tokenBundle")).token

    private fun waitUntil(done: () -> Boolean) {
        TryApp.waitUntil(10_000, done)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A stored account with a cached client config holding the user, as after a login. */
    private fun signIn() {
        val credentials = component.beekeeperCredentials()
        credentials.domainName = DOMAIN
        credentials.token = "token-anna"
        credentials.tokenPublicId = "public-1"
        AccountManager.get(component.context()).addAccountExplicitly(Account(DOMAIN, accountType), null, null)
        AccountManagerHelper.updateAccountTokenBundle(component.context(), credentials)
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(component.context()).commit(CreateOrUpdateTransaction(config)).blockingAwait()
    }

    companion object {
        @ClassRule @JvmField val backend = TryApp.Backend()

        private const val DOMAIN = "demo.bkpr.link"
        private const val QUICK_LOGIN = "http://demo.bkpr.link/quick-login/ql-anna"
    }
}
