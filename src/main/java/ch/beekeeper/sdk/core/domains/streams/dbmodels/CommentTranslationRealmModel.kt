/*
 * Holds one translated comment text in Realm, keyed by an integer id, together with its state id.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CommentTranslationRealmModel(
    @PrimaryKey var id: Int = 0,
    @SerializedName("state_id") var stateId: String? = null,
    var text: String? = null,
) : RealmObject() {

    companion object {
        const val FIELD_ID = "id"
    }
}
