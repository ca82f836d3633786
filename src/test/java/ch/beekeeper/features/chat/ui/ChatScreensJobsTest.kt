package ch.beekeeper.features.chat.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ch.beekeeper.app.TryApp
import ch.beekeeper.features.chat.dagger.modules.ChatModule
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton
import ch.beekeeper.features.chat.ui.chat.views.SentMessageBubbleView
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationActivity
import ch.beekeeper.features.chat.utils.bottomnavigation.ChatsTabConfig
import ch.beekeeper.features.chat.xmpp.ChatManager
import ch.beekeeper.features.chat.xmpp.ChatManagerImpl
import ch.beekeeper.features.chat.xmpp.XMPPInitializer
import ch.beekeeper.features.chat.xmpp.XMPPSession
import ch.beekeeper.features.chat.xmpp.dto.Attachment
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.utils.rx.AppSchedulerProvider
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.customviews.AvatarView
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.File
import java.net.Socket
import java.net.URL
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.jivesoftware.smack.ConnectionCreationListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPConnectionRegistry
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chatstates.ChatState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The chat jobs through the app's screens, signed in as anna through the web login of the stand-in, with ben
 * on the stand-in's XMPP server as the other side. Needs port 80 (run under flock /tmp/port80.lock).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = [TryApp.HostAccountManager::class, TryApp.HostActivity::class, TryApp.HostContext::class, TryApp.HostDownloadManager::class])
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

    // Job 32: a chat with a message stored while anna was away opens from the inbox with the message shown, and
    // the message is marked read on the server (ben gets the read receipt). Job 31: the Chats tab shows its red
    // dot while the chat is unread. Jobs 34 and 25: ben's file without a caption is there too, and a tap asks for its
    // download (the stand-in has no such file: the file then shows its download failed).
    @Test
    fun openAChatFromTheInboxAndReadIt() {
        val receipt = ben.messageReceiptStateUpdates.firstOrError().cache().also { it.subscribe({}, {}) }
        ben.sendMessage(annaJid(), false, outgoing("Lunch at noon?"))
        val file = JsonParser.parseString("""{"usage_type":"attachment_file","name":"notes.txt","url":"http://demo.bkpr.link/files/notes.txt"}""")
        ben.sendMessage(annaJid(), false, OutgoingMessage(UUID.randomUUID().toString(), null, null, Attachment(file.asJsonObject), null, null))
        signIn()
        val redDot = chatsTab().findViewById<View>(ch.beekeeper.sdk.ui.R.id.badge)
        TryApp.waitUntil(10_000) { redDot.visibility == View.VISIBLE }
        assertEquals("red dot on the Chats tab", View.VISIBLE, redDot.visibility)
        openChatsTab()

        host.command("click Ben Meier")
        assertTrue("chat expected, got " + host.describeTop(), host.top() is ChatActivity)
        assertNotNull("message shown", host.find("Lunch at noon?", false))
        assertEquals(MessageReceiptState.FULLY_READ, receipt.timeout(10, TimeUnit.SECONDS).blockingGet().state)
        host.command("click file_attachment")
        val icon = host.find("fileview_icon", true) as ImageView
        assertEquals("download failed", icon.context.getDrawable(ch.beekeeper.sdk.ui.R.drawable.ic_alert)!!.constantState, icon.drawable?.constantState)
    }

    // Job 39: the group chat's title opens its details, whose "Rename chat" renames it; the members get the new
    // title.
    @Test
    fun renameAGroupChatInItsDetails() {
        val renamed = ben.incomingMessages.filter { it.eventMessage?.type == "chat_title_changed" }.firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        host.command("open http://demo.bkpr.link/chats/g-team")
        host.command("click Team")
        assertTrue("details expected, got " + host.describeTop(), host.top() is ChatDetailsActivity)
        host.command("click Rename chat")
        host.command("type group_chat_rename_textbox Lunch team")
        host.command("click Rename")
        assertNotNull(renamed.timeout(10, TimeUnit.SECONDS).blockingGet())
        assertNotNull(host.find("Lunch team", false))
    }

    // Job 39: adding a participant, a search cleared by back goes on paging the whole people list to its end.
    @Test
    fun aClearedSearchPagesThePeopleToAdd() {
        for (i in 1..45) backend.api("token-anna", "POST", "users", """{"name":"m$i","display_name":"Member ${"%02d".format(i)}"}""").responseCode
        signIn()
        host.command("open http://demo.bkpr.link/chats/g-team")
        host.command("click Team")
        host.command("click Add participant")
        host.command("click action_search")
        host.command("type search_src_text Member")
        host.command("back")
        repeat(4) { host.command("scroll items_list 20000") }
        assertNotNull("last member listed", host.find("Member 45", false))
    }

    // Job 37: the bot's custom keyboard replaces the text input and its progress shows; while the bot has the user
    // wait, a spinner shows; a later text-only addon brings the text input back without attachments or spinner.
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
        val message = Rect().also { inMessageList("How was your day?")!!.getGlobalVisibleRect(it) }
        val bar = Rect().also { host.find("chat_progress_bar", true)!!.getGlobalVisibleRect(it) }
        assertTrue("newest message above the bar", message.bottom <= bar.top)

        botSays("One moment.", addon("await_incoming_message", "{}"))
        settleUntil { host.find("loading_spinner", true) != null }
        assertNotNull("spinner shown", host.find("loading_spinner", true))
        botSays("Tell me more.", addon("text_only_input", "{}"))
        settleUntil { host.find("message_input", true) != null }
        assertNull("keyboard gone", host.find("Great", false))
        assertNotNull("text input back", host.find("message_input", true))
        assertNull("no attachments", host.find("attachment_button", true))
        assertNull("no progress", host.find("chat_progress_bar", true))
        assertNull("no spinner", host.find("loading_spinner", true))
    }

    // Jobs 34 and 40: two files picked in a chat open the confirmation screen, are uploaded to the server, and go
    // to ben as two messages with the files once sent from there: each once, however the sending runs meet.
    @Test
    fun sendFilesFromTheConfirmationScreen() {
        val received = CopyOnWriteArrayList<Message>()
        ben.incomingMessages.filter { it.fileAttachment != null }.subscribe { received.add(it) }
        signIn()
        val cache = RuntimeEnvironment.getApplication().cacheDir
        val agenda = File(cache, "agenda.txt").apply { writeText("1. Lunch") }
        val minutes = File(cache, "minutes.txt").apply { writeText("Lunch at noon") }
        host.command("pick ${agenda.path} ${minutes.path}")

        host.command("open http://demo.bkpr.link/chats/user/u-ben")
        assertTrue("chat expected, got " + host.describeTop(), host.top() is ChatActivity)
        host.command("click attachment_button")
        host.command("click File")
        assertTrue("confirmation expected, got " + host.describeTop(), host.top() is SendFilesConfirmationActivity)
        assertNotNull("remove button", host.find("Remove", false))
        host.command("click send_button")

        assertTrue("back in the chat, got " + host.describeTop(), host.top() is ChatActivity)
        // until the sending runs are done and what they sent has arrived
        val workManager = WorkManager.getInstance(host.top()!!)
        TryApp.waitUntil(30_000) {
            received.size >= 2 && workManager.getWorkInfosByTag("message-sending-worker").get().all { it.state.isFinished }
        }
        host.settle()
        val files = received.map { it.fileAttachment!!.payload.asJsonObject }
        assertEquals(listOf("agenda.txt", "minutes.txt"), files.map { it.get("name").asString }.sorted())
        assertEquals("1. Lunch", URL(files.single { it.get("name").asString == "agenda.txt" }.get("url").asString).readText())
        assertTrue("file drawn with its name", (inMessageList("agenda.txt")?.width ?: 0) > 0)
    }

    // Job 34: a file at the tenant's size limit, picked in a chat, shows on the confirmation screen why it cannot go.
    @Test
    fun aFileTooBigSaysSoOnTheConfirmationScreen() {
        signIn()
        val big = File(RuntimeEnvironment.getApplication().cacheDir, "big.bin").apply { java.io.RandomAccessFile(this, "rw").use { it.setLength(100L * 1024 * 1024) } }
        host.command("pick ${big.path}")
        host.command("open http://demo.bkpr.link/chats/user/u-ben")
        host.command("click attachment_button")
        host.command("click File")
        assertTrue("confirmation expected, got " + host.describeTop(), host.top() is SendFilesConfirmationActivity)
        assertNotNull("reason shown", host.find("The file is too big", false))
    }

    // Job 34: photos picked from the gallery are sent from their confirmation screen without a caption: they reach ben
    // and are drawn in the chat at a size. There the selected thumbnail shows inside its frame, and the remove button
    // its icon.
    @Test
    fun sendAPhotoWithoutACaption() {
        val received = ben.incomingMessages.filter { it.fileAttachment != null }.firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        val photos = listOf("beach.png", "dunes.png").map { File(RuntimeEnvironment.getApplication().cacheDir, it) }
        photos.forEach { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        host.command("pick ${photos.joinToString(" ") { it.path }}")

        host.command("open http://demo.bkpr.link/chats/user/u-ben")
        host.command("click attachment_button")
        host.command("click Gallery")
        assertTrue("confirmation expected, got " + host.describeTop(), host.top() is SendPhotoConfirmationActivity)
        assertNotNull("remove icon", (host.find("Remove photo", false) as ImageView?)?.drawable)
        val frame = host.find("selected_stroke", true)!!
        val drawn = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888).also { frame.draw(Canvas(it)) }
        assertEquals("photo seen inside its frame", 0, Color.alpha(drawn.getPixel(frame.width / 2, frame.height / 2)))
        host.command("click send_button")

        assertNotNull("photo reached ben", received.timeout(10, TimeUnit.SECONDS).blockingGet())
        settleUntil { (host.find("message_photo", true)?.height ?: 0) > 0 }
        val shown = host.find("message_photo", true)
        assertTrue("photo drawn", shown != null && shown.width > 0 && shown.height > 0 && shown.getGlobalVisibleRect(Rect()))
    }

    // Job 33: a text typed in a chat opened by its link is sent: it shows in the list, drawn in its bubble, and
    // reaches ben. The composer's Format option shows the formatting buttons.
    @Test
    fun sendATextMessage() {
        val received = ben.incomingMessages.filter { it.body == "Hi Ben" }.firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        openBenChatAndSend("Hi Ben")

        val shown = inMessageList("Hi Ben")
        assertNotNull("message shown", shown)
        assertTrue("message drawn", shown!!.height > 0 && shown.getGlobalVisibleRect(Rect()))
        assertEquals("Hi Ben", received.timeout(10, TimeUnit.SECONDS).blockingGet().body)

        // ben types: the typing row shows his avatar
        ben.sendTypingNotification(TypingNotification.UserChatTypingNotification(annaJid(), ChatState.composing))
        settleUntil { ((host.find("typing_avatars", true) as ViewGroup?)?.childCount ?: 0) > 0 }
        val avatar = (host.find("typing_avatars", true) as ViewGroup?)?.getChildAt(0)
        assertTrue("typing avatar drawn", avatar is AvatarView && avatar.width > 0 && avatar.getGlobalVisibleRect(Rect()))

        host.command("click attachment_button")
        host.command("click Format")
        assertNotNull("formatting buttons shown", host.find("tag_image_button", true))
        host.command("click Close")
        assertNull("formatting buttons closed", host.find("tag_image_button", true))
    }

    // Job 33: the draft replaced by a longer text in one edit while the cursor sits at its start (tapped there), then
    // all of it made bold in the composer: ben gets it in bold.
    @Test
    fun aDraftReplacedWithTheCursorAtItsStartIsMadeBold() {
        val received = ben.incomingMessages.firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        host.command("open http://demo.bkpr.link/chats/user/u-ben")
        host.command("type message_input hi")
        val input = host.find("message_input", true) as EditText
        input.setSelection(0)
        host.command("type message_input hello world")
        input.setSelection(0, input.length())
        host.command("click attachment_button")
        host.command("click Format")
        host.command("click tag_image_button")
        host.command("click Send message")
        assertEquals("<b>hello world</b>", received.timeout(10, TimeUnit.SECONDS).blockingGet().body)
    }

    // Job 36: a sent message is deleted from its context menu: the list shows it deleted, and ben gets the retraction.
    @Test
    fun deleteASentMessageFromItsMenu() {
        val deleted = ben.events.ofType(ChatManager.Event.MessageDeleted::class.java).firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        openBenChatAndSend("Wrong chat, sorry")

        host.command("hold Wrong chat, sorry")
        host.command("click Delete")
        host.command("click Delete")
        assertEquals(annaJid(), deleted.timeout(10, TimeUnit.SECONDS).blockingGet().sender)
        assertNull("message still shown", inMessageList("Wrong chat, sorry"))
    }

    // Job 36: a message sent while the chat is offline (its connection cut as when the network goes, and not coming
    // back meanwhile) shows as not sent: the sending mark, not the sent one.
    @Test
    fun aMessageSentWhileOfflineShowsAsNotSent() {
        val connections = CopyOnWriteArrayList<XMPPConnection>()
        val created = ConnectionCreationListener { connections += it }
        XMPPConnectionRegistry.addConnectionCreationListener(created)
        signIn()
        XMPPConnectionRegistry.removeConnectionCreationListener(created)
        val monitor = host.top()!!.provideChatComponent().xmppConnectionMonitor()
        settleUntil { monitor.isConnected }
        val connection = connections.last() as XMPPTCPConnection
        ReconnectionManager.getInstanceFor(connection).disableAutomaticReconnection()
        ReflectionHelpers.getField<Socket>(connection, "socket").apply { setSoLinger(true, 0) }.close()
        settleUntil { !monitor.isConnected }
        openBenChatAndSend("Are you there?")

        var bubble = inMessageList("Are you there?") as View
        while (bubble !is SentMessageBubbleView) bubble = bubble.parent as View
        val mark = bubble.findViewById<ImageView>(ch.beekeeper.features.chat.R.id.message_receipt_state)
        assertEquals("the sending mark", bubble.context.getDrawable(ch.beekeeper.features.chat.R.drawable.ic_message_sending)!!.constantState, mark.drawable?.constantState)
    }

    // Jobs 30, 40: with the network off, "No connection" shows over a chat full of messages, drawn as by itself.
    @Test
    fun noConnectionShowsOverAFullChat() {
        repeat(30) { ben.sendMessage(annaJid(), false, outgoing("Message $it")) }
        signIn()
        host.command("open http://demo.bkpr.link/chats/user/u-ben")
        settleUntil { inMessageList("Message 29") != null }
        host.command("network off")
        val indicator = host.find("offline_indicator", true)!!
        val shown = indicator.isShown
        val root = indicator.parent as View
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val alone = Bitmap.createBitmap(indicator.width, indicator.height, Bitmap.Config.ARGB_8888).also { indicator.draw(Canvas(it)) }
        // the device's network is the process's: on again for the next test's ben
        host.command("network on")
        assertTrue("indicator shown", shown)
        val covered = (0 until indicator.height).count { y -> (0 until indicator.width).any { x -> alone.getPixel(x, y) != drawn.getPixel(indicator.left + x, indicator.top + y) } }
        assertEquals("lines of the indicator covered", 0, covered)
    }

    // Job 40: on connecting, the app syncs the chats in the background: its sync worker runs and stores the
    // message ben sent while anna was away.
    @Test
    fun backgroundSyncStoresWhatCameWhileAway() {
        ben.sendMessage(annaJid(), false, outgoing("Sent while you were away"))
        signIn()

        val workManager = WorkManager.getInstance(host.top()!!)
        settleUntil { workManager.getWorkInfosByTag("chat-sync-worker").get().any { it.state == WorkInfo.State.SUCCEEDED } }
        assertTrue("sync ran", workManager.getWorkInfosByTag("chat-sync-worker").get().any { it.state == WorkInfo.State.SUCCEEDED })
        val app = host.top()!!.application
        val messages = ChatModule.provideMessageDAO(RealmFactory(app), RealmTransactionHandler(app)).getMessages(ChatId.UserChatId("u-ben"), ChatsRealmType.MAIN)
        assertEquals(listOf("Sent while you were away"), messages.blockingGet().map { it.body })
    }

    // Job 30: the chat connection is kept only while the app is in the foreground: the home key ends it, a message
    // ben sends meanwhile waits on the server, and the app, back from the launcher, connects again and shows it.
    @Test
    fun theChatConnectionIsKeptOnlyInTheForeground() {
        signIn()
        val monitor = host.top()!!.provideChatComponent().xmppConnectionMonitor()
        settleUntil { monitor.isConnected }
        host.command("home")
        settleUntil { !monitor.isConnected }
        assertFalse("connected in the background", monitor.isConnected)
        ben.sendMessage(annaJid(), false, outgoing("Sent while the app was away"))
        host.command("launch")
        settleUntil { monitor.isConnected }
        assertTrue("connected back in the foreground", monitor.isConnected)
        openChatsTab()
        settleUntil { host.find("Sent while the app was away", false) != null }
        assertNotNull(host.find("Sent while the app was away", false))
    }

    private fun settleUntil(millis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) host.settle()
    }

    // Job 38: from the screen that starts a one-to-one chat, a group chat created with ben and carla and no title
    // is named after its members and opens; the others get its creation event.
    @Test
    fun createAGroupChatNamedAfterItsMembers() {
        val created = ben.incomingMessages.filter { it.eventMessage?.type == "chat_created" }.firstOrError().cache().also { it.subscribe({}, {}) }
        signIn()
        host.command("open http://demo.bkpr.link/chats/user/~new")
        host.command("click create_group_button")
        host.command("click Ben Meier")
        host.command("click Carla Rossi")
        host.command("click action_next")
        host.command("click action_next")
        assertTrue("chat expected, got " + host.describeTop(), host.top() is ChatActivity)
        assertNotNull(created.timeout(10, TimeUnit.SECONDS).blockingGet())
        assertNotNull(host.find("Anna, Ben, Carla", false))
    }

    // Job 35: holding the chat's record button for 4 s records through the app's Opus recorder (the runner's
    // microphone): the composer shows the recording to play, the voice message sent after a text is uploaded as an
    // Ogg Opus file of the hold's length, reaches ben, is drawn in the list and plays from it to its end.
    @Test
    fun recordAVoiceMessageSendItAndPlayIt() {
        val received = ben.incomingMessages.filter { it.fileAttachment != null }.firstOrError().cache().also { it.subscribe({}, {}) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        signIn()
        openBenChatAndSend("Listen to this")
        // the first hold asks for the microphone (allowed); the second records
        host.command("hold send_button")
        host.command("hold send_button 4")
        assertTrue("recording shown to play", (host.find("recording_player", true)?.height ?: 0) > 0)
        host.command("click send_button")

        val file = received.timeout(10, TimeUnit.SECONDS).blockingGet().fileAttachment!!.payload.asJsonObject
        assertEquals("audio/opus", file.get("media_type").asString)
        // the recording runs from the moment the press becomes a hold (the long-press timeout) until the finger lifts
        val millis = TryApp.Host.oggOpusMillis(URL(file.get("url").asString).readBytes())
        assertTrue("recorded $millis ms", millis in 3000..4000)

        val shown = host.find("voice_recording_play_button", true)
        assertTrue("voice message drawn", shown != null && shown.height > 0 && shown.getGlobalVisibleRect(Rect()))
        host.command("click voice_recording_play_button")
        settleUntil(20_000) { players.any { it.state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED } }
        val played = players.single { it.state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED }
        assertEquals(millis.toInt(), played.durationRaw)
        assertFalse("shown as played", (host.find("voice_recording_play_button", true) as MessageVoiceRecordingPlayButton).isPaused)
    }

    private fun annaJid() = JID("u-anna@" + backend.server.domain())

    /** The tenant has the older conversations too: the Chats tab of the XMPP chats is the one of ChatsTabConfig. */
    private fun openChatsTab() {
        chatsTab().performClick()
        host.settle()
    }

    private fun chatsTab(): View {
        val home = host.top() as HomeActivity
        val index = home.homeTabProvider.tabs.indexOfFirst { it is ChatsTabConfig }
        return (host.find("bottom_navigation_bar", true) as ViewGroup).getChildAt(index)
    }

    private fun outgoing(body: String) = OutgoingMessage(UUID.randomUUID().toString(), body, null, null, null, null)

    private fun addon(type: String, data: String) = ChatStateAddon(type, JsonParser.parseString(data).asJsonObject)

    private fun botSays(text: String, vararg addons: ChatStateAddon) {
        ben.sendMessage(annaJid(), false, OutgoingMessage(UUID.randomUUID().toString(), text, null, null, addons.toList(), null))
        host.settle()
    }

    private fun openBenChatAndSend(text: String) {
        host.command("open http://demo.bkpr.link/chats/user/u-ben")
        assertTrue("chat expected, got " + host.describeTop(), host.top() is ChatActivity)
        host.command("type message_input $text")
        host.command("click Send message")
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
