/*
 * Holds a Realm-stored translation of one chat message. It records the source and target languages
 * and the translated text, and Gson reads the snake_case JSON names into these fields.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MessageTranslation : RealmObject() {

    /**
     * The message id is the primary key, so each message has at most one stored translation.
     */
    @SerializedName("message_id")
    @PrimaryKey
    var messageId: Int? = null

    @SerializedName("conversation_id")
    var conversationId: Int? = null

    var language: String? = null

    @SerializedName("original_language")
    var originalLanguage: String? = null

    var text: String? = null

    companion object {
        const val FIELD_MESSAGE_ID = "messageId"
    }

}
