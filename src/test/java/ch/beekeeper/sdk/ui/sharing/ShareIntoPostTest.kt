package ch.beekeeper.sdk.ui.sharing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.startup.InitializationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job 6: text shared from another app to the "new post" share target asks for a stream, then opens
// the post editor of that stream with the text in it.
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class ShareIntoPostTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val component get() = UIComponentProvider.get(context)

    @Before
    fun signIn() {
        TryApp.HostContext.host = TryApp.Host()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // as at the process start: the androidx.startup initializers register the share targets
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // a device tells no connection that it was disconnected when the app unbinds it
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
        component.appPreferences().onboardingVideoShown = true
        component.appPreferences().onboardingTourShown = true
        val credentials = component.beekeeperCredentials()
        credentials.domainName = "tenant.bkpr.link"
        credentials.token = "token-anna"
        credentials.tokenPublicId = "public-1"
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun sharedTextEndsInThePostEditorOfThePickedStream() {
        val share = Intent(Intent.ACTION_SEND)
            .setComponent(ComponentName(context.packageName, "ch.beekeeper.app.MainActivity.CreatePost"))
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Look at this")
        val home = Robolectric.buildActivity(HomeActivity::class.java, share).setup().get()
        idle()

        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(StreamSelectorActivity::class.java.name, picker.intent.component!!.className)
        val selector = Robolectric.buildActivity(StreamSelectorActivity::class.java, picker.intent).setup().get()
        selector.onStreamSelected(5)
        shadowOf(home).receiveResult(picker.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)

        val editorIntent = shadowOf(home).nextStartedActivity
        assertEquals(PostEditorActivity::class.java.name, editorIntent.component!!.className)
        val editor = Robolectric.buildActivity(PostEditorActivity::class.java, editorIntent).setup().get()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(selector).resultCode)
        assertEquals("Look at this", editor.findViewById<EditText>(R.id.beekeeper_stream_addpost_text).text.toString())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
