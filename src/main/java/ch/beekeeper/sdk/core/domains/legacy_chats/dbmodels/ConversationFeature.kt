/*
 * Realm-stored toggle for one conversation feature; Gson reads its enabled flag, which defaults to
 * false.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ConversationFeature : RealmObject() {

    @SerializedName("enabled")
    open var isEnabled: Boolean = false
}
