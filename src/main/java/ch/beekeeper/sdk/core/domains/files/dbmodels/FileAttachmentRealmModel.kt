/*
 * A Realm-stored file attachment whose JSON names media_type and usage_type are mapped by Gson.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import ch.beekeeper.sdk.core.domains.files.models.FileUsageType

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FileAttachmentRealmModel(
    var url: String = "",
    var name: String = "",
    var size: Long? = null,
    @SerializedName("media_type")
    var mediaType: String? = null,
    var isUploading: Boolean = false
) : RealmObject() {

    @PrimaryKey
    var id: Int = 0

    @SerializedName("usage_type")
    var usageTypeString: String = FileUsageType.ATTACHMENT_FILE.toString()
    /**
     * The usage type is held as a string, since that string is the field that gets stored. It is
     * parsed again on every read, and a new value is written back through toString.
     */
    var usageType: FileUsageType
        get() = FileUsageType.parse(usageTypeString)
        set(value) {
            usageTypeString = value.toString()
        }
}
