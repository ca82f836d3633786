package ch.beekeeper.features.chat.xmpp.dto

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import org.jivesoftware.smackx.chatstates.ChatState

/**
 * A chat state (composing, paused...) of a user, in a one-on-one chat or in a group chat. In a
 * one-on-one chat the user is the other side of the chat; in a group chat the chat is the room.
 */
sealed class TypingNotification {

    abstract val user: JID
    abstract val chatState: ChatState

    /**
     * One id per user and chat.
     */
    abstract val id: String

    data class UserChatTypingNotification(
        override val user: JID,
        override val chatState: ChatState,
    ) : TypingNotification() {
        override val id: String
            get() = user.toString()
    }

    data class GroupChatTypingNotification(
        val groupChat: JID,
        override val user: JID,
        override val chatState: ChatState,
    ) : TypingNotification() {
        override val id: String
            get() = "$groupChat/$user"
    }

    companion object {
        /**
         * How long a typing state is shown without a new notification.
         */
        val TTL: Duration = 30.seconds

        fun create(chatState: ChatState, user: JID, groupChat: JID?): TypingNotification =
            if (groupChat != null) {
                GroupChatTypingNotification(groupChat, user, chatState)
            } else {
                UserChatTypingNotification(user, chatState)
            }
    }
}
