package ch.beekeeper.sdk.ui.domains.streams.posts.editor

import android.os.Looper
import android.widget.EditText
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job 12: what is typed into a new post is kept as a draft of that stream, and comes back when the
// editor is opened again.
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class PostEditorJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        TryApp.HostContext.host = TryApp.Host()
        // the main thread stays a looper (the draft is saved after a pause in typing)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val credentials = UIComponentProvider.get(context).beekeeperCredentials()
        credentials.domainName = "tenant.bkpr.link"
        credentials.token = "token-123"
        credentials.tokenPublicId = "public-1"
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun theTextOfANewPostIsKeptAsADraft() {
        val first = Robolectric.buildActivity(PostEditorActivity::class.java, PostEditorActivity.IntentBuilder(5).build(context)).setup()
        idle()
        first.get().findViewById<EditText>(R.id.beekeeper_stream_addpost_text).setText("Lunch at noon")
        idle()
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(PostEditorActivity::class.java, PostEditorActivity.IntentBuilder(5).build(context)).setup()
        idle()

        assertEquals("Lunch at noon", second.get().findViewById<EditText>(R.id.beekeeper_stream_addpost_text).text.toString())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
