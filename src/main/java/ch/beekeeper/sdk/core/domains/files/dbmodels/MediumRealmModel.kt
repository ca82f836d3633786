/*
 * Stores one medium in Realm, and Gson can fill it from JSON whose usage_type and media_type keys
 * map onto the renamed fields. The usage type is kept as a string, and the image, video and
 * voice-recording checks all parse it back through FileUsageType.parse. The status string is
 * compared against the companion constants. Whether the medium is a video decides where thumbnail
 * data comes from.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MediumRealmModel() : RealmObject() {

    /**
     * Realm primary key; two records with the same id are the same stored row.
     */
    @PrimaryKey
    var id: Int = 0

    var name: String = ""

    var url: String = ""

    @SerializedName("usage_type")
    var usageTypeString: String = FileUsageType.ATTACHMENT_IMAGE.toString()

    @SerializedName("media_type")
    var mediaType: String? = "image/jpeg"

    var size: Long? = null

    var status: String = ""

    var height: Int? = null

    var width: Int? = null

    var duration: Long? = null

    var thumbnails: RealmList<MediumVersionRealmModel>? = null

    var versions: RealmList<MediumVersionRealmModel>? = null

    var progress: MediumProgressRealmModel? = null

    /**
     * Runs the no-argument constructor first, so id, name, status and the lists keep their
     * defaults.
     */
    constructor(
        url: String,
        usageType: FileUsageType,
        width: Int? = null,
        height: Int? = null,
        duration: Long? = null
    ) : this() {
        this.url = url
        this.usageTypeString = usageType.toString()
        this.height = height
        this.width = width
        this.duration = duration
    }

    /**
     * Parses the stored string on every call rather than caching it.
     */
    fun getUsageType(): FileUsageType = FileUsageType.parse(usageTypeString)

    fun setUsageType(usageType: FileUsageType) {
        this.usageTypeString = usageType.toString()
    }

    fun isReady() = status == STATUS_READY

    fun isError() = status == STATUS_ERROR

    fun isPending() = status == STATUS_PENDING

    fun isImage() = getUsageType().isImage()

    fun isVideo() = getUsageType().isVideo()

    fun isVoiceRecording() = getUsageType().isVoiceRecording()

    // Videos show their first thumbnail, other media their own url.
    val thumbnailUrl: String?
        get() = if (isVideo()) thumbnails?.getOrNull(0)?.url else url

    /**
     * Videos take their image versions from thumbnails, other media from versions; a null list
     * yields an empty list.
     */
    val imageVersions: List<MediumVersionRealmModel>
        get() = (if (isVideo()) thumbnails else versions) ?: emptyList()

    /**
     * Videos get an original version with an empty url and 0 by 0 size; other media use their own
     * url, with missing height or width becoming 0.
     */
    val thumbnailNullVersion: MediumVersionRealmModel
        get() = if (isVideo()) {
            MediumVersionRealmModel("", VERSION_ORIGINAL, 0, 0)
        } else {
            MediumVersionRealmModel(url, VERSION_ORIGINAL, height ?: 0, width ?: 0)
        }

    companion object {
        const val FIELD_ID = "id"
        const val STATUS_READY = "ready"
        const val STATUS_ERROR = "error"
        const val STATUS_PENDING = "pending"
        const val VERSION_ORIGINAL = "original"
    }
}
