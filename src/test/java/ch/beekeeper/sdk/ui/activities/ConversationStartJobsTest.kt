package ch.beekeeper.sdk.ui.activities

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.fragments.ConversationFragment
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 27 and 29 (the older REST conversations) through the screens the app opens from its links and
 * shares, signed in as anna against the stand-in backend on port 80 (run under `flock /tmp/port80.lock`).
 */
@Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostContext::class, TryApp.HostActivity::class])
@RunWith(RobolectricTestRunner::class)
class ConversationStartJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var host: TryApp.Host
    @get:Rule val backend = TryApp.Backend()
    private val server get() = backend.server

    @Before
    fun signIn() {
        host = TryApp.Host()
        TryApp.HostContext.host = host
        val component = UIComponentProvider.get(context)
        component.beekeeperCredentials().apply {
            domainName = server.domain()
            token = "token-anna"
            tokenPublicId = "pub-anna"
        }
        val config = ClientConfigRealmModel().apply { user = UserRealmModel().apply { id = "u-anna" } }
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
        component.userPreferences().setTenantConfigJson(
            """{"general":{"fqdn":"${server.domain()}"},"feature_flags":{"chats_v1":true,"group_chat":true}}"""
        )
        component.appPreferences().onboardingVideoShown = true
        component.appPreferences().onboardingTourShown = true
        // a device tells no connection that it was disconnected when the app unbinds it
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        // as at the process start: WorkManager and the androidx.startup initializers (home tabs, routes, share targets)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
    }

    // Job 29: the new-conversation screen lists the colleagues; tapping one opens the one-to-one
    // conversation with them. Job 27: its toolbar's archive item archives it.
    @Test
    fun tappedColleagueOpensTheOneToOneConversation() {
        host.command("open https://${server.domain()}/conversations/new")
        assertTrue(host.describeTop(), host.top() is ConversationCreateActivity)
        host.command("click Ben Meier")

        val conversationId = realm { it.where(Conversation::class.java).equalTo("userId", "u-ben").findFirst()!!.id }
        assertEquals(conversationId, shownConversation().conversationId)
        assertNotNull("archive in the conversation's menu", host.find("menubtn_archive", true))
        host.command("click menubtn_archive")
        assertTrue(api("GET", "conversations?folder=archive").contains("\"id\":$conversationId,"))
    }

    // Job 29: the search, once closed, gives the group button back above the colleagues.
    @Test
    fun groupButtonIsBackOnceTheSearchIsClosed() {
        host.command("open https://${server.domain()}/conversations/new")
        host.command("click search_button")
        host.command("type search_src_text Ben")
        host.command("click search_close_btn")
        host.command("click search_close_btn")
        host.command("click create_group_button")
        assertTrue(host.describeTop(), host.top() is GroupConversationCreateActivity)
    }

    // Job 29: a group is created with its name and the chosen members, then opened; a member is made admin, another
    // removed and no longer listed.
    @Test
    fun groupIsCreatedWithItsMembersAndOpened() {
        host.command("open https://${server.domain()}/conversations/new")
        host.command("click create_group_button")
        host.command("type group_name_edittext Lunch club")
        host.command("click Ben Meier")
        host.command("click Carla Rossi")
        host.command("click action_create")

        val group = realm { it.where(Conversation::class.java).equalTo("name", "Lunch club").findFirst()!!.let { c -> c.id to c.subtitle } }
        assertEquals(group.first, shownConversation().conversationId)
        assertEquals("3 members", group.second)

        // in the group's details (from its toolbar) anna makes Ben an admin: the member the server answers is kept
        assertNotNull("details in the group's menu", host.find("menubtn_details", true))
        host.command("click menubtn_details")
        assertTrue(host.describeTop(), host.top() is GroupConversationDetailsActivity)
        host.command("click Ben Meier")
        host.command("click Make admin")
        assertEquals("admin", realm { it.where(ConversationMember::class.java).equalTo("localId", "${group.first}_u-ben").findFirst()?.role })
        host.command("click Carla Rossi")
        host.command("click Remove from chat")
        assertNull("removed member listed", host.find("Carla Rossi", false))

        // muted for an hour, the group offers to unmute and says until when, also once the inbox has fetched it again
        val mutedUntil = { host.find("beekeeper_group_notification_settings", true)!!.findViewById<TextView>(R.id.icon_button_sub_text).text }
        host.command("click Mute notifications")
        host.command("click 1 hour")
        assertTrue(mutedUntil().toString(), host.find("Unmute notifications", false) != null && mutedUntil().startsWith("Muted until"))
        host.command("open https://${server.domain()}/conversations")
        host.command("click Lunch club")
        host.command("click menubtn_details")
        assertTrue(mutedUntil().toString(), host.find("Unmute notifications", false) != null && mutedUntil().startsWith("Muted until"))
        host.command("click Unmute notifications")
        assertNotNull(host.find("Mute notifications", false))
    }

    // Job 29: text shared from another app goes into the message box of the conversation picked for it; photos
    // shared there, once confirmed, reach the server in the order they were picked.
    @Test
    fun sharedTextAndPhotosGoIntoTheChosenConversation() {
        api("GET", "conversations/by_user/ben")
        host.command("share See you at noon")
        host.command("click Send message")
        assertTrue(host.describeTop(), host.top() is ConversationShareActivity)
        host.command("click Ben Meier")

        val conversationId = realm { it.where(Conversation::class.java).equalTo("userId", "u-ben").findFirst()!!.id }
        assertEquals(conversationId, shownConversation().conversationId)
        assertEquals("See you at noon", host.top()!!.findViewById<EditText>(R.id.beekeeper_messages_addmessage).text.toString())

        val photos = listOf("desk.png", "lobby.png", "stairs.png").map { File(context.cacheDir, it) }
        photos.forEach { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        host.command("share ${photos.joinToString(" ") { it.path }}")
        host.command("click Send message")
        host.command("click Ben Meier")
        repeat(3) { host.command("click menubtn_confirm_send") }
        val names = { JsonParser.parseString(api("GET", "conversations/$conversationId/messages")).asJsonArray.map { it.asJsonObject["media"].asJsonArray[0].asJsonObject["name"].asString } }
        repeat(10) { if (names().size < 3) host.settle() }
        assertEquals(listOf("stairs.png", "lobby.png", "desk.png"), names())
    }

    // Job 27: the Conversations tab lists the inbox from the server; one archived from the inbox
    // (long press, archive) leaves it and is in the archive on the server.
    @Test
    fun inboxListsConversationsAndArchivesOne() {
        api("GET", "conversations/by_user/ben")
        api("POST", "conversations", """{"name":"Team","user_ids":["u-ben","u-carla"]}""")
        host.command("open https://${server.domain()}/conversations")
        val inbox = host.find("list", true) as RecyclerView
        assertEquals(2, inbox.adapter!!.itemCount)

        host.command("hold Team")
        host.command("click menubtn_archive")
        assertEquals(1, inbox.adapter!!.itemCount)
        assertTrue(api("GET", "conversations?folder=archive").contains("\"name\":\"Team\""))
    }

    private fun shownConversation(): ConversationFragment {
        val screen = host.top() as ConversationActivity
        return screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as ConversationFragment
    }

    private fun <T> realm(read: (io.realm.Realm) -> T): T = RealmFactory(context).createInstance().use(read)

    /** A request of another client of anna's (the web app) to the backend. */
    private fun api(method: String, path: String, body: String? = null): String {
        val connection = backend.api("token-anna", method, path, body)
        assertEquals(200, connection.responseCode)
        return connection.inputStream.reader().readText()
    }

    @After
    fun endProcess() = TryApp.endProcess()
}
