package ch.beekeeper.features.chat.data.models

import ch.beekeeper.features.chat.xmpp.dto.ChatId

/**
 * Identifies a chat message: by its chat and server stanza id, or by its chat and local query id
 * while it has no stanza id yet. toString() gives the form fromString() reads back, used as the
 * Realm primary key.
 */
data class MessageId(
    val chatId: ChatId,
    val stanzaId: String? = null,
    val queryId: String? = null
) {

    override fun toString(): String =
        listOf(chatId.toString(), stanzaId.orEmpty(), queryId.orEmpty()).joinToString(SEPARATOR)

    companion object {
        private const val SEPARATOR = "|"

        fun fromString(value: String): MessageId {
            val parts = value.split(SEPARATOR)
            return MessageId(
                chatId = ChatId.fromString(parts[0]),
                stanzaId = parts.getOrNull(1)?.takeIf { it.isNotEmpty() },
                queryId = parts.getOrNull(2)?.takeIf { it.isNotEmpty() }
            )
        }
    }
}
