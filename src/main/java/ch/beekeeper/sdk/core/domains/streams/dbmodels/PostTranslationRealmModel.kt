/*
 * Stores a post's translated title, text and HTML as a Realm object keyed by integer id, and Gson
 * fills stateId from the JSON field state_id.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PostTranslationRealmModel(
    @PrimaryKey
    var id: Int = 0,
    @SerializedName("state_id")
    var stateId: String? = null,
    var title: String? = null,
    var text: String? = null,
    var html: String? = null
) : RealmObject() {
    companion object {
        const val FIELD_ID = "id"
    }
}
