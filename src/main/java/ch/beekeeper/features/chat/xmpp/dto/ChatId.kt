package ch.beekeeper.features.chat.xmpp.dto

/**
 * Identifies a chat: a one-on-one chat by the other user's id, a group chat by its id. toString()
 * gives the form that fromString() reads back, used in intents, URLs and Realm keys.
 */
sealed class ChatId {

    data class UserChatId(val userId: String) : ChatId() {
        override fun toString() = "$PREFIX_USER$userId"
    }

    data class GroupChatId(val groupChatId: String) : ChatId() {
        override fun toString() = "$PREFIX_GROUP$groupChatId"
    }

    companion object {
        private const val PREFIX_USER = "user:"
        private const val PREFIX_GROUP = "group:"

        val EMPTY: ChatId = UserChatId("")

        fun fromString(value: String): ChatId = when {
            value.startsWith(PREFIX_USER) -> UserChatId(value.removePrefix(PREFIX_USER))
            value.startsWith(PREFIX_GROUP) -> GroupChatId(value.removePrefix(PREFIX_GROUP))
            else -> throw IllegalArgumentException("Invalid chat id: $value")
        }
    }
}
