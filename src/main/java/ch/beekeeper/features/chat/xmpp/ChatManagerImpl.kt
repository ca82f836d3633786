/*
 * Connects a Smack XMPP connection to the chat feature as Rx streams plus blocking request
 * methods. One stanza listener, registered at construction, sends every incoming Message through
 * several processors. These parse custom extensions and push results into PublishSubjects for
 * messages, inbox updates, receipts, read marks and events, or into a typing handler backed by a
 * BehaviorSubject. Outgoing calls first assert the session is connected, then build message
 * stanzas, IQs or MAM queries and send them; where an answer is needed they block on a
 * StanzaCollector. Archived history goes through the same toMessage conversion as live stanzas,
 * and Smack exceptions are rethrown as the unqualified XMPPException type.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.extensions.addStanzaListener
import ch.beekeeper.features.chat.extensions.belongsToGroupChat
import ch.beekeeper.features.chat.extensions.getChatJID
import ch.beekeeper.features.chat.extensions.getRetractedStanzaId
import ch.beekeeper.features.chat.extensions.senderJID
import ch.beekeeper.features.chat.extensions.send
import ch.beekeeper.features.chat.extensions.toDTO
import ch.beekeeper.features.chat.extensions.toJID
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.utils.ChatHtmlSanitizer
import ch.beekeeper.features.chat.xmpp.ChatManager.Event
import ch.beekeeper.features.chat.xmpp.dto.ConversationState
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.InboxItemUpdate
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageDetails
import ch.beekeeper.features.chat.xmpp.dto.MessageMarkAsReadUpdate
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateUpdate
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.RedDot
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotifications
import ch.beekeeper.features.chat.xmpp.dto.UnreadMarker
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ChatStateAddons
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.EventMessage
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.FileAttachment
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxConversationUpdate
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxMessageResult
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxSnippet
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageAddons
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageHints
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageMarkedAsRead
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceipt
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceiptMark
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Reply
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Retracted
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Retraction
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.RtfBody
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Timestamp
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.UnreadCount
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.getRtfBody
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.StanzaAck
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.ArchiveIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.CustomMamFinIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQResult
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MarkReadIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MessageDetailsIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MessageDetailsIQResult
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MuteIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.RedDotIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.RedDotIQResult
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.UnreadMarkerIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.UnreadMarkerIQResult
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import com.google.gson.JsonElement

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Date

import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaCollector
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.EmptyResultIQ
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.carbons.packet.CarbonExtension
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jivesoftware.smackx.delay.packet.DelayInformation
import org.jivesoftware.smackx.hints.element.NoCopyHint
import org.jivesoftware.smackx.hints.element.NoStoreHint
import org.jivesoftware.smackx.hints.element.StoreHint
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.message_fastening.element.FasteningElement
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager
import org.jivesoftware.smackx.sid.element.StanzaIdElement
import org.jivesoftware.smackx.xdata.FormField

/**
 * Implements ChatManager on top of the session's XMPPTCPConnection. Read methods block the calling
 * thread until the server answers or the collector times out.
 */
internal class ChatManagerImpl(
    schedulerProvider: SchedulerProvider,
    private val xmppSession: XMPPSession
) : ChatManager, Destroyable {

    /**
     * Owns the typing handler so that destroy() tears it down together with this manager.
     */
    private val destroyer = Destroyer()

    /**
     * PublishSubjects deliver only to observers subscribed at emission time, so anything emitted
     * before a subscription is lost.
     */
    private val messageSource: PublishSubject<Message> = PublishSubject.create()
    private val inboxItemUpdateSource: PublishSubject<InboxItemUpdate> = PublishSubject.create()
    private val messageReceiptStateUpdateSource: PublishSubject<MessageReceiptStateUpdate> = PublishSubject.create()
    private val messageMarkedAsReadSource: PublishSubject<MessageMarkAsReadUpdate> = PublishSubject.create()
    /**
     * Carries deletions, group event messages, chat state addon changes and unread count changes.
     */
    private val eventSubject: PublishSubject<Event> = PublishSubject.create()
    /**
     * A BehaviorSubject replays the latest typing state to each new subscriber, unlike the other
     * streams.
     */
    private val typingNotificationsSubject: BehaviorSubject<TypingNotifications> = BehaviorSubject.create()

    /**
     * The handler is given the subject directly and publishes typing state into it itself.
     */
    private val typingNotificationsHandler: TypingNotificationsHandler = destroyer.own(
        TypingNotificationsHandler(schedulerProvider, typingNotificationsSubject)
    )

    /**
     * The subjects are exposed only as Observable, so callers can subscribe but never emit.
     */
    override val incomingMessages: Observable<Message>
        get() = messageSource
    override val inboxItemUpdates: Observable<InboxItemUpdate>
        get() = inboxItemUpdateSource
    override val messageReceiptStateUpdates: Observable<MessageReceiptStateUpdate>
        get() = messageReceiptStateUpdateSource
    override val messageMarkedAsReadUpdates: Observable<MessageMarkAsReadUpdate>
        get() = messageMarkedAsReadSource
    override val events: Observable<Event>
        get() = eventSubject
    override val typingNotifications: Observable<TypingNotifications>
        get() = typingNotificationsSubject

    /**
     * Read from the session on every access rather than cached in a field.
     */
    private val connection: XMPPTCPConnection
        get() = xmppSession.connection

    /**
     * Bare JID of the logged-in user. It is null while connection.user is null, and comparisons
     * against it then never match a real sender.
     */
    private val currentUserJID: JID?
        get() = connection.user?.asBareJid()?.toJID()

    /**
     * The listener is attached to whichever connection the session returns at construction time.
     */
    init {
        connection.addStanzaListener { stanza ->
            if (stanza is org.jivesoftware.smack.packet.Message) {
                // Only chat or groupchat stanzas not sent by the service domain count as user
                // traffic for typing and message emission. The remaining processors run on every
                // Message, so server-originated inbox or unread-count pushes are still handled.
                if (stanza.isNormalMessage()) {
                    stanza.processChatState()
                    stanza.processIncomingMessage()
                }
                stanza.processInboxConversationUpdate()
                stanza.processMessageReceiptUpdate()
                stanza.processEventMessage()
                stanza.processChatStateAddons()
                stanza.processUnreadCountUpdate()
            }
        }
    }

    /**
     * For example, a groupchat stanza whose from is the service domain itself returns false.
     */
    private fun org.jivesoftware.smack.packet.Message.isNormalMessage(): Boolean {
        return (type == org.jivesoftware.smack.packet.Message.Type.chat || type == org.jivesoftware.smack.packet.Message.Type.groupchat) &&
                from != connection.configuration.xmppServiceDomain
    }

    /**
     * Turns an XEP-0085 chat state extension into a TypingNotification for the handler.
     */
    private fun org.jivesoftware.smack.packet.Message.processChatState() {
        val isGroupChat = type == org.jivesoftware.smack.packet.Message.Type.groupchat

        // Stanzas without a from or without a resolvable sender are ignored.
        val sender = JIDUtil.getSenderJID(isGroupChat, from ?: return) ?: return

        // The user's own typing states, such as those echoed back from a group, are dropped.
        if (sender == currentUserJID) return

        // The extension's element name, for example "composing" or "paused", is mapped onto the
        // ChatState enum by name. An unknown name is logged and the stanza is ignored.
        val chatState = getExtension("http://jabber.org/protocol/chatstates")?.elementName?.let {
            try {
                ChatState.valueOf(it)
            } catch (throwable: Throwable) {
                Logging.exception(this@ChatManagerImpl.javaClass.name, throwable)
                null
            }
        } ?: return

        val chatJID = JIDUtil.getGroupChatJID(isGroupChat, from)

        typingNotificationsHandler.handle(
            TypingNotification.create(
                chatState,
                JIDUtil.getSenderJID(isGroupChat, from) ?: return,
                chatJID,
            )
        )
    }

    /**
     * Both parameters default to null, so live stanzas take their id and time from their own
     * extensions; sendMessage passes the values from the server's acknowledgement instead.
     */
    private fun org.jivesoftware.smack.packet.Message.processIncomingMessage(
        stanzaId: String? = null,
        created: Date? = null,
    ) {
        // A carbon from the user's own account is replaced by the stanza it forwards, so copies of
        // messages sent from another device are emitted as that inner message.
        val message = extractCarbon() ?: this
        val chatMessage = message.toMessage(
            created,
            stanzaId,
        )

        // toMessage returns null when no stanza id or chat JID can be resolved, and such stanzas
        // are silently dropped.
        if (chatMessage != null) {
            messageSource.onNext(chatMessage)
        }
    }

    // Carbon copies are only unwrapped when they come from the current user's own account.
    private fun org.jivesoftware.smack.packet.Message.extractCarbon(): org.jivesoftware.smack.packet.Message? {
        // For a stanza from any other bare JID, null is returned so callers fall back to the outer
        // stanza.
        if (from?.asBareJid() != connection.user.asBareJid()) {
            return null
        }
        return CarbonExtension.from(this)?.forwarded?.forwardedStanza
    }

    /**
     * Shared by live delivery, the echo in sendMessage and MAM history, so the side effect below
     * also fires for archived retractions.
     */
    private fun org.jivesoftware.smack.packet.Message.toMessage(
        created: Date? = null,
        stanzaId: String? = null,
    ): Message? {
        // The id is taken from the explicit argument first, then the stanza-id element. With
        // neither present the stanza yields no Message.
        val id = stanzaId ?: StanzaIdElement.getStanzaId(this)?.id ?: return null
        val messageSender = senderJID
        val chatJID = getChatJID(currentUserJID) ?: return null

        // A retraction publishes MessageDeleted and still returns a Message, marked invisible, for
        // the retraction stanza itself. A retraction without a resolvable sender is not published.
        val retractedStanzaId = getRetractedStanzaId()
        if (retractedStanzaId != null && messageSender != null) {
            eventSubject.onNext(Event.MessageDeleted(chatJID, messageSender, retractedStanzaId))
        }

        // queryId holds the stanza's own id attribute, which the MAM stanzaId does not replace.
        // The body is the sanitized rich-text body or an empty string. created is taken from the
        // argument, else the delay stamp, else the Timestamp extension, else the current time.
        return Message(
            chat = chatJID,
            stanzaId = id,
            queryId = this.stanzaId,
            sender = messageSender,
            body = getRtfBody()?.let { ChatHtmlSanitizer.sanitize(it) } ?: "",
            fileAttachment = FileAttachment.from(this),
            eventMessage = EventMessage.from(this)?.toDTO(),
            created = created
                ?: DelayInformation.from(this)?.stamp
                ?: Timestamp.from(this)?.stamp
                ?: Date(),
            reply = Reply.from(this)?.toDTO(),
            receiptState = MessageReceiptState.parse(MessageReceipt.from(this)?.status),
            inboxSnippet = InboxSnippet.from(this)?.toDTO(),
            isMarkedAsRead = MessageMarkedAsRead.from(this)?.isMarkedAsRead ?: false,
            isDeleted = Retracted.isRetracted(this),
            isInvisible = retractedStanzaId != null || EventMessage.from(this)?.invisible ?: false,
            messageHints = MessageHints.from(this)?.toDTO()
        )
    }

    /**
     * Forwards a server push about one inbox conversation's archive, mute and read flags as an
     * InboxItemUpdate.
     */
    private fun org.jivesoftware.smack.packet.Message.processInboxConversationUpdate() {
        val inboxConversationUpdate = InboxConversationUpdate.from(this) ?: return
        inboxItemUpdateSource.onNext(
            InboxItemUpdate(
                inboxConversationUpdate.jid.toJID(),
                inboxConversationUpdate.archive,
                inboxConversationUpdate.mute,
                inboxConversationUpdate.read
            )
        )
    }

    /**
     * Each receipt mark in the stanza emits its own update. Marks from the user's own account,
     * such as reads on another device, become marked-as-read updates. Marks from anyone else
     * become receipt state updates, defaulting to FULLY_READ when the mark carries no status.
     */
    private fun org.jivesoftware.smack.packet.Message.processMessageReceiptUpdate() {
        val message = extractCarbon() ?: this

        val dtos = MessageReceiptMark.from(message)
        for (dto in dtos) {
            if (message.from?.asBareJid() == connection.user.asBareJid()) {
                messageMarkedAsReadSource.onNext(MessageMarkAsReadUpdate(dto.stanzaId, true))
            } else {
                messageReceiptStateUpdateSource.onNext(
                    MessageReceiptStateUpdate(
                        stanzaId = dto.stanzaId,
                        state = dto.status?.let { MessageReceiptState.parse(it) }
                            ?: MessageReceiptState.FULLY_READ
                    )
                )
            }
        }
    }

    /**
     * Event messages are published only for stanzas that belong to a group chat, keyed by the
     * stanza's from JID.
     */
    private fun org.jivesoftware.smack.packet.Message.processEventMessage() {
        if (!belongsToGroupChat) return

        EventMessage.from(this)?.toDTO()?.let {
            eventSubject.onNext(Event.EventMessageReceived(from.toJID(), it))
        }
    }

    /**
     * Chat state addons are published with the stanza's from JID as the chat.
     */
    private fun org.jivesoftware.smack.packet.Message.processChatStateAddons() {
        ChatStateAddons.from(this)?.let {
            onChatStateChanged(from.toJID(), it)
        }
    }

    /**
     * Stanzas without an UnreadCount extension are ignored.
     */
    private fun org.jivesoftware.smack.packet.Message.processUnreadCountUpdate() {
        val unreadCount = UnreadCount.from(this)?.count ?: return
        eventSubject.onNext(Event.UnreadCountChanged(unreadCount))
    }

    /**
     * Used both for live stanzas and for addons carried in a MAM fin IQ.
     */
    private fun onChatStateChanged(chat: JID, chatStateAddons: ChatStateAddons) {
        eventSubject.onNext(Event.ChatStateChanged(chat, chatStateAddons.addons))
    }

    /**
     * Group messages go through the MUC Light room and are sent without waiting for anything.
     * One-to-one messages either go out directly or wait for the server's acknowledgement and are
     * then echoed locally.
     */
    override fun sendMessage(
        destination: JID,
        isGroupChat: Boolean,
        message: OutgoingMessage,
    ) {
        xmppSession.assertConnected()

        wrapExceptions {
            if (isGroupChat) {
                val multiUserChatLight = MultiUserChatLightManager.getInstanceFor(connection)
                    .getMultiUserChatLight(destination.toJid())

                multiUserChatLight.buildMessage()
                    .applyMessageDetailsAndBuild(message)
                    .send(connection)
            } else {
                val payload = newMessageBuilder(destination, isGroupChat)
                    .applyMessageDetailsAndBuild(message)

                // Messages that need no storage are sent without waiting for an acknowledgement
                // and without a local echo on incomingMessages.
                if (!message.shouldBeStored) {
                    connection.sendStanza(payload)
                    return@wrapExceptions
                }

                // Waits for the server's acknowledgement of this message, which carries its stanza-id.
                val collector: StanzaCollector = connection.createStanzaCollectorAndSend(
                    StanzaFilter { stanza ->
                        stanza.from == connection.configuration.xmppServiceDomain &&
                                StanzaAck.from(stanza)?.id == message.queryId
                    },
                    payload
                )

                // nextResult blocks for the connection's reply timeout and returns null if nothing
                // matched. The finally block unregisters the collector even when waiting is
                // interrupted.
                val result: org.jivesoftware.smack.packet.Message? = try {
                    collector.nextResult()
                } finally {
                    collector.cancel()
                }
                // A missing acknowledgement or one without a stanza-id is reported as an
                // XMPPException. The message may still have reached the server.
                val stanzaId = result?.let { StanzaIdElement.getStanzaId(it) }?.id
                    ?: throw XMPPException("Didn't receive a stanza-id back for a sent message")

                // Setting from to the user's full JID makes the echoed copy look like the user's
                // own message to toMessage; extractCarbon then returns null because it finds no
                // carbon extension.
                payload.from = connection.user

                // The sent message is emitted on incomingMessages with the server's stanza-id and,
                // when present, the acknowledgement's timestamp.
                payload.processIncomingMessage(
                    stanzaId = stanzaId,
                    created = result?.let { Timestamp.from(it)?.stamp }
                )
            }
        }
    }

    /**
     * Typing states are sent to the group room or directly to the user, depending on the
     * notification's subtype.
     */
    override fun sendTypingNotification(typingNotification: TypingNotification) {
        xmppSession.assertConnected()

        wrapExceptions {
            val messageBuilder = when (typingNotification) {
                is TypingNotification.GroupChatTypingNotification -> MultiUserChatLightManager
                    .getInstanceFor(connection)
                    .getMultiUserChatLight(typingNotification.groupChat.toJid())
                    .buildMessage()

                is TypingNotification.UserChatTypingNotification -> connection.stanzaFactory
                    .buildMessageStanza()
                    .ofType(org.jivesoftware.smack.packet.Message.Type.chat)
                    .to(typingNotification.user.toJid())
            }.build()

            // The no-store, no-copy and private hints keep typing states out of the archive and
            // out of carbon copies to the user's other devices.
            messageBuilder.apply {
                addExtension(
                    ChatStateExtension(typingNotification.chatState)
                )
                addExtension(
                    NoStoreHint.INSTANCE
                )
                addExtension(
                    NoCopyHint.INSTANCE
                )
                addExtension(
                    CarbonExtension.Private.INSTANCE
                )
            }.send(connection)
        }
    }

    /**
     * Hints and body are added through the builder, while the remaining extensions are added to
     * the built stanza. Each outgoing message carries a paused chat state, which ends any
     * composing indicator shown to recipients.
     */
    private fun MessageBuilder.applyMessageDetailsAndBuild(outgoingMessage: OutgoingMessage): org.jivesoftware.smack.packet.Message {
        return apply {
            // Null or empty bodies add no RtfBody, so attachment-only messages have no body
            // element.
            if (!outgoingMessage.body.isNullOrEmpty()) {
                addExtension(RtfBody(outgoingMessage.body!!))
            }
            if (outgoingMessage.needsStoreHint) {
                addExtension(StoreHint.INSTANCE)
            }
            outgoingMessage.reply?.let {
                addExtension(Reply(it.sender.toJid(), it.stanzaId))
            }
        }.build().apply {
            addExtension(ChatStateExtension(ChatState.paused))
            // The attachment payload must be a JsonElement, otherwise the cast throws
            // ClassCastException.
            outgoingMessage.attachment?.let { addExtension(FileAttachment(it.payload as JsonElement)) }
            outgoingMessage.chatStateAddons?.let { addExtension(ChatStateAddons(it)) }
            outgoingMessage.messageAddons?.let { addExtension(MessageAddons(it)) }
            // The stanza id is set to queryId, which is the value the acknowledgement filter in
            // sendMessage compares against.
            stanzaId = outgoingMessage.queryId
        }
    }

    /**
     * Unlike most fetch methods, this runs outside wrapExceptions, so Smack exceptions reach the
     * caller unconverted.
     */
    override fun fetchInbox(
        archive: Boolean,
        before: Date?,
        limit: Int
    ): List<InboxItem> {
        xmppSession.assertConnected()

        val inboxIQ = InboxIQ(archive, limit, before)

        // The filter accepts inbox result messages whose queryId matches the request, as well as
        // the IQ reply carrying the request's own stanza id.
        val result = connection.createStanzaCollectorAndSend(
            { stanza ->
                stanza?.let { InboxMessageResult.from(it) }?.queryId == inboxIQ.stanzaId ||
                        stanza.stanzaId == inboxIQ.stanzaId
            },
            inboxIQ
        )

        val inboxItems = mutableListOf<InboxItem>()

        // Reading stops at the first collected stanza that InboxMessageResult.from does not turn
        // into a result, or when nextResult times out and returns null.
        var inboxMessageResult = result.nextResult<org.jivesoftware.smack.packet.Stanza>()?.let { InboxMessageResult.from(it) }
        while (inboxMessageResult != null) {
            try {
                // A result that fails to convert is logged and skipped, so one malformed item does
                // not lose the rest of the page.
                inboxMessageResult.toInboxItem()?.let { inboxItems.add(it) }
            } catch (throwable: Throwable) {
                Logging.exception(javaClass.name, throwable)
            }
            inboxMessageResult = result.nextResult<org.jivesoftware.smack.packet.Stanza>()?.let { InboxMessageResult.from(it) }
        }

        result.cancel()

        return inboxItems
    }

    /**
     * Builds an inbox row from one result. A result whose chat JID cannot be resolved yields null
     * and is left out.
     */
    private fun InboxMessageResult.toInboxItem(): InboxItem? {
        val messageSender = senderJID
        val chatJID = getChatJID(currentUserJID) ?: return null

        return InboxItem(
            unreadMessageCount = unreadMessageCount,
            message = Message(
                chat = chatJID,
                stanzaId = messageStanzaId,
                sender = messageSender,
                body = messageBody,
                fileAttachment = messageAttachment,
                eventMessage = eventMessage?.toDTO(),
                created = stamp ?: Date(),
                isDeleted = messageIsDeleted
            ),
            mutedUntil = mutedUntil,
            unreadMarker = unreadMarker
        )
    }

    /**
     * Blocks on a single IQ. nextResultOrThrow throws on an error reply or a timeout, and
     * wrapExceptions converts that exception.
     */
    override fun fetchConversationState(jid: JID): ConversationState {
        return wrapExceptions {
            xmppSession.assertConnected()

            val iq = InboxConversationStateIQ(jid.toJid())
            val result = connection.createStanzaCollectorAndSend(iq)
                .nextResultOrThrow<InboxConversationStateIQResult>()
            ConversationState(result.archived, result.mutedUntil, result.read)
        }
    }

    /**
     * One IQ per JID is sent in order, each waiting for its reply. A failure stops the loop,
     * leaving earlier JIDs already changed. An empty collection only checks the connection.
     */
    override fun archiveChats(archive: Boolean, jids: Collection<JID>) {
        xmppSession.assertConnected()

        for (jid in jids) {
            val iq = ArchiveIQ(archive, jid.toJid())
            sendIQ(iq)
        }
    }

    /**
     * Same per-JID sequence as archiveChats, so a failure partway leaves earlier chats already
     * updated.
     */
    override fun markChatsAsRead(read: Boolean, jids: Collection<JID>) {
        xmppSession.assertConnected()

        for (jid in jids) {
            val iq = MarkReadIQ(read, jid.toJid())
            sendIQ(iq)
        }
    }

    /**
     * seconds is passed unchanged into each MuteIQ, one IQ per JID in order.
     */
    override fun muteChats(seconds: Long, jids: Collection<JID>) {
        xmppSession.assertConnected()

        for (jid in jids) {
            val iq = MuteIQ(seconds, jid.toJid())
            sendIQ(iq)
        }
    }

    /**
     * A null beforeMessageStanzaId becomes an empty RSM before, which in XEP-0059 requests the
     * last page, so a null id returns the newest messages.
     */
    override fun fetchMessagesBefore(
        jid: JID,
        isGroupChat: Boolean,
        limit: Int,
        beforeMessageStanzaId: String?,
    ): Page<Message> {
        return fetchMessageList(
            jid = jid,
            isGroupChat = isGroupChat,
            limit = limit,
            beforeMessageStanzaId = beforeMessageStanzaId
        )
    }

    /**
     * fromMessageStanzaId is sent as the from_id field, and no before is set because a bound is
     * present.
     */
    override fun fetchMessagesFrom(
        jid: JID,
        isGroupChat: Boolean,
        limit: Int,
        fromMessageStanzaId: String?,
    ): Page<Message> {
        return fetchMessageList(
            jid = jid,
            isGroupChat = isGroupChat,
            limit = limit,
            lastMessageStanzaId = fromMessageStanzaId
        )
    }

    /**
     * Page is returned where a List is expected. No bounds are passed, so the newest page is
     * requested along with chat state addons.
     */
    override fun fetchMessages(jid: JID, isGroupChat: Boolean, limit: Int): List<Message> {
        return fetchMessageList(
            jid = jid,
            isGroupChat = isGroupChat,
            limit = limit
        )
    }

    /**
     * Passing the same id as both bounds selects a single message. first() throws
     * NoSuchElementException, outside wrapExceptions, when the archive returns nothing.
     */
    override fun fetchMessage(jid: JID, isGroupChat: Boolean, messageStanzaId: String): Message {
        return fetchMessageList(
            jid = jid,
            isGroupChat = isGroupChat,
            firstMessageStanzaId = messageStanzaId,
            lastMessageStanzaId = messageStanzaId
        ).first()
    }

    override fun fetchMessageRange(
        jid: JID,
        isGroupChat: Boolean,
        firstMessageStanzaId: String,
        lastMessageStanzaId: String,
    ): List<Message> {
        return fetchMessageList(
            jid = jid,
            isGroupChat = isGroupChat,
            firstMessageStanzaId = firstMessageStanzaId,
            lastMessageStanzaId = lastMessageStanzaId
        )
    }

    /**
     * Builds and runs one MAM query for all the fetch variants. Which arguments are non-null
     * decides between paging backwards from an id and selecting a range between two ids.
     */
    private fun fetchMessageList(
        jid: JID,
        isGroupChat: Boolean,
        limit: Int? = null,
        beforeMessageStanzaId: String? = null,
        firstMessageStanzaId: String? = null,
        lastMessageStanzaId: String? = null,
    ): Page<Message> {
        return wrapExceptions {
            xmppSession.assertConnected()

            // Chat state addons are only requested when fetching the latest messages.
            val includeChatStateAddons = beforeMessageStanzaId == null && firstMessageStanzaId == null && lastMessageStanzaId == null

            // beforeUid is set only when no range bound is given, so ranged queries carry no RSM
            // before element.
            val queryArgsBuilder = MamManager.MamQueryArgs.builder().apply {
                if (firstMessageStanzaId == null && lastMessageStanzaId == null) {
                    beforeUid(beforeMessageStanzaId.orEmpty())
                }
                // One-to-one queries filter the user's own archive by the peer's JID. Group
                // queries target the room's archive instead.
                if (!isGroupChat) {
                    limitResultsToJid(jid.toJid())
                }
                // The read-status and already-read fields are sent on every query.
                withAdditionalFormField(
                    FormField.booleanBuilder(FORM_FIELD_MAM_READ_STATUS)
                        .setValue(true)
                        .build()
                )
                withAdditionalFormField(
                    FormField.booleanBuilder(FORM_FIELD_MAM_ALREADY_READ)
                        .setValue(true)
                        .build()
                )
                if (includeChatStateAddons) {
                    withAdditionalFormField(
                        FormField.booleanBuilder(FORM_FIELD_MAM_INCLUDE_CHAT_STATE_ADDONS)
                            .setValue(true)
                            .build()
                    )
                }
                // firstMessageStanzaId is sent as to_id and lastMessageStanzaId as from_id,
                // following the field constants below.
                if (firstMessageStanzaId != null) {
                    withAdditionalFormField(
                        FormField.textSingleBuilder(FORM_FIELD_MAM_TO_ID)
                            .setValue(firstMessageStanzaId)
                            .build()
                    )
                }
                if (lastMessageStanzaId != null) {
                    withAdditionalFormField(
                        FormField.textSingleBuilder(FORM_FIELD_MAM_FROM_ID)
                            .setValue(lastMessageStanzaId)
                            .build()
                    )
                }
                // A null limit sets no page size and leaves the page size to the MamManager and
                // the server.
                if (limit != null) {
                    setResultPageSize(limit)
                }
            }.build()

            // For group chats the archive at the room JID is queried. A null archive address
            // selects the user's own archive.
            val mamManager = MamManager.getInstanceFor(connection, if (isGroupChat) jid.toJid() else null)

            val query = mamManager.queryArchive(queryArgsBuilder)

            // Each forwarded stanza is cast to a Message. The archive's result id and delay stamp
            // replace the stanza's own id and time, and results that convert to null are dropped.
            val messages = query.page.mamResultExtensions.mapNotNull {
                val stanza = it.forwarded.forwardedStanza as org.jivesoftware.smack.packet.Message

                stanza.toMessage(
                    created = it.forwarded.delayInformation.stamp,
                    stanzaId = it.id
                )
            }

            (query.page.mamFinIq as CustomMamFinIQ).chatStateAddons?.let { onChatStateChanged(jid, it) }

            // The page reports more results whenever the server did not mark the query complete.
            Page(messages, !query.isComplete)
        }
    }

    /**
     * The read and unread lists are copied straight from the IQ result.
     */
    override fun fetchMessageDetails(jid: JID, messageStanzaId: String): MessageDetails {
        return wrapExceptions {
            xmppSession.assertConnected()
            val iq = MessageDetailsIQ(jid.toJid(), messageStanzaId)
            val result = connection.createStanzaCollectorAndSend(iq).nextResultOrThrow<MessageDetailsIQResult>()

            MessageDetails(result.readList, result.unreadList)
        }
    }

    /**
     * All receipts go out in one stanza. Group receipts name each message's sender, and a
     * displayed marker for lastMessageStanzaId is added when it is present.
     */
    override fun markMessagesAsRead(
        jid: JID,
        isGroupChat: Boolean,
        messages: Map<String, JID>,
        lastMessageStanzaId: String?
    ) {
        xmppSession.assertConnected()

        // An empty map sends nothing, not even the displayed marker.
        if (messages.isEmpty()) return

        wrapExceptions {
            val messageBuilder = newMessageBuilder(jid, isGroupChat).apply {
                messages.forEach {
                    addExtension(MessageReceiptMark(it.key, if (isGroupChat) it.value.toJid() else null))
                }

                if (lastMessageStanzaId != null) {
                    addExtension(ChatMarkersElements.DisplayedExtension(lastMessageStanzaId))
                }
            }

            messageBuilder.send(connection)
        }
    }

    /**
     * Sends only an XEP-0333 displayed marker for the given stanza id.
     */
    override fun markMessageAsDisplayed(
        jid: JID,
        isGroupChat: Boolean,
        displayedMessageStanzaId: String,
    ) {
        xmppSession.assertConnected()

        wrapExceptions {
            val messageBuilder = newMessageBuilder(jid, isGroupChat).addExtension(
                ChatMarkersElements.DisplayedExtension(displayedMessageStanzaId)
            )

            messageBuilder.send(connection)
        }
    }

    /**
     * Retracts a message by fastening a Retraction to its id, with a store hint so the retraction
     * is archived. MessageDeleted is published locally after sending, and is skipped when
     * currentUserJID is null.
     */
    override fun deleteMessage(
        jid: JID,
        isGroupChat: Boolean,
        messageStanzaId: String
    ) {
        xmppSession.assertConnected()

        wrapExceptions {
            val messageBuilder = newMessageBuilder(jid, isGroupChat)
                .addExtension(
                    FasteningElement
                        .builder()
                        .setOriginId(messageStanzaId)
                        .addWrappedPayload(Retraction())
                        .build()
                )
                .addExtension(StoreHint.INSTANCE)

            messageBuilder.send(connection)

            eventSubject.onNext(Event.MessageDeleted(jid, currentUserJID ?: return@wrapExceptions, messageStanzaId))
        }
    }

    /**
     * Stanzas come from the user's bare JID and are typed groupchat or chat, matching the
     * destination.
     */
    private fun newMessageBuilder(to: JID, isGroupChat: Boolean): MessageBuilder {
        return connection.stanzaFactory.buildMessageStanza()
            .from(connection.user.asEntityBareJid())
            .to(to.toJid())
            .ofType(
                if (isGroupChat) org.jivesoftware.smack.packet.Message.Type.groupchat
                else org.jivesoftware.smack.packet.Message.Type.chat
            )
    }

    /**
     * Sends a RedDotIQ addressed to the user's own bare JID and returns the unread count from the
     * reply.
     */
    override fun fetchRedDot(): RedDot {
        return wrapExceptions {
            xmppSession.assertConnected()

            val iq = RedDotIQ(connection.user.asEntityBareJid())
            val result = connection.createStanzaCollectorAndSend(iq).nextResultOrThrow<RedDotIQResult>()
            RedDot(result.unreadCount)
        }
    }

    /**
     * Returns the id of the last read message reported by the server for that chat.
     */
    override fun fetchUnreadMarker(jid: JID): UnreadMarker {
        return wrapExceptions {
            xmppSession.assertConnected()

            val iq = UnreadMarkerIQ(jid.toJid())
            val result = connection.createStanzaCollectorAndSend(iq).nextResultOrThrow<UnreadMarkerIQResult>()
            UnreadMarker(result.lastReadMessageStanzaId)
        }
    }

    /**
     * The collector is created and the IQ sent before wrapExceptions, so an exception while
     * sending is not converted.
     */
    private fun sendIQ(iq: IQ) {
        val iqStanzaCollector = connection.createStanzaCollectorAndSend(iq)
        wrapExceptions {
            val result: EmptyResultIQ? = iqStanzaCollector.nextResultOrThrow()
            // Any reply that is null or not of type result is turned into an XMPPException that
            // includes the reply's error.
            if (result?.type != IQ.Type.result) throw XMPPException("Error result received for IQ: ${result?.error}")
        }
    }

    /**
     * Only SmackException and Smack's XMPPException are converted; other exceptions propagate
     * unchanged.
     */
    private fun <T> wrapExceptions(block: () -> T): T {
        try {
            return block()
        } catch (throwable: SmackException) {
            throw XMPPException(throwable)
        } catch (throwable: org.jivesoftware.smack.XMPPException) {
            throw XMPPException(throwable)
        }
    }

    /**
     * Releases everything registered with the destroyer, which here is the typing handler.
     */
    override fun destroy() {
        destroyer.destroy()
    }

    /**
     * Names of extra data form fields added to MAM queries in fetchMessageList.
     */
    companion object {
        private const val FORM_FIELD_MAM_READ_STATUS = "return-read-status"
        private const val FORM_FIELD_MAM_ALREADY_READ = "already-read"
        private const val FORM_FIELD_MAM_INCLUDE_CHAT_STATE_ADDONS = "chat-state-addons"
        private const val FORM_FIELD_MAM_FROM_ID = "from_id"
        private const val FORM_FIELD_MAM_TO_ID = "to_id"
    }
}
