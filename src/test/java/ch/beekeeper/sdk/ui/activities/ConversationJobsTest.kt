package ch.beekeeper.sdk.ui.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.app.TryApp
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.customviews.MediumView
import ch.beekeeper.sdk.ui.customviews.ReceivedMessageBubbleView
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs 28 and 29 against the stand-in backend's legacy conversation endpoints (port 80, the
 * tenant's http port: run under `flock /tmp/port80.lock`); realtime messages come through the
 * stand-in's PubNub (its default origin resolved to this machine by the hosts file).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TryApp.HostContext::class])
@RunWith(RobolectricTestRunner::class)
class ConversationJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var host: TryApp.Host

    @Before
    fun signIn() {
        host = TryApp.Host()
        TryApp.HostContext.host = host
        val credentials = UIComponentProvider.get(context).beekeeperCredentials()
        credentials.domainName = backend.server.domain()
        credentials.token = "token-anna"
        credentials.tokenPublicId = "public-anna"
        // the client config as the app fetches it: the user and their update channel
        val config = UIComponentProvider.get(context).beekeeperClient().config.getClientConfig().execute().body()!!
        RealmTransactionHandler(context).commit(CreateOrUpdateTransaction(config)).blockingAwait()
        UIComponentProvider.get(context).userPreferences().setTenantConfigJson(
            "{\"general\":{\"fqdn\":\"${backend.server.domain()}\"},\"integrations\":{\"pubnub\":{\"subscribe_key\":\"sub-c-standin\"}}," +
                "\"feature_flags\":{\"file_upload_in_chats\":true,\"file_upload_on_mobile\":true}}"
        )
        // a device tells no connection that it was disconnected when the app unbinds it
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        // as at the process start: WorkManager and the androidx.startup initializers (the app's foreground tracking)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
    }

    @After
    fun endProcess() = TryApp.endProcess()

    // Job 28: two messages typed in a conversation are queued, sent by the sending service, stored as
    // the server's messages and shown in the order typed; ben's message reaches the open conversation
    // on the update channel.
    @Test
    fun sentMessageReachesTheServerAndRealtimeMessageIsListed() {
        val screen = Robolectric.buildActivity(
            ConversationActivity::class.java,
            ConversationActivity.IntentBuilder("ben").build(context)
        ).setup().get()
        val conversationId = eventually { realm { it.where(Conversation::class.java).equalTo("userId", "u-ben").findFirst()?.id } }

        // the device loses its network
        host.command("network off")
        host.command("type beekeeper_messages_addmessage Hi Ben")
        host.command("click beekeeper_messages_addmessage_button")
        host.command("type beekeeper_messages_addmessage Are you there?")
        host.command("click beekeeper_messages_addmessage_button")
        // without a network the messages wait
        assertEquals(listOf("Hi Ben", "Are you there?"), realm { r -> r.where(PendingMessage::class.java).findAll().map { it.text } })

        // the network comes back
        host.command("network on")
        // the open conversation starts the sending service every 10 s (ConversationFragment.setupMessageSending):
        // the message goes at the next of these, up to 10 s after the network came up
        eventually(seconds = 10 + 10) { realm { it.where(PendingMessage::class.java).findAll().size == 0 }.takeIf { it } }
        assertEquals(setOf("Hi Ben", "Are you there?"), messageTexts(conversationId).toSet())
        // sent in the same second (the server's dates have whole seconds), they show in the order they were typed
        host.settle()
        assertTrue("sent messages reversed", top("Hi Ben") < top("Are you there?"))

        // ben answers from his own client; the conversation stays open, nothing fetches it again, and anna is at the
        // runner's prompt until it is stored (at most 20 s): her device takes it as it comes, at no command of hers
        val ben = backend.api("token-ben", "POST", "conversations/$conversationId/messages", "{\"text\":\"Hello Anna\",\"uuid\":\"ben-1\"}")
        assertEquals(200, ben.responseCode)
        val lines = LinkedBlockingQueue<String>()
        thread {
            val end = System.currentTimeMillis() + 20_000
            while (messageTexts(conversationId).size < 3 && System.currentTimeMillis() < end) Thread.sleep(200)
            lines.add("tree")
        }
        host.next(lines)
        assertEquals(setOf("Hello Anna", "Hi Ben", "Are you there?"), messageTexts(conversationId).toSet())
        // Job 27: the stored conversation, which the inbox lists, follows: its last message
        eventually { realm { it.where(Conversation::class.java).equalTo("id", conversationId).findFirst()?.snippet }?.takeIf { it == "Hello Anna" } }
        val list = screen.findViewById<RecyclerView>(R.id.beekeeper_messages_list)
        assertTrue(list.adapter!!.itemCount >= 3)
        // the received message shows, without a spinner: nothing of it is uploading
        host.settle()
        assertNotNull(host.find("Hello Anna", false))
        assertNull("spinner by a message", host.find("beekeeper_message_upload_progress", true))
        // and a file of ben's without text: the stored conversation names it as its last message
        assertEquals(200, backend.api("token-ben", "POST", "conversations/$conversationId/messages", "{\"files\":[{\"id\":1,\"name\":\"menu.pdf\"}],\"uuid\":\"ben-2\"}").responseCode)
        eventually { realm { it.where(Conversation::class.java).equalTo("id", conversationId).findFirst()?.snippet }?.takeIf { it == "menu.pdf" } }
    }

    // Job 24: a file picked in a conversation is sent from its confirmation screen; anna's own message shows its
    // name, in a colour apart from what is drawn behind it.
    @Test
    fun aSentFileShowsItsName() {
        host.open(ConversationActivity.IntentBuilder("ben").build(context))
        host.command("pick " + File(context.cacheDir, "report.txt").apply { writeText("quarterly numbers") }.path)
        eventually { host.find("beekeeper_messages_add_attachment_button", true) }
        host.command("click beekeeper_messages_add_attachment_button")
        host.command("click menubtn_confirm_send")
        val name = eventually { host.find("report.txt", false) }
        val screen = Bitmap.createBitmap(name.rootView.width, name.rootView.height, Bitmap.Config.ARGB_8888).also { name.rootView.draw(Canvas(it)) }
        val area = Rect().also { name.getGlobalVisibleRect(it) }
        val pixels = (area.left until area.right).flatMap { x -> (area.top until area.bottom).map { screen.getPixel(x, it) } }
        assertTrue("name drawn apart from its background", pixels.any { abs(Color.luminance(it) - Color.luminance(pixels[0])) > 0.2f })
    }

    // Jobs 5, 28: a link in ben's message, pressed and slid off before the finger lifts, opens at the next tap.
    @Test
    fun aLinkLeftByTheFingerOpensAtTheNextTap() {
        val conversation = JsonParser.parseString(backend.api("token-ben", "GET", "conversations/by_user/anna", null).inputStream.reader().readText())
        backend.api("token-ben", "POST", "conversations/${conversation.asJsonObject["id"].asInt}/messages", "{\"text\":\"http://demo.bkpr.link/posts/101 is the post\",\"uuid\":\"ben-link\"}").responseCode
        host.open(ConversationActivity.IntentBuilder("ben").build(context))
        val text = eventually { host.find("http://demo.bkpr.link/posts/101 is the post", false) as TextView? }
        val at = { offset: Int -> floatArrayOf(text.totalPaddingLeft + text.layout.getPrimaryHorizontal(offset) + 1, text.totalPaddingTop + text.layout.getLineBaseline(text.layout.getLineForOffset(offset)) - 2f) }
        val down = SystemClock.uptimeMillis()
        for ((action, offset) in listOf(MotionEvent.ACTION_DOWN to 5, MotionEvent.ACTION_MOVE to text.text.length - 2, MotionEvent.ACTION_UP to text.text.length - 2)) {
            val (x, y) = at(offset)
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { text.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        host.command("click http://demo.bkpr.link/posts/101")
        assertTrue("post expected, got " + host.describeTop(), host.top() is StreamPostActivity)
    }

    // Jobs 26, 28: where the tenant has voice messages off, holding the send button with nothing typed records nothing.
    @Test
    fun holdingSendRecordsNothingWithVoiceMessagesOff() {
        host.open(ConversationActivity.IntentBuilder("ben").build(context))
        eventually { host.find("beekeeper_messages_addmessage_button", true) }
        host.command("hold beekeeper_messages_addmessage_button")
        host.command("hold beekeeper_messages_addmessage_button 2")
        assertNotNull("text field kept", host.find("beekeeper_messages_addmessage", true))
    }

    // Jobs 25, 28: a bubble shown again for a message with fewer photos keeps an empty photo tile, which takes a tap.
    @Test
    fun anEmptyPhotoTileOfAShownAgainBubbleTakesATap() {
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.IntentBuilder("ben").build(context)).setup().get()
        val bubble = ReceivedMessageBubbleView(screen).apply { glide = Glide.with(screen) }
        val media = listOf(1, 2).map { MediumRealmModel().apply { id = it; url = "http://demo.bkpr.link/files/photo$it.png" } }
        val provider = object : MediumView.PhotoProvider { override val photos = media }
        bubble.setPhotos(media, provider)
        bubble.setPhotos(media.take(1), provider)
        val tiles = bubble.findViewById<ViewGroup>(R.id.beekeeper_message_photo_list)
        tiles.getChildAt(1).findViewById<View>(R.id.beekeeper_photoview_imageview).performClick()
    }

    /** Lets the app work until [value] has one (at most [seconds]). */
    private fun <T : Any> eventually(seconds: Int = 10, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            host.settle()
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    /** Where the text's view is on the screen, from its top. */
    private fun top(text: String) = IntArray(2).also { host.find(text, false)!!.getLocationOnScreen(it) }[1]

    private fun messageTexts(conversationId: Int) = realm { r ->
        r.where(Message::class.java).equalTo(Message.FIELD_CONVERSATION_ID, conversationId).findAll()
            .sortedByDescending { it.created }.map { it.text }
    }

    private fun <T> realm(read: (io.realm.Realm) -> T): T = RealmFactory(context).createInstance().use(read)

    companion object {
        @ClassRule @JvmField val backend = TryApp.Backend()
    }
}
