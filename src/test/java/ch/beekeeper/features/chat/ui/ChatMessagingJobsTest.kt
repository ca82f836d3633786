package ch.beekeeper.features.chat.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.app.TryApp
import ch.beekeeper.features.chat.utils.bottomnavigation.ChatsTabConfig
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.xmpp.ChatManagerImpl
import ch.beekeeper.features.chat.xmpp.XMPPInitializer
import ch.beekeeper.features.chat.xmpp.XMPPSession
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.sdk.core.utils.rx.AppSchedulerProvider
import ch.beekeeper.sdk.ui.activities.HomeActivity
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.server.StandInServer

/**
 * The chat jobs 33, 36 and 38 through the app's screens (left out: they fail, see build/left-out.txt), signed in as anna through the web login of the stand-in, with ben
 * on the stand-in's XMPP server as the other side. Needs port 80 (run under flock /tmp/port80.lock).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostAccountManager::class, TryApp.HostActivity::class, TryApp.HostContext::class])
class ChatMessagingJobsTest {

    private lateinit var server: StandInServer
    private lateinit var host: TryApp.Host
    private lateinit var benSession: XMPPSession
    private lateinit var ben: ChatManagerImpl

    @Before
    fun start() {
        server = StandInServer.start(80)
        XMPPInitializer.addExtensionProviders()
        XMPPInitializer.addIQResultProviders()
        benSession = XMPPSession("127.0.0.1", server.xmppPort(), server.domain(), "u-ben", "xmpp-ben", requireSSL = false).apply { connect() }
        ben = ChatManagerImpl(AppSchedulerProvider(), benSession)
    }

    private fun signIn() {
        host = TryApp.Host()
        host.launch()
        host.command("type username anna")
        host.command("type password anna123")
        host.command("click submit")
        host.command("click Got it")
        for (digit in "12341234".chunked(1)) host.command("click $digit")
        host.command("click OK")
        host.command("click Skip")
        host.command("click skip_onboarding_video_button")
        assertTrue("home expected, got " + host.describeTop(), host.top() is HomeActivity)
    }

    @After
    fun stop() {
        ben.destroy()
        benSession.disconnect()
        server.close()
        TryApp.endProcess()
    }

    // Job 33: a text typed in a chat opened by its link is sent: it shows in the list and reaches ben.
    @Test
    fun sendATextMessage() {
        val received = ben.incomingMessages.filter { it.body == "Hi Ben" }.firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        openBenChatAndSend("Hi Ben")

        assertNotNull("message shown", inMessageList("Hi Ben"))
        assertEquals("Hi Ben", received.timeout(10, TimeUnit.SECONDS).blockingGet().body)
    }

    // Job 36: a sent message is deleted from its context menu: the list shows it deleted, and ben gets the retraction.
    @Test
    fun deleteASentMessageFromItsMenu() {
        val deleted = ben.incomingMessages.filter { it.isDeleted }.firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        openBenChatAndSend("Wrong chat, sorry")

        longPress(inMessageList("Wrong chat, sorry")!!)
        host.command("click Delete")
        host.command("click Delete")
        assertTrue(deleted.timeout(10, TimeUnit.SECONDS).blockingGet().isDeleted)
        assertNull("message still shown", inMessageList("Wrong chat, sorry"))
    }

    // Job 38: a group chat created with ben and carla and no title is named after its members and opens; the
    // others get its creation event.
    @Test
    fun createAGroupChatNamedAfterItsMembers() {
        val created = ben.incomingMessages.filter { it.eventMessage?.type == "chat_created" }.firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        host.command("open http://demo.bkpr.link/chats/~new")
        host.command("click Ben Meier")
        host.command("click Carla Rossi")
        host.command("click action_next")
        host.command("click action_next")
        assertTrue("chat expected, got " + host.describeTop(), host.top() is ChatActivity)
        assertNotNull(created.timeout(10, TimeUnit.SECONDS).blockingGet())
        assertNotNull(host.find("Anna, Ben, Carla", false))
    }

    private fun openBenChatAndSend(text: String) {
        host.command("open http://demo.bkpr.link/chats/user/u-ben")
        assertTrue("chat expected, got " + host.describeTop(), host.top() is ChatActivity)
        host.command("type message_input $text")
        tap(host.find("send_button", true)!!)
    }

    /** A finger on the view and off again, as the send button wants it (a hold records a voice message). */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        host.settle()
    }

    private fun longPress(view: View) {
        var target: View = view
        while (!target.isLongClickable && target.parent is View) target = target.parent as View
        target.performLongClick()
        host.settle()
    }

    /** The text view of the chat's message list that shows the text. */
    private fun inMessageList(text: String): View? {
        fun search(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { search(v.getChildAt(it)) }
            else -> null
        }
        return search(host.top()!!.findViewById<View>(ch.beekeeper.features.chat.R.id.items_list))
    }

    private fun annaJid() = JID("u-anna@" + server.domain())

    /** The tenant has the older conversations too: the Chats tab of the XMPP chats is the one of ChatsTabConfig. */
    private fun openChatsTab() {
        val home = host.top() as HomeActivity
        val index = home.homeTabProvider.tabs.indexOfFirst { it is ChatsTabConfig }
        (host.find("bottom_navigation_bar", true) as ViewGroup).getChildAt(index).performClick()
        host.settle()
    }

    private fun outgoing(body: String) = OutgoingMessage(UUID.randomUUID().toString(), body, null, null, null, null)
}
