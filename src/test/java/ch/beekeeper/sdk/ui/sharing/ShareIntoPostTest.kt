package ch.beekeeper.sdk.ui.sharing

import android.widget.EditText
import androidx.startup.InitializationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

// Job 6: text shared from another app to the "new post" share target asks for a stream, then opens
// the post editor of that stream with the text in it. Signed in as anna against the stand-in backend
// on port 80 (run under `flock /tmp/port80.lock`).
@Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostContext::class, TryApp.HostActivity::class])
@RunWith(RobolectricTestRunner::class)
class ShareIntoPostTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val component get() = UIComponentProvider.get(context)
    private lateinit var host: TryApp.Host
    @get:Rule val backend = TryApp.Backend()

    @Before
    fun signIn() {
        host = TryApp.Host()
        TryApp.HostContext.host = host
        // as at the process start: the androidx.startup initializers register the share targets
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // a device tells no connection that it was disconnected when the app unbinds it
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
        component.appPreferences().onboardingVideoShown = true
        component.appPreferences().onboardingTourShown = true
        val credentials = component.beekeeperCredentials()
        credentials.domainName = backend.server.domain()
        credentials.token = "token-anna"
        credentials.tokenPublicId = "pub-anna"
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
        component.userPreferences().setTenantConfigJson("""{"general":{"fqdn":"${backend.server.domain()}"}}""")
    }

    @After
    fun endProcess() = TryApp.endProcess()

    @Test
    fun sharedTextEndsInThePostEditorOfThePickedStream() {
        host.command("share Look at this")
        host.command("click New post")
        assertTrue(host.describeTop(), host.top() is StreamSelectorActivity)
        host.command("click General")

        assertTrue(host.describeTop(), host.top() is PostEditorActivity)
        assertEquals("Look at this", host.top()!!.findViewById<EditText>(R.id.beekeeper_stream_addpost_text).text.toString())
    }

    // The home screen recreated behind the stream picker (the device turned) still hands the shared text on.
    @Test
    fun sharedTextReachesTheEditorAfterTheHomeScreenIsRecreated() {
        host.command("share Look at this")
        host.command("click New post")
        // the home screen, under the picker
        val home = ReflectionHelpers.getField<List<Any>>(host, "stack").first()
        ReflectionHelpers.getField<ActivityController<*>>(home, "controller").recreate()
        host.command("click General")

        assertTrue(host.describeTop(), host.top() is PostEditorActivity)
        assertEquals("Look at this", host.top()!!.findViewById<EditText>(R.id.beekeeper_stream_addpost_text).text.toString())
    }
}
