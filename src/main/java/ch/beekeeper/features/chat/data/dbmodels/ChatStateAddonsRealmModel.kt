/*
 * Persists one chat's state addons in Realm, keyed by the chat ID's string form, with the addon
 * list stored as a JSON string. The constructor serializes both values once, and the chatId and
 * addons getters rebuild typed values on every read.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ChatStateAddonsRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    addons: List<ChatStateAddon>? = null
) : RealmObject() {

    @PrimaryKey
    var serializedChatId: String = ""

    var serializedAddons: String? = null

    init {
        this.serializedChatId = ""
        this.serializedChatId = chatId.toString()

        // A null list leaves serializedAddons null, which the addons getter later reads as an
        // empty list.
        addons?.let {
            this.serializedAddons = it.toJson()
        }
    }

    /**
     * A chat ID associated with [ChatStateAddon]s.
     */
    val chatId: ChatId
        get() = ChatId.fromString(serializedChatId)

    /**
     * A list of [ChatStateAddon]s.
     */
    val addons: List<ChatStateAddon>
        get() = try {
            deserializeAddons()
        } catch (ex: Throwable) {
            // Malformed JSON is logged and treated like missing data rather than thrown to the
            // caller.
            Logging.exception(this.javaClass.name, ex)
            null
        } ?: emptyList() // if addons cannot be deserialized return the empty list instead of null

    private fun deserializeAddons(): List<ChatStateAddon>? {
        return serializedAddons?.let {
            // The TypeToken keeps the element type, so Gson builds ChatStateAddon objects instead
            // of generic maps.
            val type = object : TypeToken<List<ChatStateAddon>>() {}.type
            GsonUtil.gson.fromJson(it, type)
        }
    }

    companion object {

        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"

    }

}
