/*
 * Declares the contract for an XMPP chat backend, in two parts. The first is push streams exposed
 * as Observables: generic events, incoming messages, inbox updates, receipt and read updates, and
 * typing notifications. The second is fetch and command methods keyed by JID that return plain
 * values rather than reactive types. Most message-level calls pair the JID with an isGroupChat
 * flag. Event is a sealed hierarchy, and ChatEventHandler maps each of its subtypes.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.ConversationState
import ch.beekeeper.features.chat.xmpp.dto.EventMessage
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.InboxItemUpdate
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageDetails
import ch.beekeeper.features.chat.xmpp.dto.MessageMarkAsReadUpdate
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateUpdate
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.RedDot
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotifications
import ch.beekeeper.features.chat.xmpp.dto.UnreadMarker
import ch.beekeeper.sdk.core.utils.Page
import io.reactivex.Observable
import java.util.Date

interface ChatManager {

    /**
     * These values are what ChatEventHandler.handleChatEvent converts into ChatEvent values.
     */
    val events: Observable<Event>

    val incomingMessages: Observable<Message>

    val inboxItemUpdates: Observable<InboxItemUpdate>

    val messageReceiptStateUpdates: Observable<MessageReceiptStateUpdate>

    val messageMarkedAsReadUpdates: Observable<MessageMarkAsReadUpdate>

    val typingNotifications: Observable<TypingNotifications>

    fun sendMessage(destination: JID, isGroupChat: Boolean, message: OutgoingMessage)

    fun fetchUnreadMarker(jid: JID): UnreadMarker

    fun fetchMessages(jid: JID, isGroupChat: Boolean, limit: Int): List<Message>

    /**
     * Unlike fetchMessages, both paging variants return a Page and take a nullable starting stanza
     * ID.
     */
    fun fetchMessagesBefore(jid: JID, isGroupChat: Boolean, limit: Int, beforeMessageStanzaId: String?): Page<Message>

    fun fetchMessagesFrom(jid: JID, isGroupChat: Boolean, limit: Int, fromMessageStanzaId: String?): Page<Message>

    /**
     * Both range bounds are non-null stanza IDs, unlike the nullable anchors of the paging
     * variants.
     */
    fun fetchMessageRange(
        jid: JID,
        isGroupChat: Boolean,
        firstMessageStanzaId: String,
        lastMessageStanzaId: String,
    ): List<Message>

    fun fetchMessage(jid: JID, isGroupChat: Boolean, messageStanzaId: String): Message

    /**
     * One duration is applied to every JID in the collection.
     */
    fun muteChats(seconds: Long, jids: Collection<JID>)

    fun markChatsAsRead(read: Boolean, jids: Collection<JID>)

    fun markMessageAsDisplayed(jid: JID, isGroupChat: Boolean, displayedMessageStanzaId: String)

    /**
     * messages maps String keys to one JID each, and lastMessageStanzaId is optional.
     */
    fun markMessagesAsRead(jid: JID, isGroupChat: Boolean, messages: Map<String, JID>, lastMessageStanzaId: String?)

    fun archiveChats(archive: Boolean, jids: Collection<JID>)

    fun sendTypingNotification(typingNotification: TypingNotification)

    fun deleteMessage(jid: JID, isGroupChat: Boolean, messageStanzaId: String)

    fun fetchConversationState(jid: JID): ConversationState

    fun fetchInbox(archive: Boolean, before: Date?, limit: Int): List<InboxItem>

    fun fetchMessageDetails(jid: JID, messageStanzaId: String): MessageDetails

    fun fetchRedDot(): RedDot

    /**
     * Being sealed, all four subtypes are known at compile time, which lets exhaustive when
     * expressions omit else.
     */
    sealed interface Event {

        /**
         * ChatEventHandler acts on this only when chat resolves to a group chat.
         */
        class EventMessageReceived(
            val chat: JID,
            val eventMessage: EventMessage,
        ) : Event

        class ChatStateChanged(
            val chat: JID,
            val addons: List<ChatStateAddon>,
        ) : Event

        /**
         * ChatEventHandler forwards this count unchanged.
         */
        class UnreadCountChanged(
            val count: Long,
        ) : Event

        /**
         * The sender is later translated to a user ID, which throws if it does not match the user
         * JID pattern.
         */
        class MessageDeleted(
            val chat: JID,
            val sender: JID,
            val stanzaId: String,
        ): Event
    }
}
