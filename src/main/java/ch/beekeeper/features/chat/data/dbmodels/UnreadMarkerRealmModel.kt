package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The stanza id of the last message the user read in a chat.
 */
open class UnreadMarkerRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    var lastReadMessageStanzaId: String? = null
) : RealmObject() {

    @PrimaryKey
    private var serializedChatId: String = chatId.toString()

    val chatId: ChatId
        get() = ChatId.fromString(serializedChatId)

    companion object {
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
    }
}
