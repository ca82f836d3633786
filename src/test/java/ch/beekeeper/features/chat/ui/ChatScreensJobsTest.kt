package ch.beekeeper.features.chat.ui

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ch.beekeeper.app.TryApp
import ch.beekeeper.features.chat.dagger.modules.ChatModule
import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity
import ch.beekeeper.features.chat.utils.bottomnavigation.ChatsTabConfig
import ch.beekeeper.features.chat.xmpp.ChatManager
import ch.beekeeper.features.chat.xmpp.ChatManagerImpl
import ch.beekeeper.features.chat.xmpp.XMPPInitializer
import ch.beekeeper.features.chat.xmpp.XMPPSession
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.utils.rx.AppSchedulerProvider
import ch.beekeeper.sdk.ui.activities.HomeActivity
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The chat jobs through the app's screens, signed in as anna through the web login of the stand-in, with ben
 * on the stand-in's XMPP server as the other side. Needs port 80 (run under flock /tmp/port80.lock).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostAccountManager::class, TryApp.HostActivity::class, TryApp.HostContext::class])
class ChatScreensJobsTest {

    @get:Rule val backend = TryApp.Backend()
    private lateinit var host: TryApp.Host
    private lateinit var benSession: XMPPSession
    private lateinit var ben: ChatManagerImpl

    @Before
    fun start() {
        XMPPInitializer.addExtensionProviders()
        XMPPInitializer.addIQResultProviders()
        benSession = XMPPSession("127.0.0.1", backend.server.xmppPort(), backend.server.domain(), "u-ben", "xmpp-ben", requireSSL = false).apply { connect() }
        ben = ChatManagerImpl(AppSchedulerProvider(), benSession)
    }

    private fun signIn() {
        host = TryApp.Host().also { it.signIn("anna", "anna123") }
    }

    @After
    fun stop() {
        ben.destroy()
        benSession.disconnect()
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

    // Job 37: the bot's custom keyboard replaces the text input and its progress shows; a later text-only addon
    // brings the text input back without attachments.
    @Test
    fun aBotSetsTheKeyboardProgressAndInputOfItsChat() {
        signIn()
        botSays("How was your day?",
            addon("input_options", """{"prompt":"Pick one","options":[{"prompt":"Great"},{"prompt":"So-so"}]}"""),
            addon("progress", """{"percentage":40}"""))
        host.command("open http://demo.bkpr.link/chats/user/u-ben")
        assertTrue("chat expected, got " + host.describeTop(), host.top() is ChatActivity)

        assertNotNull("keyboard option shown", host.find("Great", false))
        assertNull("text input hidden", host.find("message_input", true))
        assertEquals(40, (host.find("chat_progress_bar", true) as ProgressBar).progress)

        botSays("Tell me more.", addon("text_only_input", "{}"))
        assertNull("keyboard gone", host.find("Great", false))
        assertNotNull("text input back", host.find("message_input", true))
        assertNull("no attachments", host.find("attachment_button", true))
        assertNull("no progress", host.find("chat_progress_bar", true))
    }

    // Job 34: a file picked in a chat opens the confirmation screen, is uploaded to the server, and goes to ben as
    // a message with the file once sent from there.
    @Test
    fun sendAFileFromTheConfirmationScreen() {
        val received = ben.incomingMessages.filter { it.fileAttachment != null }.firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "agenda.txt").apply { writeText("1. Lunch") }
        host.outsideAnswer = java.util.function.Function { Intent().setData(Uri.fromFile(picked)) }

        host.command("open http://demo.bkpr.link/chats/user/u-ben")
        assertTrue("chat expected, got " + host.describeTop(), host.top() is ChatActivity)
        host.command("click attachment_button")
        // the sheet's "File" (the attachment button is labelled so too)
        host.command("click File[2]")
        assertTrue("confirmation expected, got " + host.describeTop(), host.top() is SendFilesConfirmationActivity)
        tap(host.find("send_button", true)!!)

        assertTrue("back in the chat, got " + host.describeTop(), host.top() is ChatActivity)
        val file = received.timeout(10, TimeUnit.SECONDS).blockingGet().fileAttachment!!.payload.asJsonObject
        assertEquals("agenda.txt", file.get("name").asString)
        assertEquals("1. Lunch", URL(file.get("url").asString).readText())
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
        val deleted = ben.events.ofType(ChatManager.Event.MessageDeleted::class.java).firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        openBenChatAndSend("Wrong chat, sorry")

        longPress(inMessageList("Wrong chat, sorry")!!)
        host.command("click Delete")
        host.command("click Delete")
        assertEquals(annaJid(), deleted.timeout(10, TimeUnit.SECONDS).blockingGet().sender)
        assertNull("message still shown", inMessageList("Wrong chat, sorry"))
    }

    // Job 40: on connecting, the app syncs the chats in the background: its sync worker runs and stores the
    // message ben sent while anna was away.
    @Test
    fun backgroundSyncStoresWhatCameWhileAway() {
        ben.sendMessage(annaJid(), false, outgoing("Sent while you were away"))
        signIn()

        val workManager = WorkManager.getInstance(host.top()!!)
        val deadline = System.currentTimeMillis() + 10_000
        while (workManager.getWorkInfosByTag("chat-sync-worker").get().none { it.state == WorkInfo.State.SUCCEEDED } && System.currentTimeMillis() < deadline) host.settle()
        assertTrue("sync ran", workManager.getWorkInfosByTag("chat-sync-worker").get().any { it.state == WorkInfo.State.SUCCEEDED })
        val app = host.top()!!.application
        val messages = ChatModule.provideMessageDAO(RealmFactory(app), RealmTransactionHandler(app)).getMessages(ChatId.UserChatId("u-ben"), ChatsRealmType.MAIN)
        assertEquals(listOf("Sent while you were away"), messages.blockingGet().map { it.body })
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

    private fun annaJid() = JID("u-anna@" + backend.server.domain())

    /** The tenant has the older conversations too: the Chats tab of the XMPP chats is the one of ChatsTabConfig. */
    private fun openChatsTab() {
        val home = host.top() as HomeActivity
        val index = home.homeTabProvider.tabs.indexOfFirst { it is ChatsTabConfig }
        (host.find("bottom_navigation_bar", true) as ViewGroup).getChildAt(index).performClick()
        host.settle()
    }

    private fun outgoing(body: String) = OutgoingMessage(UUID.randomUUID().toString(), body, null, null, null, null)

    private fun addon(type: String, data: String) = ChatStateAddon(type, JsonParser.parseString(data).asJsonObject)

    private fun botSays(text: String, vararg addons: ChatStateAddon) {
        ben.sendMessage(annaJid(), false, OutgoingMessage(UUID.randomUUID().toString(), text, null, null, addons.toList(), null))
        host.settle()
    }

    /** A finger on the view and off again, as the send button wants it (a hold records a voice message). */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        host.settle()
    }

    private fun openBenChatAndSend(text: String) {
        host.command("open http://demo.bkpr.link/chats/user/u-ben")
        assertTrue("chat expected, got " + host.describeTop(), host.top() is ChatActivity)
        host.command("type message_input $text")
        tap(host.find("send_button", true)!!)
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
}
