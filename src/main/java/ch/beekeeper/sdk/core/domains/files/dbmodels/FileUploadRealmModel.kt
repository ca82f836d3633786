/*
 * Persists one file upload as a Realm object. The constructor copies its arguments into stored
 * fields in init, keeping the source Uri and usage type as strings that computed properties parse
 * back. The status field holds one of the STATUS_ codes, and boolean properties classify it as
 * ongoing, successful or failed. errorType separates a too-big rejection from other errors. Once
 * uploaded, the resulting URL comes from whichever linked attachment or medium record carries one.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import android.net.Uri
import androidx.annotation.IntDef
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.toUri
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.io.File

/**
 * Every constructor parameter has a default, so the class also gets the no-argument constructor
 * Realm needs to create instances itself.
 */
open class FileUploadRealmModel(
    originalFileUri: Uri = Uri.EMPTY,
    processedFilePath: String? = null,
    fileName: String? = null,
    mimeType: String? = null,
    maxFileSize: Long? = null,
    maxPixelSize: Int? = null,
    mediaDuration: Long? = null,
    mediaWidth: Int? = null,
    mediaHeight: Int? = null,
    usageType: FileUsageType = FileUsageType.ATTACHMENT_FILE,
    @Deprecated("This should eventually be removed as it introduces coupling")
    var origin: String? = null,
) : RealmObject() {
    companion object {
        const val ERROR_UNSPECIFIED = 0
        const val ERROR_FILE_TOO_BIG = 1

        const val STATUS_PENDING = 0
        const val STATUS_UPLOADING = 1
        const val STATUS_UPLOADED = 2
        const val STATUS_DONE = 3
        const val STATUS_FAILED = 4
        const val STATUS_CANCELED = 5
        const val STATUS_PRE_PROCESSING = 6

        const val FIELD_ID = "id"
        const val FIELD_STATUS = "status"
        const val FIELD_SEQUENCE = "sequence"
    }

    /**
     * One of the STATUS_ values.
     */
    @IntDef(STATUS_PENDING, STATUS_UPLOADING, STATUS_UPLOADED, STATUS_DONE, STATUS_FAILED, STATUS_CANCELED, STATUS_PRE_PROCESSING)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status

    /**
     * The primary key is a string UUID assigned in init, so each new instance gets a distinct key.
     */
    @PrimaryKey
    var id: String = ""
    var originalFileUri: String = ""
    var key: String? = null
    var processedFilePath: String? = null
    var fileName: String?
    var mimeType: String?
    var maxFileSize: Long?
    var maxPixelSize: Int?
    var mediaDuration: Long?
    var mediaWidth: Int?
    var mediaHeight: Int?
    var usageTypeString: String?
    var status: Int = STATUS_PENDING
    var progressPercentage: Int = 0

    @Index
    var sequence: Int = 0
    var errorType: Int = ERROR_UNSPECIFIED

    var medium: MediumRealmModel? = null
    var fileAttachment: FileAttachmentRealmModel? = null

    /**
     * Realm cannot store Uri or FileUsageType, so init keeps their string forms, and originalUri
     * and usageType convert them back when read.
     */
    init {
        this.processedFilePath = processedFilePath
        this.fileName = fileName
        this.mimeType = mimeType
        this.maxFileSize = maxFileSize
        this.maxPixelSize = maxPixelSize
        this.mediaDuration = mediaDuration
        this.mediaWidth = mediaWidth
        this.mediaHeight = mediaHeight
        this.origin = origin
        if (id.isEmpty()) {
            id = UUIDUtils.createUUID()
        }
        this.originalFileUri = originalFileUri.toString()
        this.usageTypeString = usageType.toString()
    }

    /**
     * Only the path is persisted; each read builds a new File from it, and assigning null clears
     * the path.
     */
    var processedFile: File?
        get() = processedFilePath?.let { File(it) }
        set(file) {
            this.processedFilePath = file?.path
        }

    val isPreProcessing: Boolean
        get() = status == STATUS_PRE_PROCESSING

    val usageType: FileUsageType
        get() = FileUsageType.parse(usageTypeString)

    val isImage: Boolean
        get() = usageType.isImage()

    val isVideo: Boolean
        get() = usageType.isVideo()

    val isMedium: Boolean
        get() = usageType.isMedium()

    val originalUri: Uri
        get() = originalFileUri.toUri()

    /**
     * The attachment's URL wins. The medium's URL is used only when there is no attachment or its
     * URL is null, and the result is null when neither has one.
     */
    val uploadedUrl: Uri?
        get() = fileAttachment?.url?.let {
            it.toUri()
        } ?: medium?.url?.let {
            it.toUri()
        }

    val isFileTooBig: Boolean
        get() = errorType == ERROR_FILE_TOO_BIG

    val hasFailed: Boolean
        get() = status == STATUS_FAILED

    /**
     * Only PENDING, UPLOADING and UPLOADED count as ongoing. PRE_PROCESSING falls into the else
     * branch, as do DONE, FAILED and CANCELED.
     */
    val isOngoing: Boolean
        get() = when (status) {
            STATUS_PENDING,
            STATUS_UPLOADING,
            STATUS_UPLOADED,
                -> true

            else -> false
        }

    val isSuccessful: Boolean
        get() = status == STATUS_DONE

    val isFailed: Boolean
        get() = status == STATUS_FAILED
}
