/*
 * Runs the chat feature end to end against a local server that each test starts: two XMPP
 * sessions, u-anna and u-ben, each wrapped in a ChatManagerImpl, with repositories and use cases
 * wired by hand from the module's DAO providers. setUp depends on its order: the server first,
 * because its domain and port feed the JID templates and the sessions; then the sessions, before
 * ChatActions connects to annaManager; then the repositories, before the use cases built over
 * them. Messages travel from benManager, or from raw stanzas, through the server to
 * annaManager.incomingMessages, then through StoreMessagesUseCase into Realm, where tests read
 * them back through the repositories. tearDown closes things in the reverse order.
 */
package ch.beekeeper.features.chat

import android.app.Application
import androidx.work.testing.WorkManagerTestInitHelper
import ch.beekeeper.features.chat.dagger.modules.ChatModule
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.RedDotRepository
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase
import ch.beekeeper.features.chat.usecases.messages.StoreMessagesUseCase
import ch.beekeeper.features.chat.usecases.messages.UpdateInboxOnNewMessagesUseCase
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.workers.sending.usecases.FileUploadToAttachmentUseCase
import ch.beekeeper.features.chat.workers.sending.usecases.GetOutgoingMessagesUseCase
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessageUseCase
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessagesUseCase
import ch.beekeeper.features.chat.workers.sending.usecases.UpdateMessageStatusUseCase
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.ChatEventHandler
import ch.beekeeper.features.chat.xmpp.ChatManagerImpl
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.features.chat.xmpp.XMPPInitializer
import ch.beekeeper.features.chat.xmpp.XMPPSession
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.sdk.core.dagger.modules.CoreModule
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.rx.AppSchedulerProvider
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.net.Socket
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.jivesoftware.smackx.chatstates.ChatState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import standin.server.StandInServer

// Jobs 30, 31, 33 and 40 against the stand-in backend's XMPP server: two users' sessions, the
// app's chat manager and repositories over the in-memory Realm stand-in.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ChatXmppJobsTest {

    /**
     * Real schedulers, so tests wait with blocking calls and timeouts instead of advancing time;
     * only the typing test swaps computation for a TestScheduler.
     */
    private val schedulers = AppSchedulerProvider()
    /**
     * Reassigned in setUp before every test, so each test gets its own server and sessions.
     */
    private lateinit var server: StandInServer
    private lateinit var domain: String
    private lateinit var jidTranslator: JIDTranslator

    private lateinit var annaSession: XMPPSession
    private lateinit var annaManager: ChatManagerImpl
    private lateinit var benSession: XMPPSession
    private lateinit var benManager: ChatManagerImpl

    private lateinit var messageRepository: MessageRepository
    private lateinit var inboxRepository: InboxRepository
    private lateinit var redDotRepository: RedDotRepository
    private lateinit var storeMessagesUseCase: StoreMessagesUseCase
    private lateinit var saveInboxUseCase: SaveInboxUseCase
    private lateinit var processOutgoingMessagesUseCase: ProcessOutgoingMessagesUseCase

    @Before
    fun setUp() {
        // Started first, because its domain and xmppPort feed the JID templates and both sessions
        // below.
        server = StandInServer.start(0, 0)
        domain = server.domain()
        jidTranslator = JIDTranslator("{{user.id}}@$domain", "{{chat.id}}@muclight.$domain")
        // Registered before any session connects, so the first stanzas read already use these
        // providers.
        XMPPInitializer.addExtensionProviders()
        XMPPInitializer.addIQResultProviders()

        val context = RuntimeEnvironment.getApplication()
        val realmFactory = RealmFactory(context)
        val transactions = RealmTransactionHandler(context)
        // Stores the user u-anna in Realm; blockingAwait makes sure the row exists before anything
        // below is built.
        transactions.commit { realm -> realm.copyToRealmOrUpdate(UserRealmModel(id = "u-anna")) }.blockingAwait()

        // Both sessions connect to the same server; only u-anna's is given to ChatActions, so
        // every repository sees the chats from her side.
        annaSession = connect("u-anna", "xmpp-anna")
        annaManager = ChatManagerImpl(schedulers, annaSession)
        benSession = connect("u-ben", "xmpp-ben")
        benManager = ChatManagerImpl(schedulers, benSession)

        val chatActions = ChatActions(ChatEventHandler(), schedulers)
        // From here on, chat ids are taken from u-anna's point of view, so a message from u-ben
        // belongs to ChatId.UserChatId("u-ben").
        chatActions.connect(annaManager, JID("u-anna@$domain"), jidTranslator)
        val chatRepository = ChatRepository(chatActions)
        // Every DAO comes from the module providers over the same RealmFactory and transaction
        // handler, so all repositories read and write one database.
        val configRepository = ConfigRepository(CoreModule.provideConfigDAO(realmFactory, transactions))
        redDotRepository = RedDotRepository(chatActions, ChatModule.provideRedDotDAO(realmFactory, transactions))
        inboxRepository = InboxRepository(chatActions, ChatModule.provideInboxDAO(realmFactory, transactions), redDotRepository)
        messageRepository = MessageRepository(
            chatActions,
            ChatModule.provideMessageDAO(realmFactory, transactions),
            CoreModule.provideConfigDAO(realmFactory, transactions),
            CoreModule.provideFileDAO(realmFactory, transactions),
        )
        storeMessagesUseCase = StoreMessagesUseCase(
            messageRepository,
            UpdateInboxOnNewMessagesUseCase(configRepository, chatRepository, inboxRepository, redDotRepository, FetchRedDotUseCase(redDotRepository)),
        )
        // Set to connected before it is handed to StoreUnreadMarkerUseCase inside
        // SaveInboxUseCase.
        val connectionMonitor = XMPPConnectionMonitor(Clock.DefaultClock).apply { setConnected(true) }
        saveInboxUseCase = SaveInboxUseCase(
            chatRepository,
            inboxRepository,
            StoreUnreadMarkerUseCase(connectionMonitor, UnreadMarkerRepository(chatActions, ChatModule.provideUnreadMarkerDAO(realmFactory, transactions))),
        )
        // Calling it returns a Single<Boolean>; the tests read true as "a retry is needed" and
        // false as "nothing to retry".
        processOutgoingMessagesUseCase = ProcessOutgoingMessagesUseCase(
            GetOutgoingMessagesUseCase(messageRepository),
            ProcessOutgoingMessageUseCase(
                chatRepository,
                messageRepository,
                FileRepository(CoreModule.provideFileDAO(realmFactory, transactions)),
                FileUploadToAttachmentUseCase(),
                Clock.DefaultClock,
            ),
            UpdateMessageStatusUseCase(messageRepository),
        )
    }

    @After
    fun tearDown() {
        // The managers are destroyed before their sessions disconnect, and the server closes last.
        annaManager.destroy()
        benManager.destroy()
        annaSession.disconnect()
        benSession.disconnect()
        server.close()
    }

    // Jobs 30 and 31: a message from another user arrives live, is stored, raises its chat's
    // unread count in the inbox and the red dot fetched from the server; an answer clears it.
    @Test
    fun receivedMessageIsStoredAndCountsAsUnreadInInboxAndRedDot() {
        // cache() plus an immediate empty subscribe starts listening before the message is sent,
        // so a message that arrives early is kept for blockingGet; the empty error handler keeps
        // an error from going unhandled.
        val received = annaManager.incomingMessages.firstOrError().cache()
        received.subscribe({}, {})

        benManager.sendMessage(JID("u-anna@$domain"), false, outgoing("Lunch at noon?"))
        // The 10 s timeout makes a lost message fail the test instead of hanging it.
        val message = received.timeout(10, TimeUnit.SECONDS).blockingGet()
        storeMessagesUseCase(StoreMessagesUseCase.Params(listOf(message), true)).blockingAwait()

        val benChat = ChatId.UserChatId("u-ben")
        val stored = messageRepository.getMessages(benChat).blockingGet()
        assertEquals(listOf("Lunch at noon?"), stored.map { it.body })
        val inboxItem = inboxRepository.getInboxItem(benChat).blockingGet()
        assertEquals(1, inboxItem.unreadMessageCount)
        assertEquals("Lunch at noon?", inboxItem.messageBody)
        assertEquals("u-ben", inboxItem.messageSenderUserId)
        // After one stored unread message, the red dot count must be 1 and ShouldShowRedDotUseCase
        // must emit true.
        assertEquals(1L, redDotRepository.getObservableRedDotCount().blockingFirst())
        assertTrue(ShouldShowRedDotUseCase(redDotRepository)().blockingFirst())

        // anna answers: her own message clears the chat's unread count, live and in the inbox page from the server
        val answer = annaManager.incomingMessages.firstOrError().cache()
        // Listens on annaManager itself: the test expects her own sent message to come back on her
        // incomingMessages, where it is stored like any received one.
        answer.subscribe({}, {})
        annaManager.sendMessage(JID("u-ben@$domain"), false, outgoing("Yes!"))
        storeMessagesUseCase(StoreMessagesUseCase.Params(listOf(answer.timeout(10, TimeUnit.SECONDS).blockingGet()), true)).blockingAwait()
        // Checked twice: first after storing the live message, then again after the fetched inbox
        // page has been saved over the stored row.
        assertEquals(0, inboxRepository.getInboxItem(benChat).blockingGet().unreadMessageCount)
        saveInboxUseCase(SaveInboxUseCase.Params(inboxRepository.fetchInbox(archive = false, limit = 10).blockingGet(), archive = false)).blockingAwait()
        assertEquals(0, inboxRepository.getInboxItem(benChat).blockingGet().unreadMessageCount)
    }

    // Jobs 31 and 32: messages ben sends one right after the other (his client not waiting for the server's answers)
    // each bring the chat's inbox row up to date as they come
    @Test
    fun messagesSentAtOnceEachUpdateTheInboxRow() {
        // take(20).toList() emits one list only when the twentieth message arrives; subscribing at
        // once means none of the messages sent below are missed.
        val received = annaManager.incomingMessages.take(20).toList().cache().also { it.subscribe({}, {}) }
        // Uses the raw Smack connection, so the 20 chat stanzas go out back to back without
        // passing through benManager.
        val ben = benSession.connection
        (1..20).forEach { ben.sendStanza(ben.stanzaFactory.buildMessageStanza().to("u-anna@$domain").ofType(org.jivesoftware.smack.packet.Message.Type.chat).setBody("New item ($it)").build()) }
        // Each message is stored in its own call in arrival order, so the row is updated twenty
        // times; the last update must leave body "New item (20)" and count 20.
        received.timeout(10, TimeUnit.SECONDS).blockingGet().forEach { storeMessagesUseCase(StoreMessagesUseCase.Params(listOf(it), true)).blockingAwait() }
        val inboxItem = inboxRepository.getInboxItem(ChatId.UserChatId("u-ben")).blockingGet()
        assertEquals("New item (20) of 20 unread", "${inboxItem.messageBody} of ${inboxItem.unreadMessageCount} unread")
    }

    // Job 31: the inbox page comes from the server's inbox query and replaces the stored inbox.
    @Test
    fun fetchedInboxPageIsParsedAndStored() {
        benManager.sendMessage(JID("u-anna@$domain"), false, outgoing("Inbox entry"))

        // There is no wait for u-anna's client to receive the message: the row must come from the
        // fetched page alone, stored by SaveInboxUseCase.
        val page = inboxRepository.fetchInbox(archive = false, limit = 10).blockingGet()
        saveInboxUseCase(SaveInboxUseCase.Params(page, archive = false)).blockingAwait()

        val benItem = inboxRepository.getInboxItem(ChatId.UserChatId("u-ben")).blockingGet()
        assertEquals("Inbox entry", benItem.messageBody)
        assertEquals(1, benItem.unreadMessageCount)
        assertFalse(benItem.isArchived)
    }

    // Job 40: the sync's page of inbox rows is the newest chats, not the first ones stored
    @Test
    fun limitedInboxItemsAreTheNewest() {
        // Subscribed before sending, to collect both messages: one from the group and one from the
        // direct chat.
        val received = annaManager.incomingMessages.take(2).toList().cache().also { it.subscribe({}, {}) }
        // The group message is sent first and the direct one second; with limit 1, only the later
        // chat must come back.
        benManager.sendMessage(JID("g-team@muclight.$domain"), true, outgoing("Team news"))
        benManager.sendMessage(JID("u-anna@$domain"), false, outgoing("Just for you"))
        received.timeout(10, TimeUnit.SECONDS).blockingGet().forEach { storeMessagesUseCase(StoreMessagesUseCase.Params(listOf(it), true)).blockingAwait() }
        // One row expected, the direct chat's "Just for you", even though the group chat's row was
        // stored first.
        assertEquals(listOf("Just for you"), inboxRepository.getInboxItems(archive = false, limit = 1).blockingGet().map { it.messageBody })
    }

    // Jobs 33 and 40: a queued message is sent by the sending use case, acknowledged by the server
    // and marked sent; while the connection is down it stays queued and a retry is asked for.
    @Test
    fun queuedMessageIsSentAndAcknowledgedOrKeptForRetryWhenOffline() {
        // Filters on the body, so only the queued message is awaited and any other stanza is
        // skipped.
        val benReceived = benManager.incomingMessages.filter { it.body == "Hi Ben" }.firstOrError().cache()
        benReceived.subscribe({}, {})
        val benChat = ChatId.UserChatId("u-ben")

        messageRepository.createOutgoingMessage(benChat, body = "Hi Ben").blockingAwait()
        // The only queued message is sent while connected, so the use case reports false.
        assertFalse("nothing to retry", processOutgoingMessagesUseCase().blockingGet())

        // outgoingStatuses sorts by created, so list positions follow creation order.
        assertEquals(OutgoingChatMessageStatus.SENT, outgoingStatuses().single())
        assertEquals("Hi Ben", benReceived.timeout(10, TimeUnit.SECONDS).blockingGet().body)

        // With u-anna's session disconnected, the next send cannot reach the server: the message
        // stays PENDING and the use case reports true.
        annaSession.disconnect()
        messageRepository.createOutgoingMessage(benChat, body = "Are you there?").blockingAwait()
        assertTrue("retry needed", processOutgoingMessagesUseCase().blockingGet())
        assertEquals(
            listOf(OutgoingChatMessageStatus.SENT, OutgoingChatMessageStatus.PENDING),
            outgoingStatuses(),
        )

        // Job 36: it failed; "1 message was not sent" resends it, and not the sent one kept for clean-up
        val failed = messageRepository.getOutgoingMessages().blockingGet().single { it.status == OutgoingChatMessageStatus.PENDING }.id
        // Marked FAILED directly, so the resend step starts from a failed message.
        messageRepository.updateOutgoingMessageStatus(messageIds = setOf(failed), newStatus = OutgoingChatMessageStatus.FAILED).blockingAwait()
        // The test WorkManager is set up before WorkUtil is built, so MessageSendingWorker.Starter
        // can enqueue work under Robolectric.
        val context = RuntimeEnvironment.getApplication().also { WorkManagerTestInitHelper.initializeTestWorkManager(it) }
        ResendMessagesUseCase(messageRepository, MessageSendingWorker.Starter(WorkUtil(context)), Clock.DefaultClock)(ResendMessagesUseCase.Params(benChat, null)).blockingAwait()
        // Only the failed message returns to PENDING; the first one, already SENT, keeps its
        // status.
        assertEquals(listOf(OutgoingChatMessageStatus.SENT, OutgoingChatMessageStatus.PENDING), outgoingStatuses())
    }

    // Job 32: messages the server stamped in one moment keep its order, a page stored after the next one too
    @Test
    fun messagesOfOneMomentKeepTheServersOrder() {
        // Subscribed before sending, so all three memos are collected into one list.
        val received = annaManager.incomingMessages.take(3).toList().cache().also { it.subscribe({}, {}) }
        listOf("Memo 1", "Memo 2", "Memo 3").forEach { benManager.sendMessage(JID("u-anna@$domain"), false, outgoing(it)) }
        val moment = Date()
        // The memos are reversed and all given the same created Date, so neither arrival order nor
        // timestamp can produce the expected order; the stored list must still read Memo 1, 2, 3.
        messageRepository.storeMessages(received.timeout(10, TimeUnit.SECONDS).blockingGet().reversed().map { it.copy(created = moment) }).blockingAwait()
        assertEquals(listOf("Memo 1", "Memo 2", "Memo 3"), messageRepository.getMessages(ChatId.UserChatId("u-ben")).blockingGet().map { it.body })
    }

    // Jobs 30 and 40: a message sent to anna while her connection is cut reaches her inbox when it
    // is back: her session resumes its stream, and the server hands on what it kept meanwhile.
    @Test
    fun messageSentWhileTheConnectionIsDownArrivesWhenItIsBack() {
        // The longer 30 s timeout leaves room for the connection to come back before the message
        // can arrive.
        val received = annaManager.incomingMessages.filter { it.body == "While you were away" }.firstOrError().cache()
        received.subscribe({}, {})

        // the network goes: her connection breaks off (reset), without the stream's goodbye
        ReflectionHelpers.getField<Socket>(annaSession.connection, "socket").apply { setSoLinger(true, 0) }.close()
        // Sent just after u-anna's socket was closed with SO_LINGER 0, which aborts the TCP
        // connection with a reset, so the message reaches the server while her end is down.
        benManager.sendMessage(JID("u-anna@$domain"), false, outgoing("While you were away"))

        val message = received.timeout(30, TimeUnit.SECONDS).blockingGet()
        storeMessagesUseCase(StoreMessagesUseCase.Params(listOf(message), true)).blockingAwait()
        val inboxItem = inboxRepository.getInboxItem(ChatId.UserChatId("u-ben")).blockingGet()
        assertEquals("While you were away", inboxItem.messageBody)
        assertEquals(1, inboxItem.unreadMessageCount)
    }

    // Job 33: ben types in the team chat, then in his chat with anna: his typing there shows its whole time, not
    // ended by the team chat's earlier expiry
    @Test
    fun typingInAnotherChatShowsItsWholeTime() {
        // Used as the computation scheduler, so typing expiry advances only when this clock is
        // moved.
        val clock = TestScheduler()
        // `by schedulers` keeps every other scheduler real; only computation and the single-thread
        // worker are replaced.
        val typing = ChatManagerImpl(object : SchedulerProvider by schedulers {
            override fun computation() = clock
            // trampoline runs the worker's tasks on the calling thread, in order.
            override fun createSingleThreadWorker(destroyer: Destroyer) = Schedulers.trampoline()
        }, annaSession)
        val ben = JID("u-ben@$domain")
        // Group typing starts at t = 0 on the test clock.
        benManager.sendTypingNotification(TypingNotification.GroupChatTypingNotification(JID("g-team@muclight.$domain"), ben, ChatState.composing))
        typing.typingNotifications.filter { it.notifications.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // t = 20 s: the group chat's typing state has aged 20 s before the direct-chat typing
        // begins.
        clock.advanceTimeBy(20, TimeUnit.SECONDS)
        benManager.sendTypingNotification(TypingNotification.UserChatTypingNotification(JID("u-anna@$domain"), ChatState.composing))
        typing.typingNotifications.filter { it.notifications.any { n -> n is TypingNotification.UserChatTypingNotification } }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // t = 35 s: the direct-chat typing is 15 s old, the group's 35 s; only the direct-chat
        // entry may remain.
        clock.advanceTimeBy(15, TimeUnit.SECONDS)
        assertEquals(listOf(TypingNotification.UserChatTypingNotification(ben, ChatState.composing)), typing.typingNotifications.blockingFirst().notifications)
        typing.destroy()
    }

    /**
     * Sorted by created, so comparisons follow creation order whatever order the repository
     * returns.
     */
    private fun outgoingStatuses() =
        messageRepository.getOutgoingMessages().blockingGet().sortedBy { it.created }.map { it.status }

    /**
     * A random UUID gives every outgoing message its own id; the remaining fields are left null.
     */
    private fun outgoing(body: String) =
        OutgoingMessage(UUID.randomUUID().toString(), body, null, null, null, null)

    /**
     * Connects to the loopback address on the server's XMPP port with requireSSL off; connect()
     * runs inside apply, so the session returned is already connected.
     */
    private fun connect(user: String, secret: String) =
        XMPPSession("127.0.0.1", server.xmppPort(), domain, user, secret, requireSSL = false).apply { connect() }
}
