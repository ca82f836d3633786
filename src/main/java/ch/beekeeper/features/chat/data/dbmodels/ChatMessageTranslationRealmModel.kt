/*
 * Stores a translated body for one chat message in Realm. Its key is a MessageId built from the
 * chat and stanza ids only, with no query id. An empty body marks a translation that has no text
 * yet.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ChatMessageTranslationRealmModel(
    stanzaId: String = "",
    chatId: ChatId = ChatId.EMPTY,
    body: String = "",
    created: Date = Date()
) : RealmObject() {

    @Index
    var stanzaId: String = stanzaId

    var body: String = body

    var created: Date = created

    @PrimaryKey
    var serializedMessageId: String = ""

    @Index
    var serializedChatId: String = ""

    /**
     * True for the default empty body, for example a row created with only stanza and chat ids.
     */
    val isInProgress: Boolean
        get() = body.isEmpty()

    init {
        serializedMessageId = MessageId(chatId, this.stanzaId).toString()
        serializedChatId = chatId.toString()
    }

    companion object {
        const val FIELD_STANZA_ID = "stanzaId"
        const val FIELD_CREATED = "created"
        const val FIELD_SERIALIZED_MESSAGE_ID = "serializedMessageId"
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
    }
}
