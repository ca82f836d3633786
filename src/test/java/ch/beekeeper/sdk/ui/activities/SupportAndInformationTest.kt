/*
 * These tests build the support and information screens with Robolectric and check what they
 * start: a mail chooser aimed at the support address from the tenant config, and the internal
 * browser for the company privacy policy. Each test first writes tenant config JSON into user
 * preferences and clears the cached feature flags, so the screen reads the new flags. Before each
 * test a new Host goes into the shared static slot and the Rx schedulers are swapped for
 * trampoline; after it they are reset.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.domains.information.InformationActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job 23: contact support without Zendesk writes an e-mail to the tenant's support address and
// closes; the information screen shows the app version.
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class SupportAndInformationTest {

    /**
     * A getter, so every access asks Robolectric for the application of the test now running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun runRxOnTheTestThread() {
        // The Host slot is static and shared, so a new Host is put there before each test, and an
        // earlier test's host is not reused.
        TryApp.HostContext.host = TryApp.Host()
        // Trampoline runs each task on the calling thread at once, so blockingAwait and the
        // screens' Rx chains finish before the asserts.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // The scheduler handlers are global static state; without this reset the trampolines would
        // stay for later test classes in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun supportWritesToTheTenantAddressAndInformationShowsTheVersion() {
        val credentials = UIComponentProvider.get(context).beekeeperCredentials()
        credentials.domainName = "demo.bkpr.link"
        credentials.token = "token-anna"
        credentials.tokenPublicId = "public-anna"
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
        val core = CoreComponentProvider.get(context)
        // Turning this flag off is what sends support to plain e-mail; without clearCachedFlags
        // below, flag values cached earlier could still apply.
        core.userPreferences().tenantConfigJson =
            """{"feature_flags":{"zendesk_on_mobile":false},"general":{"support_email":"help@demo.bkpr.link"}}"""
        core.featureFlags().clearCachedFlags()

        // setup runs create, start and resume; the screen starts the chooser and finishes during
        // it, so both can be checked right after.
        val support = Robolectric.buildActivity(SupportActivity::class.java, SupportActivity.IntentBuilder().build(context)).setup().get()

        // nextStartedActivity takes the first intent the activity started; the e-mail intent
        // itself sits inside the chooser under EXTRA_INTENT.
        val chooser = shadowOf(support).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertArrayEquals(arrayOf("help@demo.bkpr.link"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(support.isFinishing)

        val information = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        // Runs the work queued on the main looper during setup before the version text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("8.11.0b234", information.findViewById<TextView>(R.id.version_number).text.toString())
    }

    // Job 23: the company's privacy policy entry opens the policy page of the company's name.
    @Test
    fun companyPrivacyPolicyOpensThePageOfTheCompanyName() {
        // Only the domain is set here; this test stores no user config.
        UIComponentProvider.get(context).beekeeperCredentials().domainName = "demo.bkpr.link"
        val core = CoreComponentProvider.get(context)
        core.userPreferences().tenantConfigJson = """{"feature_flags":{"company_privacy_policy":true},"general":{"name":"Demo"}}"""
        core.featureFlags().clearCachedFlags()

        val information = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        // The looper is idled after the click so that anything the handler queued has started its
        // activity before it is inspected.
        information.findViewById<TextView>(R.id.company_privacy_policy_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        @Suppress("DEPRECATION")
        val page = shadowOf(information).nextStartedActivity.getParcelableExtra<Uri>("ch.beekeeper.sdk.ui.activities.InternalBrowserActivity.uri")!!
        // The whole URI serves as the failure message, so a wrong host or query shows too.
        assertEquals(page.toString(), listOf("privacy-policy", "Demo"), page.pathSegments)
    }
}
