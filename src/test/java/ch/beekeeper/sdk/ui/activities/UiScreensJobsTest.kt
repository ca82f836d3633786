/*
 * Each test builds one screen directly with Robolectric.buildActivity, then checks what the screen
 * stores, lists or returns as its result: the login redirect, the poll editor's duplicate check,
 * the stream picker's read-only filter, the conversation archive and a post's comments. Data is
 * seeded by committing Realm models through RealmTransactionHandler and blocking until written.
 * signIn stores credentials and a client config with a user id. Rx runs on trampoline schedulers
 * so chains finish on the test thread, and the main looper is idled after setup so results queued
 * there reach the views.
 */
package ch.beekeeper.sdk.ui.activities

import android.accounts.AccountManager
import android.app.Activity
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * Screen jobs of the ui-screens part, through the screens as the app opens them.
 */
// the app's own services are bound as on a device (Robolectric alone would connect them with no name)
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class UiScreensJobsTest {

    /**
     * A getter, so each access returns the application of the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun runRxOnTheTestThread() {
        // A new Host in the shared static slot for each test, so no earlier test's host carries
        // over.
        TryApp.HostContext.host = TryApp.Host()
        // Trampoline runs scheduled work at once on the test thread, so commits and screen loads
        // are done before the asserts.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Restores the global default schedulers so the trampolines do not leak into other test
        // classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @After
    fun endProcess() = TryApp.endProcess()

    // Job 2: the login page ends by navigating to beekeeper://login/<domain>/<token>/<publicId>;
    // the login screen then adds the account, keeps the credentials and hands the token back.
    @Test
    fun loginRedirectStoresTheAccountAndCredentials() {
        // setup brings the login screen to resumed with its WebView inflated, so its interceptor
        // is set.
        val activity = Robolectric.buildActivity(AuthenticatorActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)

        // The redirect is fed straight to the interceptor rather than loaded as a page; the
        // segments after login map in order to domain, token and public id, and true means the URI
        // was handled.
        val handled = webView.interceptor!!.invoke(Uri.parse("beekeeper://login/$DOMAIN/token-123/public-1"))

        assertTrue(handled)
        // Exactly one account of the app's type must exist, named by the domain.
        val accountType = BeekeeperAuthentication.getAccountType(context)
        val accounts = AccountManager.get(context).getAccountsByType(accountType)
        assertEquals(listOf(DOMAIN), accounts.map { it.name })
        val credentials = UIComponentProvider.get(context).beekeeperCredentials()
        assertEquals(DOMAIN, credentials.domainName)
        assertEquals("token-123", credentials.token)
        assertEquals("public-1", credentials.tokenPublicId)
        // The token is handed back to the AccountManager caller in the result under KEY_AUTHTOKEN.
        val result = shadowOf(activity).resultIntent
        assertEquals("token-123", result.getStringExtra(AccountManager.KEY_AUTHTOKEN))
        // the config fetch answers on the main looper later: it ends here, not in the next test
        TryApp.HostContext.host.settle()
    }

    // Job 15: the poll editor refuses duplicate options and returns the edited options otherwise.
    @Test
    fun pollEditorRefusesDuplicateOptions() {
        signIn()
        // "Yes" appears twice, so saving must be refused and the editor must stay open.
        val duplicates = listOf(option("Yes"), option("No"), option("Yes"))
        val intent = PollEditorActivity.IntentBuilder(duplicates).build(context)
        val editor = Robolectric.buildActivity(PollEditorActivity::class.java, intent).setup().get()

        // Called directly rather than from a menu; with the duplicate the activity must not
        // finish.
        editor.saveChanges()

        assertFalse(editor.isFinishing)

        // A second, fresh editor with two distinct texts, so its outcome does not depend on the
        // first editor's state.
        val distinct = listOf(option("Yes"), option("No"))
        val distinctIntent = PollEditorActivity.IntentBuilder(distinct).build(context)
        val distinctEditor = Robolectric.buildActivity(PollEditorActivity::class.java, distinctIntent).setup().get()

        distinctEditor.saveChanges()

        assertTrue(distinctEditor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(distinctEditor).resultCode)
    }

    // Job 11 (and the post share target of job 6): the stream picker lists the streams the app
    // keeps, read-only ones left out when asked, and returns the chosen stream.
    @Test
    fun streamPickerListsWritableStreamsAndReturnsTheChosenOne() {
        signIn()
        // as stored from the server, a stream is writable only when the user's permissions say so
        val streams = listOf(
            StreamRealmModel().apply { id = 1; name = "General"; localPosition = 0; self = writer() },
            StreamRealmModel().apply { id = 2; name = "Announcements"; localPosition = 1; self = StreamSelfRealmModel() },
            StreamRealmModel().apply { id = 3; name = "Kitchen"; localPosition = 2; self = writer() },
        )
        // blockingAwait makes sure the three rows are stored before the picker queries them.
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(streams)).blockingAwait()
        // excludeReadonly(true) should drop stream 2, whose self carries no "write" permission:
        // three stored, two listed.
        val intent = StreamSelectorActivity.IntentBuilder().title("Share to").excludeReadonly(true).build(context)
        val picker = Robolectric.buildActivity(StreamSelectorActivity::class.java, intent).setup().get()
        // Lets the picker's query results, delivered on the main looper, reach the adapter before
        // the count.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val list = picker.findViewById<RecyclerView>(R.id.streams_list)
        assertEquals(2, list.adapter!!.itemCount)

        // measure(0, 0) passes UNSPECIFIED specs and layout gives a fixed size; without a layout
        // pass findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // With Announcements left out, position 1 is the third stored stream, so the result must
        // carry id 3.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // 0 is the default when the extra is missing, so it can't pass by accident.
        assertEquals(3, shadowOf(picker).resultIntent.getIntExtra(StreamSelectorActivity.EXTRA_STREAM_ID, 0))
    }

    // Job 27: the conversations archive lists the archived conversations the app keeps, and only
    // those.
    @Test
    fun archiveListsOnlyArchivedConversations() {
        signIn()
        // Two archived conversations and one in the inbox: the archive must list exactly 2.
        val conversations = listOf(
            Conversation().apply { id = 11; name = "Lunch group"; folder = Conversation.FOLDER_ARCHIVE },
            Conversation().apply { id = 12; name = "Project"; folder = Conversation.FOLDER_INBOX },
            Conversation().apply { id = 13; name = "Old team"; folder = Conversation.FOLDER_ARCHIVE },
        )
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(conversations)).blockingAwait()

        val intent = ConversationsArchiveActivity.IntentBuilder().build(context)
        val archive = Robolectric.buildActivity(ConversationsArchiveActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val list = archive.findViewById<RecyclerView>(R.id.list)
        assertEquals(2, list.adapter!!.itemCount)
    }

    // Job 13: the post screen shows the post with its comments, oldest first, below it.
    @Test
    fun postScreenListsTheCommentsOfThePost() {
        signIn()
        // Comments 71 and 72 belong to post 7 and comment 81 to post 8, so 2 are listed; created
        // at 1000 and 2000 ms, "First" is the oldest and comes first.
        val post = PostRealmModel().apply { id = 7; streamId = 1; displayName = "Anna"; text = "Hello" }
        val comments = listOf(
            CommentRealmModel(id = 71, text = "First", displayName = "Ben", postId = 7, created = Date(1_000)),
            CommentRealmModel(id = 72, text = "Second", displayName = "Cleo", postId = 7, created = Date(2_000)),
            CommentRealmModel(id = 81, text = "Elsewhere", displayName = "Dan", postId = 8, created = Date(3_000)),
        )
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(post)).blockingAwait()
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(comments)).blockingAwait()

        val intent = StreamPostActivity.IntentBuilder(7).build(context)
        val screen = Robolectric.buildActivity(StreamPostActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val adapter = screen.findViewById<RecyclerView>(R.id.beekeeper_stream_comments_list).adapter as HeaderFooterAdapter<*>
        assertEquals(2, adapter.getCount())
        assertEquals("First", (adapter.getItemAt(0) as CommentRealmModel).text)
    }

    /**
     * A stream self whose permission list holds only "write".
     */
    private fun writer() = StreamSelfRealmModel().apply { permissions = RealmList<String>().apply { add("write") } }

    /**
     * Only the text is set, so the duplicate test depends on equal texts alone.
     */
    private fun option(text: String) = PollOptionRealmModel(text = text)

    /**
     * A stored account with a cached client config holding the user, as after a login.
     */
    private fun signIn() {
        // The same domain and token the login test expects, plus a cached client config whose user
        // id is "u-anna".
        val credentials = UIComponentProvider.get(context).beekeeperCredentials()
        credentials.domainName = DOMAIN
        credentials.token = "token-123"
        credentials.tokenPublicId = "public-1"
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
    }

    companion object {
        /**
         * Used both in the login redirect URI and in the stored credentials, so the asserts
         * compare the same value.
         */
        private const val DOMAIN = "tenant.bkpr.link"
    }
}
