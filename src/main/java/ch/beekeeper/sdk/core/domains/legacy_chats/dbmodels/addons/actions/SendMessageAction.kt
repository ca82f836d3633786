/*
 * A Realm-stored action holding optional message text, a message type and nested wrapped addons.
 * ActionWrapper returns it when actionType is "send_message".
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class SendMessageAction : RealmObject(), Action {

    companion object {
        const val TYPE_NAME = "send_message"
    }

    var addons: RealmList<AddonWrapper> = RealmList()

    /**
     * Keeps "regular" when the JSON omits message_type, because Gson starts from the no-argument
     * constructor.
     */
    @SerializedName("message_type")
    var messageType: String = "regular"

    var text: String? = null
}
