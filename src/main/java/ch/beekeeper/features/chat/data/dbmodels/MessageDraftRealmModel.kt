/*
 * Stores one unsent message draft per chat, keyed by the chat id string. The reply is kept
 * serialized, set only through the constructor and deserialized again on every read of reply.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MessageDraftRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    var messageBody: String = "",
    reply: Reply? = null
) : RealmObject() {

    @PrimaryKey
    private var serializedChatId: String = ""

    private var serializedReply: String? = null

    var chatId: ChatId
        get() = ChatId.fromString(serializedChatId)
        set(value) {
            serializedChatId = value.toString()
        }

    val reply: Reply?
        get() = Reply.deserialize(serializedReply)

    init {
        serializedChatId = chatId.toString()
        serializedReply = reply?.serialize()
    }

    companion object {
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
    }
}
