/*
 * Groups the per-conversation feature toggles, each read by Gson from its chat_ key into a
 * nullable Realm link. A key absent from the JSON leaves its field null rather than a disabled
 * feature, so callers must handle null separately from isEnabled false.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ConversationFeatures : RealmObject() {

    @SerializedName("chat_message_deletion")
    open var deleteMessageFeature: ConversationFeature? = null

    @SerializedName("chat_create_task_from_message")
    open var createTaskFeature: ConversationFeature? = null

    @SerializedName("chat_inline_translations")
    open var inlineTranslations: ConversationFeature? = null

    @SerializedName("chat_message_receipts")
    open var messageReceiptsFeature: ConversationFeature? = null

    @SerializedName("chat_typing_notifications")
    open var typingNotificationsFeature: TypingNotificationsFeature? = null
}
