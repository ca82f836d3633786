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
 * The chat jobs through the app's screens, signed in as anna through the web login of the stand-in, with ben
 * on the stand-in's XMPP server as the other side. Needs port 80 (run under flock /tmp/port80.lock).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostAccountManager::class, TryApp.HostActivity::class, TryApp.HostContext::class])
class ChatScreensJobsTest {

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

    // Job 31: the Chats tab opens the chats inbox with its own toolbar (search) and list.
    @Test
    fun chatsTabOpensTheInbox() {
        signIn()
        openChatsTab()
        assertNotNull(host.find("items_list", true))
        assertNotNull(host.find("menubtn_search", true))
    }

    // Job 32: a chat with a message stored while anna was away opens from the inbox with the message shown, and
    // the message is marked read on the server (ben gets the read receipt).
    @Test
    fun openAChatFromTheInboxAndReadIt() {
        val receipt = ben.messageReceiptStateUpdates.firstOrError().cache().also { it.subscribe({}, {}) }
        ben.sendMessage(annaJid(), false, outgoing("Lunch at noon?"))
        signIn()
        openChatsTab()

        host.command("click Ben Meier")
        assertTrue("chat expected, got " + host.describeTop(), host.top() is ChatActivity)
        assertNotNull("message shown", host.find("Lunch at noon?", false))
        assertEquals(MessageReceiptState.FULLY_READ, receipt.timeout(10, TimeUnit.SECONDS).blockingGet().state)
    }

    // Job 39: the group chat's details rename it; the members get the new title.
    @Test
    fun renameAGroupChatInItsDetails() {
        val renamed = ben.incomingMessages.filter { it.eventMessage?.type == "chat_title_changed" }.firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        host.command("open http://demo.bkpr.link/chats/g-team/details")
        host.command("click rename_chat")
        host.command("type group_chat_rename_textbox Lunch team")
        host.command("click Rename")
        assertNotNull(renamed.timeout(10, TimeUnit.SECONDS).blockingGet())
        assertNotNull(host.find("Lunch team", false))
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
