/*
 * Links the chat connection's typing notifications with the screens' TypingNotification model.
 * Incoming notifications are filtered to one chat by comparing JIDs built through the connection's
 * JID translator, then converted. An outgoing state becomes the XMPP notification kind that
 * matches the chat type and is sent. Both directions need a connected translator: receiving then
 * yields an empty list, sending fails.
 */
package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.models.TypingNotification
import ch.beekeeper.features.chat.data.toChatState
import ch.beekeeper.features.chat.data.toTypingNotification
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class TypingNotificationRepository @Inject constructor(
    private val chatActions: ChatActions,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * The users typing in the chat, from the latest typing notifications of the connection.
     */
    fun getTypingNotifications(chatId: ChatId): Observable<List<TypingNotification>> =
        chatActions.typingNotifications
            .observeOn(schedulerProvider.computation())
            .map { typingNotifications ->
                val jidTranslator = chatActions.jidTranslator ?: return@map emptyList()
                // The translator and the chat's JID are looked up again on each emission rather
                // than once per subscription.
                val chatJid = chatId.toJid(jidTranslator)
                // A notification counts only if its kind matches the chat's kind and its JID
                // equals the chat JID: the user JID for a one-on-one chat, the room JID for a
                // group chat.
                typingNotifications.notifications
                    .filter { notification ->
                        when (notification) {
                            is ch.beekeeper.features.chat.xmpp.dto.TypingNotification.UserChatTypingNotification ->
                                chatId is ChatId.UserChatId && notification.user == chatJid
                            is ch.beekeeper.features.chat.xmpp.dto.TypingNotification.GroupChatTypingNotification ->
                                chatId is ChatId.GroupChatId && notification.groupChat == chatJid
                        }
                    }
                    .map { it.toTypingNotification(jidTranslator) }
            }

    /**
     * In a one-on-one chat the notification goes to the other user; in a group chat to the room,
     * naming the current user.
     */
    fun sendTypingNotificationState(userId: String, chatId: ChatId, state: TypingNotification.State): Completable =
        Completable.defer {
            // Thrown inside defer, so it reaches subscribers through onError and never escapes at
            // the moment of the call.
            val jidTranslator = chatActions.jidTranslator ?: throw XMPPException("Not connected")
            // The when has no else branch, so it compiles only while these two are all of ChatId's
            // kinds; a new kind must be handled here.
            val notification = when (chatId) {
                is ChatId.UserChatId -> ch.beekeeper.features.chat.xmpp.dto.TypingNotification.UserChatTypingNotification(
                    user = chatId.toJid(jidTranslator),
                    chatState = state.toChatState()
                )
                is ChatId.GroupChatId -> ch.beekeeper.features.chat.xmpp.dto.TypingNotification.GroupChatTypingNotification(
                    groupChat = chatId.toJid(jidTranslator),
                    user = jidTranslator.getJIDForUserId(userId),
                    chatState = state.toChatState()
                )
            }
            // Becomes the Completable that defer returns, so nothing is sent until someone
            // subscribes.
            chatActions.sendTypingNotification(notification)
        }
}
