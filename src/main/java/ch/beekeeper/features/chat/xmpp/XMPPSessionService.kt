/*
 * Android service that keeps one XMPP chat session alive. It fetches the XMPP config, builds a
 * session from it, connects on an IO thread, and on success resets the backoff, starts chat sync
 * and fetches the red dot. Any failure, or an invalid-credentials callback, waits for network with
 * backoff and runs the whole setup again. Two destroyers split ownership: `destroyer` lives as
 * long as the service, while `sessionDestroyer` (owned by it) holds everything tied to the current
 * session and is cleared before each new session is built. All session streams are observed on one
 * single-thread scheduler and handled strictly in arrival order.
 */
package ch.beekeeper.features.chat.xmpp

import android.content.Intent

import ch.beekeeper.features.chat.dagger.provideChatServiceSubcomponent
import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.usecases.messages.ProcessIncomingMessageUseCase
import ch.beekeeper.features.chat.usecases.messages.StoreMessagesUseCase
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.workers.sync.ChatSyncWorker
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.InboxItemUpdate
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MessageMarkAsReadUpdate
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateUpdate
import ch.beekeeper.features.chat.xmpp.usecases.GetXMPPConfigUseCase
import ch.beekeeper.features.chat.xmpp.usecases.HandleChatEventUseCase
import ch.beekeeper.features.chat.xmpp.usecases.UpdateMessageMarkAsReadUseCase
import ch.beekeeper.features.chat.xmpp.usecases.UpdateRedDotUseCase
import ch.beekeeper.features.chat.xmpp.usecases.WaitForNetworkWithBackoffUseCase
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.models.requiresSSL
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.services.BaseService
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.core.utils.services.Bindable
import ch.beekeeper.sdk.core.utils.services.ServiceBinder

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

import org.jetbrains.anko.doAsync

/**
 * A service that is responsible for setting up and maintaining an [XMPPSession].
 */
@ChatScope
class XMPPSessionService : BaseService(), Bindable<XMPPSessionService> {

    /**
     * Returned from every onBind call, so all clients share the same binder.
     */
    private val binder: ServiceBinder<XMPPSessionService> = ServiceBinder(this)
    private val destroyer = Destroyer()
    /**
     * Owned by `destroyer`, so stopping the service also tears down the current session. It is
     * destroyed again at the start of each createXMPPSession, so only one session's subscriptions
     * exist at a time.
     */
    private val sessionDestroyer = destroyer.own(Destroyer())
    /**
     * Lazy because `schedulerProvider` is a lateinit injected field and would throw if read at
     * construction. The worker is tied to `destroyer`, so it outlives session rebuilds and is
     * shared by every session's streams.
     */
    private val singleScheduler: Scheduler by lazy { schedulerProvider.createSingleThreadWorker(destroyer) }

    @Inject
    lateinit var chatActions: ChatActions

    @Inject
    lateinit var chatEventUseCase: HandleChatEventUseCase

    @Inject
    lateinit var chatSyncWorkerStarter: ChatSyncWorker.Starter

    @Inject
    lateinit var fetchRedDotUseCase: FetchRedDotUseCase

    @Inject
    lateinit var getXMPPConfigUseCase: GetXMPPConfigUseCase

    @Inject
    lateinit var inboxRepository: InboxRepository

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var messageSendingWorkerStarter: MessageSendingWorker.Starter

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var processIncomingMessageUseCase: ProcessIncomingMessageUseCase

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var storeMessagesUseCase: StoreMessagesUseCase
    @Inject
    lateinit var updateMessageMarkAsReadUseCase: UpdateMessageMarkAsReadUseCase

    @Inject
    lateinit var updateRedDotUseCase: UpdateRedDotUseCase

    @Inject
    lateinit var waitForNetworkWithBackoffUseCase: WaitForNetworkWithBackoffUseCase

    @Inject
    lateinit var xmppConnectionMonitor: XMPPConnectionMonitor

    override fun inject() = applicationContext.provideChatServiceSubcomponent().inject(this)

    override fun onCreate() {
        super.onCreate()
        logDebug("Starting XMPPSessionService")
        // First start passes no previous config.
        setupAndConnectXMPPSession()
    }

    /**
     * `previousXMPPConfig` is null on first start and on generic failures. It is non-null only
     * when retrying after an authentication error, where the rejected config is handed to the
     * config use case.
     */
    private fun setupAndConnectXMPPSession(previousXMPPConfig: XMPPConfigRealmModel? = null) {
        getXMPPConfigUseCase(GetXMPPConfigUseCase.Params(previousXMPPConfig))
            .map(::createXMPPSession)
            .flatMapCompletable { xmppSession ->
                connect(xmppSession)
            }.subscribe(
                {
                    // Reset so that a later failure starts the backoff sequence from the
                    // beginning.
                    waitForNetworkWithBackoffUseCase.resetAttempts()
                    chatSyncWorkerStarter.start()
                    fetchRedDot()
                },
                { exception ->
                    logException(exception, true)
                    logDebug("Failed to connect to XMPP channel, will retry")
                    // Reached for a failure in fetching the config, building the session or
                    // connecting. Each failure schedules a new full setup without a previous
                    // config.
                    recreateAndReconnectWithBackoff()
                }
            ).ownedBy(destroyer)
    }

    /**
     * `fromRunnable` turns an exception thrown by `connect()` into onError, which routes it to the
     * retry branch above. `subscribeOn` moves the blocking connect onto the IO scheduler.
     */
    private fun connect(xmppSession: XMPPSession): Completable =
        Completable
            .fromRunnable { xmppSession.connect() }
            .subscribeOn(schedulerProvider.io())

    private fun fetchRedDot() {
        fetchRedDotUseCase()
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    private fun createXMPPSession(xmppConfig: XMPPConfigRealmModel): XMPPSession {
        // Tears down the previous session's subscriptions, disconnects chat actions and queues the
        // background close of the old session before the new one is created.
        sessionDestroyer.destroy()

        // Create the session
        val xmppSession =
            XMPPSession(
                xmppConfig.host,
                xmppConfig.port,
                xmppConfig.xmppDomain,
                xmppConfig.username,
                xmppConfig.secret,
                preferences.tenantConfig.requiresSSL
            ).apply {
                // Every connection change is forwarded to the monitor. Each time a connection
                // succeeds, the sending worker is started.
                connectionListener = { connected, mustTrust ->
                    xmppConnectionMonitor.updateSessionState(connected, mustTrust)
                    if (connected) {
                        messageSendingWorkerStarter.start()
                    }
                }
                // Retries with this session's config passed as the previous one, unlike the
                // generic error path, which passes none.
                authenticationErrorListener = {
                    logException(XMPPException("Failed to connect to XMPP server due to invalid credentials"), true)
                    recreateAndReconnectWithBackoff(xmppConfig)
                }
            }
        // Shared by the chat actions and by the inbox-update mapping below, so both convert JIDs
        // the same way.
        val jidTranslator = JIDTranslator(xmppConfig.jidPattern, xmppConfig.mucLightJidPattern)

        // Create the chat manager and connect it to the chat actions
        val chatManager =
            sessionDestroyer.own(ChatManagerImpl(schedulerProvider, xmppSession)).apply {
                // The user's own JID is built from the same username and domain the session logs
                // in with.
                chatActions.connect(this, JID(xmppConfig.username, xmppConfig.xmppDomain), jidTranslator)
            }

        // Disconnect the chat actions when the session is destroyed
        sessionDestroyer.own {
            // Registered right after connecting, so destroying the session also detaches chat
            // actions from this chat manager.
            chatActions.disconnect()
        }

        // Handle incoming messages
        chatManager.incomingMessages
            .observeOn(singleScheduler)
            .concatMapSingle { message ->
                storeMessagesUseCase(StoreMessagesUseCase.Params(listOf(message), true))
                    .andThen(processIncomingMessageUseCase(ProcessIncomingMessageUseCase.Params(message)))
                    .toSingleDefault(message)
            }
            .subscribe({
                // Each message is stored first and then processed. `concatMapSingle` starts the
                // next message only after both steps finish for the previous one. An error in
                // either step terminates this subscription and is only logged.
                logDebug("Incoming message processed")
            }, this::logException)
            .ownedBy(sessionDestroyer)

        // Handle inbox updates
        chatManager.inboxItemUpdates
            .observeOn(singleScheduler)
            .concatMapSingle { inboxItemUpdate: InboxItemUpdate ->
                val chatId = inboxItemUpdate.jid.toChatId(jidTranslator)
                // The JID is converted to a chat id through `jidTranslator`. The archive, mute and
                // read flags are passed through unchanged.
                inboxRepository.updateInboxItem(chatId, inboxItemUpdate.archive, inboxItemUpdate.mute, inboxItemUpdate.read)
                    .toSingleDefault(inboxItemUpdate)
            }
            .subscribe({
                // Like the other session streams, this one stops on its first error.
                logDebug("Incoming inbox update processed")
            }, this::logException)
            .ownedBy(sessionDestroyer)

        // Handle message receipt state updates
        chatManager.messageReceiptStateUpdates
            .observeOn(singleScheduler)
            .concatMapSingle { messageReceiptStateUpdate: MessageReceiptStateUpdate ->
                messageRepository.updateMessageReceiptState(messageReceiptStateUpdate.stanzaId, messageReceiptStateUpdate.state)
                    .toSingleDefault(messageReceiptStateUpdate)
            }
            .subscribe({
                // Receipt state is applied by stanza id, one update at a time.
                logDebug("Message receipt state update processed")
            }, this::logException)
            .ownedBy(sessionDestroyer)

        // Handle message mark as read updates
        processMarkAsReadUpdates(chatManager)

        // Process incoming chat events
        chatActions.events
            .observeOn(singleScheduler)
            .subscribe(::handleChatEvent)
            .ownedBy(sessionDestroyer)

        // Ensure session is closed in background when destroyed
        sessionDestroyer.own {
            // `doAsync` runs the close off the calling thread, so destroying a session does not
            // block. `disconnect` runs before `shutdown`.
            doAsync {
                try {
                    xmppSession.disconnect()
                    xmppSession.shutdown()
                } catch (e: Throwable) {
                    // Errors while closing are logged, not rethrown, so a failing close does not
                    // affect the new session.
                    Logging.exception(this.javaClass.name, e)
                }
            }
        }

        return xmppSession
    }

    private fun handleChatEvent(event: ChatEvent) {
        // Owned by `destroyer`, not `sessionDestroyer`, so event handling already in flight keeps
        // running across a session rebuild and ends only when the service stops.
        chatEventUseCase(event).subscribe({}, this::logException).ownedBy(destroyer)
    }

    private fun processMarkAsReadUpdates(chatManager: ChatManager) {
        // `concatMapCompletable` applies mark-as-read updates one at a time, on the same single
        // thread as the other session streams.
        chatManager.messageMarkedAsReadUpdates
            .observeOn(singleScheduler)
            .concatMapCompletable { messageMarkedAsReadUpdate: MessageMarkAsReadUpdate ->
                updateMessageMarkAsReadUseCase(UpdateMessageMarkAsReadUseCase.Params(messageMarkedAsReadUpdate.stanzaId))
            }.subscribeWithExceptionLogging()
            .ownedBy(sessionDestroyer)
    }

    private fun recreateAndReconnectWithBackoff(previousXMPPConfig: XMPPConfigRealmModel? = null) {
        // When the network wait completes, the full setup runs again. The subscription is owned by
        // `destroyer`, so a pending retry is cancelled when the service stops.
        waitForNetworkWithBackoffUseCase()
            .subscribe {
                setupAndConnectXMPPSession(previousXMPPConfig)
            }.ownedBy(destroyer)
    }

    override fun onDestroy() {
        super.onDestroy()
        logInfo("Stopping XMPPSessionService")
        // Disposes every subscription, the single-thread worker and `sessionDestroyer`. That in
        // turn disconnects chat actions and starts the background close of the session.
        destroyer.destroy()
    }

    override fun onBind(intent: Intent?): ServiceBinder<XMPPSessionService> = binder
}
