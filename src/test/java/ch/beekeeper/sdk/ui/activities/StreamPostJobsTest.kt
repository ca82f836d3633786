package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Post actions against the stand-in backend (port 80, the tenant's http port: run under
 * `flock /tmp/port80.lock`).
 */
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class StreamPostJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var host: TryApp.Host

    @Before
    fun signIn() = signIn("anna")

    @After
    fun endProcess() = TryApp.endProcess()

    private fun signIn(name: String) {
        host = TryApp.Host()
        TryApp.HostContext.host = host
        val credentials = UIComponentProvider.get(context).beekeeperCredentials()
        credentials.domainName = backend.server.domain()
        credentials.token = "token-$name"
        credentials.tokenPublicId = "public-$name"
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-$name" } }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
    }

    // Job 11: a stream shows its posts from the server, newest first; with a label only the posts
    // that carry it, under the stream's name.
    @Test
    fun streamFeedListsItsPostsAndFiltersByLabel() {
        host.open(StreamActivity.IntentBuilder(1).build(context))
        val posts = host.top()!!.findViewById<RecyclerView>(R.id.stream_list).adapter as HeaderFooterAdapter<*>
        assertEquals(listOf(102, 101), (0 until posts.getCount()).map { (posts.getItemAt(it) as PostRealmModel).id })

        host.open(StreamActivity.IntentBuilder(1).filterLabel("news").build(context))
        val labelled = host.top()!!.findViewById<RecyclerView>(R.id.stream_list).adapter as HeaderFooterAdapter<*>
        assertEquals(listOf(101), (0 until labelled.getCount()).map { (labelled.getItemAt(it) as PostRealmModel).id })
        assertEquals("General", host.top()!!.title.toString())
    }

    // Job 14: from the post's action menu, the stream admin turns on notifications for Ben's post
    // and pins it, and a reader reports it; each reaches the server and the stored post shows it.
    @Test
    fun postActionsFromTheMenuReachTheServer() {
        host.open(StreamPostActivity.IntentBuilder(102).build(context))
        assertFalse(post(102).isSubscribedByUser)

        host.command("click stream_post_action_icon")
        host.command("click Notifications on")
        assertTrue(post(102).isSubscribedByUser)

        host.command("click stream_post_action_icon")
        host.command("click Admin actions")
        host.command("click Pin post")
        assertTrue(post(102).isSticky)

        host.command("click stream_post_action_icon")
        host.command("click Admin actions")
        host.command("click Move post")
        host.command("click Announcements")
        host.command("click menubtn_confirm_move_post_to_stream")
        assertEquals(2, post(102).streamId)

        // moderators get the admin actions instead of reporting: a reader reports it
        signIn("carla")
        host.open(StreamPostActivity.IntentBuilder(102).build(context))
        host.command("click stream_post_action_icon")
        host.command("click Report post")
        host.command("click Yes")
        assertTrue(post(102).isReportedByUser)
    }

    // Job 15: Carla, who has not voted yet, picks an option of Ben's poll and votes; the server's
    // count comes back and the poll is closed for her.
    @Test
    fun votingOnAPollStoresTheServersCount() =
        voteOnPost102("carla", StreamPostActivity.IntentBuilder(102).build(context), "Sushi", optionId = 1002, count = 1)

    // Job 15: Ben, who has not voted yet either, votes on his poll where the stream's feed shows
    // it; the vote reaches the server, whose count comes back.
    @Test
    fun votingInTheFeedReachesTheServer() =
        voteOnPost102("ben", StreamActivity.IntentBuilder(1).build(context), "Pizza", optionId = 1001, count = 2)

    /** The user, who has not voted yet, votes for the option on the screen; the server's count comes back. */
    private fun voteOnPost102(user: String, screen: Intent, option: String, optionId: Int, count: Int) {
        signIn(user)
        host.open(screen)
        assertFalse(post(102).isVoted)

        host.command("click $option")
        host.command("click beekeeper_stream_post_poll_button")

        val voted = post(102)
        assertTrue(voted.isVoted)
        assertEquals(count, voted.options.single { it.id == optionId }.voteCount)
        assertTrue(voted.options.single { it.id == optionId }.isVoted)
    }

    private fun post(id: Int): PostRealmModel = RealmFactory(context).createInstance().use {
        it.copyFromRealm(it.where(PostRealmModel::class.java).equalTo("id", id).findFirst()!!)
    }

    companion object {
        @ClassRule @JvmField val backend = TryApp.Backend()
    }
}
