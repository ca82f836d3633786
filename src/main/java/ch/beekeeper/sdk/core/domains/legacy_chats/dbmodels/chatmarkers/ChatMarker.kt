/*
 * Realm-stored marker tied to a chat message, with Gson names for the message id and marker type
 * fields.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ChatMarker : RealmObject {
    @PrimaryKey
    var id: String = ""

    @SerializedName("message_id")
    var messageId: Int? = null

    @SerializedName("chat_marker_type")
    var type: String = ""

    var title: String? = null
    var color: String? = null
    var version = 0
    var visibility: String? = ""

    /**
     * The body runs after the property initializers, so visibility ends up "show" rather than "",
     * and messageId ends up 0 rather than null.
     */
    constructor() {
        id = ""
        messageId = 0
        type = ""
        visibility = VISIBILITY_SHOW
    }

    /**
     * All three must match: a marker with type "unread" and visibility "show" but version 0 is not
     * the unread marker.
     */
    val isUnreadMarker: Boolean
        get() = ChatMarker.Companion.TYPE_UNREAD == type &&
                ChatMarker.Companion.VISIBILITY_SHOW == visibility &&
                ChatMarker.Companion.VERSION_UNREAD == version

    companion object {
        private const val TYPE_UNREAD = "unread"
        private const val VISIBILITY_SHOW = "show"
        private const val VERSION_UNREAD = 1
    }
}
