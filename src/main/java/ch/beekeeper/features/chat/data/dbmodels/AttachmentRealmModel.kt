/*
 * Stores a chat message's file attachment in Realm. Gson fills the fields from the attachment
 * JSON, mapping the snake_case keys through SerializedName, or the secondary constructor fills
 * them from a local upload. The raw strings are stored as they arrive and turned into typed values
 * only when read.
 */
package ch.beekeeper.features.chat.data.dbmodels

import android.net.Uri
import androidx.core.net.toUri
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The file of a chat message, read with Gson from the file-attachment JSON of the message.
 */
open class AttachmentRealmModel(
    @PrimaryKey
    var id: Int = 0,
    var url: String? = null,
    @SerializedName("media_type")
    var mediaType: String? = null,
    @SerializedName("usage_type")
    var usageTypeString: String? = null,
    var name: String? = null,
    var height: Int? = null,
    var width: Int? = null,
    var duration: Long? = null,
    var size: Long? = null,
    var versions: RealmList<AttachmentVersionRealmModel>? = RealmList()
) : RealmObject() {

    /**
     * Built from a local file upload, before the server sends the attachment.
     */
    constructor(
        id: Int,
        url: String?,
        mimeType: String?,
        usageType: String,
        fileName: String,
        mediaHeight: Int?,
        mediaWidth: Int?,
        mediaDuration: Long?
    ) : this(
        id = id,
        url = url,
        mediaType = mimeType,
        usageTypeString = usageType,
        name = fileName,
        height = mediaHeight,
        width = mediaWidth,
        duration = mediaDuration
    )

    /**
     * Parsed again from usageTypeString on every access and never cached, so changing the string
     * changes this value at once.
     */
    val usageType: FileUsageType
        get() = FileUsageType.parse(usageTypeString)

    /**
     * Null when url is null; otherwise a new Uri is built from the string on each access.
     */
    val uri: Uri?
        get() = url?.toUri()
}
