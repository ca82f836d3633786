/*
 * Wraps a chat manager that is attached at runtime behind Rx calls. connect stores the manager,
 * the user's JID and the translator. It then forwards the manager's chat events into the event
 * handler and its typing notifications into a replaying subject; disconnect disposes both forwards
 * and clears the fields. Almost every fetch or change goes through asyncIO or asyncIOWithResult.
 * These look up the manager only when the result is subscribed and run the work on the IO
 * scheduler. sendMessage instead runs at once on the caller's thread.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.ConversationState
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageDetails
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.RedDot
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotifications
import ch.beekeeper.features.chat.xmpp.dto.UnreadMarker
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.Date

import javax.inject.Inject

import kotlin.time.Duration

@ChatScope
class ChatActions @Inject constructor(
    private val chatEventHandler: ChatEventHandler,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Null before connect and after disconnect; getChatManager turns that null into an
     * XMPPException.
     */
    private var chatManager: ChatManager? = null
    /**
     * Readable by callers but written only by connect and disconnect.
     */
    var userJID: JID? = null
        private set
    var jidTranslator: JIDTranslator? = null
        private set

    /**
     * Owns the two subscriptions made in connect, so one destroy call in disconnect stops both
     * forwards.
     */
    private val destroyer = Destroyer()

    /**
     * A BehaviorSubject, so a new subscriber gets the latest typing notifications at once.
     * disconnect never completes it, so the last value stays available after disconnecting.
     */
    private val typingNotificationsSubject = BehaviorSubject.create<TypingNotifications>()

    val events: Observable<ChatEvent>
        get() = chatEventHandler.events

    val typingNotifications: Observable<TypingNotifications>
        get() = typingNotificationsSubject

    fun connect(chatManager: ChatManager, userJID: JID, jidTranslator: JIDTranslator) {
        this.chatManager = chatManager
        this.userJID = userJID
        this.jidTranslator = jidTranslator

        // The handler gets the translator passed to this call, not the field. Subscriptions from
        // an earlier connect stay active unless disconnect ran first.
        chatManager.events
            .subscribe { chatEvent ->
                chatEventHandler.handleChatEvent(chatEvent, jidTranslator)
            }
            .ownedBy(destroyer)

        chatManager.typingNotifications
            .subscribe { typingNotificationsSubject.onNext(it) }
            .ownedBy(destroyer)
    }

    /**
     * The subscriptions are disposed before the fields are cleared.
     */
    fun disconnect() {
        destroyer.destroy()
        chatManager = null
        userJID = null
        jidTranslator = null
    }

    /**
     * Every deferred call resolves the manager through this method. A disconnected call therefore
     * fails with "Not connected" through the returned Completable or Single's error.
     */
    private fun getChatManager(): ChatManager {
        return chatManager ?: throw XMPPException("Not connected")
    }

    /**
     * With no arguments besides archive, before is null and at most 30 items are requested.
     */
    fun fetchInbox(
        archive: Boolean,
        before: Date? = null,
        limit: Int = 30
    ): Single<List<InboxItem>> = asyncIOWithResult { it.fetchInbox(archive, before, limit) }

    fun fetchConversationState(
        chat: JID
    ): Single<ConversationState> = asyncIOWithResult { it.fetchConversationState(chat) }

    fun archiveChats(
        archive: Boolean,
        chats: Collection<JID>
    ): Completable = asyncIO { it.archiveChats(archive, chats) }

    fun markChatsAsRead(
        read: Boolean,
        chats: Collection<JID>
    ): Completable = asyncIO { it.markChatsAsRead(read, chats) }

    /**
     * The duration is passed as whole seconds, and null becomes 0. For example, 90 minutes becomes
     * 5400 and 1.5 seconds becomes 1.
     */
    fun muteChats(
        mutedFor: Duration?,
        chats: Collection<JID>
    ): Completable = asyncIO { it.muteChats(mutedFor?.inWholeSeconds ?: 0, chats) }

    fun fetchMessagesBefore(
        chat: JID,
        isGroupChat: Boolean,
        limit: Int,
        beforeMessageStanzaId: String? = null
    ): Single<Page<Message>> = asyncIOWithResult { it.fetchMessagesBefore(chat, isGroupChat, limit, beforeMessageStanzaId) }

    fun fetchMessagesFrom(
        chat: JID,
        isGroupChat: Boolean,
        limit: Int,
        fromMessageStanzaId: String? = null
    ): Single<Page<Message>> = asyncIOWithResult { it.fetchMessagesFrom(chat, isGroupChat, limit, fromMessageStanzaId) }

    fun fetchMessages(
        chat: JID,
        isGroupChat: Boolean,
        limit: Int
    ): Single<List<Message>> = asyncIOWithResult { it.fetchMessages(chat, isGroupChat, limit) }

    fun fetchMessage(
        chat: JID,
        isGroupChat: Boolean,
        messageStanzaId: String
    ): Single<Message> = asyncIOWithResult { it.fetchMessage(chat, isGroupChat, messageStanzaId) }

    fun fetchMessageRange(
        chat: JID,
        isGroupChat: Boolean,
        firstMessageStanzaId: String,
        lastMessageStanzaId: String
    ): Single<List<Message>> = asyncIOWithResult { it.fetchMessageRange(chat, isGroupChat, firstMessageStanzaId, lastMessageStanzaId) }

    fun fetchMessageDetails(
        chat: JID,
        messageStanzaId: String
    ): Single<MessageDetails> = asyncIOWithResult { it.fetchMessageDetails(chat, messageStanzaId) }

    fun markMessagesAsRead(
        chat: JID,
        isGroupChat: Boolean,
        messages: Map<String, JID>,
        lastMessageStanzaId: String?
    ): Completable = asyncIO { it.markMessagesAsRead(chat, isGroupChat, messages, lastMessageStanzaId) }

    fun markMessageAsDisplayed(
        chat: JID,
        isGroupChat: Boolean,
        displayedMessageStanzaId: String
    ): Completable = asyncIO { it.markMessageAsDisplayed(chat, isGroupChat, displayedMessageStanzaId) }

    fun deleteMessage(
        chat: JID,
        isGroupChat: Boolean,
        messageStanzaId: String
    ): Completable = asyncIO { it.deleteMessage(chat, isGroupChat, messageStanzaId) }

    fun fetchRedDot(): Single<RedDot> = asyncIOWithResult { it.fetchRedDot() }

    fun fetchUnreadMarker(
        chat: JID
    ): Single<UnreadMarker> = asyncIOWithResult { it.fetchUnreadMarker(chat) }

    fun sendTypingNotification(
        typingNotification: TypingNotification
    ): Completable = asyncIO { it.sendTypingNotification(typingNotification) }

    /**
     * Not deferred or moved to the IO scheduler. Calling it while disconnected throws
     * XMPPException directly to the caller.
     */
    fun sendMessage(
        destination: JID,
        isGroupChat: Boolean,
        message: OutgoingMessage
    ) {
        getChatManager().sendMessage(destination, isGroupChat, message)
    }

    // Runs the action against the connected chat manager on the IO scheduler
    private fun asyncIO(action: (ChatManager) -> Unit): Completable {
        // fromAction delays getChatManager until subscription, so the connection state is checked
        // when the work runs, not when the Completable is built.
        return Completable.fromAction { action(getChatManager()) }.subscribeOn(schedulerProvider.io())
    }

    /**
     * The T : Any bound keeps results non-null, which Single needs because it cannot emit null.
     * Like asyncIO, it reads the manager only on subscription, on the IO scheduler.
     */
    private fun <T : Any> asyncIOWithResult(action: (ChatManager) -> T): Single<T> {
        return Single.fromCallable { action(getChatManager()) }.subscribeOn(schedulerProvider.io())
    }
}
