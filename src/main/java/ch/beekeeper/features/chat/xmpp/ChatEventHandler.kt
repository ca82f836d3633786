/*
 * Turns ChatManager.Event values into zero or more ChatEvent values and pushes each onto a subject
 * that subscribers see through events. handleChatEvent calls convertEvent, which maps each event
 * subtype and passes group-chat event messages on to convertEventMessage. A null result from
 * either converter means nothing is published. The JIDTranslator is supplied on each call rather
 * than stored.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.data.toWrapper
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.toUri
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Converts chat XMPP events into [ChatEvent]s and publishes them.
 */
class ChatEventHandler @Inject constructor() {

    /**
     * A PublishSubject replays nothing, so a subscriber receives only events emitted after it
     * subscribes.
     */
    private val eventSubject: PublishSubject<ChatEvent> = PublishSubject.create()

    /**
     * Exposed as a plain Observable, so outside callers can subscribe but cannot emit.
     */
    val events: Observable<ChatEvent> = eventSubject

    fun handleChatEvent(event: ChatManager.Event, jidTranslator: JIDTranslator) {
        // A null list publishes nothing. A list is emitted in order, so MembersAdded with three
        // members produces three AddedToGroupChat emissions.
        convertEvent(event, jidTranslator)?.forEach {
            eventSubject.onNext(it)
        }
    }

    /**
     * If getUserIdFromJID throws IllegalArgumentException for a sender outside the user pattern,
     * the exception escapes handleChatEvent and nothing is published.
     */
    private fun convertEvent(chatEvent: ChatManager.Event, jidTranslator: JIDTranslator): List<ChatEvent>? {
        // No else branch is needed because Event is sealed, so a new subtype fails to compile here
        // until it is mapped.
        return when (chatEvent) {
            // Only event messages of group chats are handled.
            is ChatManager.Event.EventMessageReceived -> {
                // An event message whose chat does not resolve to a GroupChatId is dropped as
                // null.
                when (val chatId = chatEvent.chat.toChatId(jidTranslator)) {
                    is ChatId.GroupChatId -> {
                        // If toEventMessage yields null, the whole result is null.
                        chatEvent.eventMessage.toWrapper().toEventMessage()?.let { convertEventMessage(chatId, it) }
                    }
                    else -> null
                }
            }
            is ChatManager.Event.ChatStateChanged -> listOf(
                ChatEvent.ChatStateChanged(
                    chatId = chatEvent.chat.toChatId(jidTranslator),
                    addons = chatEvent.addons,
                ),
            )
            is ChatManager.Event.UnreadCountChanged -> listOf(ChatEvent.UnreadCountChanged(chatEvent.count))
            is ChatManager.Event.MessageDeleted -> listOf(
                ChatEvent.MessageDeleted(
                    chatId = chatEvent.chat.toChatId(jidTranslator),
                    sender = jidTranslator.getUserIdFromJID(chatEvent.sender),
                    stanzaId = chatEvent.stanzaId
                )
            )
        }
    }

    /**
     * Each change yields one event, except MembersAdded, which yields one per member, so an empty
     * member list gives an empty list. Unlisted subtypes give null.
     */
    private fun convertEventMessage(
        chatId: ChatId.GroupChatId,
        eventMessage: EventMessageWrapper.EventMessage,
    ): List<ChatEvent>? {
        return when (eventMessage) {
            is EventMessageWrapper.EventMessage.ChatTitleChanged -> listOf(
                ChatEvent.GroupChatTitleChanged(
                    chatId = chatId,
                    newTitle = eventMessage.newTitle,
                ),
            )
            is EventMessageWrapper.EventMessage.ChatDescriptionChanged -> listOf(
                ChatEvent.GroupChatDescriptionChanged(
                    chatId = chatId,
                    newDescription = eventMessage.newDescription,
                ),
            )
            is EventMessageWrapper.EventMessage.ChatAvatarChanged -> listOf(
                ChatEvent.GroupChatAvatarChanged(
                    chatId = chatId,
                    newAvatar = eventMessage.newAvatar?.toUri(),
                ),
            )
            is EventMessageWrapper.EventMessage.MembersAdded -> eventMessage.members.map {
                // Every added member gets its own event carrying the same chatId.
                ChatEvent.AddedToGroupChat(
                    chatId = chatId,
                    addedUserId = it,
                )
            }
            is EventMessageWrapper.EventMessage.MemberRemoved -> listOf(
                ChatEvent.RemovedFromGroupChat(
                    chatId = chatId,
                    userId = eventMessage.member,
                ),
            )
            is EventMessageWrapper.EventMessage.ChatDeleted -> listOf(ChatEvent.ChatDeleted(chatId))
            else -> null
        }
    }
}
