/*
 * Holds one version or thumbnail of a medium in Realm, identified by url, name, size and media
 * type.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class MediumVersionRealmModel(
    var url: String? = null,
    var name: String = "",
    var height: Int = 0,
    var width: Int = 0,
    @SerializedName("media_type")
    var mediaType: String = "image/jpeg"
) : RealmObject() {

    /**
     * Compares all five fields by value, so two separately built versions with equal data count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is MediumVersionRealmModel &&
                this.url == other.url &&
                this.name == other.name &&
                this.height == other.height &&
                this.width == other.width &&
                this.mediaType == other.mediaType
    }

    /**
     * Folds the same five fields with multiplier 31, a null url adding 0, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int =
        ((((url?.hashCode() ?: 0) * 31 + name.hashCode()) * 31 + height) * 31 + width) * 31 +
                mediaType.hashCode()
}
