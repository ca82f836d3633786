/*
 * A Realm-stored envelope that holds one nested action and resolves which one applies from its
 * action_type string. Gson reads each nested action from the JSON key equal to that action's
 * TYPE_NAME.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ActionWrapper : RealmObject() {

    @SerializedName("action_type")
    var actionType: String? = null

    @SerializedName(ArchiveConversationAction.TYPE_NAME)
    var archiveConversationAction: ArchiveConversationAction? = null

    @SerializedName(SendMessageAction.TYPE_NAME)
    var sendMessageAction: SendMessageAction? = null

    /**
     * Returns the field named by actionType. For example, "send_message" yields sendMessageAction.
     * A null or unrecognised type yields null, even if one of the fields is set.
     */
    val action: Action? get() = when (actionType) {
        ArchiveConversationAction.TYPE_NAME -> archiveConversationAction
        SendMessageAction.TYPE_NAME -> sendMessageAction
        else -> null
    }
}
