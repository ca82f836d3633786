/*
 * Realm-stored announcement keyed by id, with a dismissible flag and a url, read and written
 * through explicit getters and setters.
 */
package ch.beekeeper.sdk.core.domains.status.dbmodels

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AnnouncementRealmModel(
    @PrimaryKey private var id: String = "",
    @SerializedName("dismissible") private var isDismissible: Boolean = false,
    private var url: String = ""
) : RealmObject() {

    fun getId() = id
    fun setId(id: String) {
        this.id = id
    }

    fun isDismissible() = isDismissible
    fun setDismissible(isDismissible: Boolean) {
        this.isDismissible = isDismissible
    }

    fun getUrl() = url
    fun setUrl(url: String) {
        this.url = url
    }
}
