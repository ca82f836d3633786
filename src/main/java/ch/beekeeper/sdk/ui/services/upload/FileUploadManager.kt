/*
 * Wraps the client's file endpoints for an upload in three steps: request an upload token, upload
 * the bytes elsewhere, then register the result as either a medium or a file attachment. The
 * client is field-injected in `init`, so it is usable as soon as the constructor returns. Each
 * method turns `usageType` into its string form, runs the call in place rather than enqueuing it,
 * and returns the response body through `getBodyOrThrow`.
 */
package ch.beekeeper.sdk.ui.services.upload

import android.content.Context
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.RegisterFileUpload
import ch.beekeeper.sdk.core.client.v2.dto.UploadToken
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.utils.extensions.getBodyOrThrow
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class FileUploadManager(context: Context) {

    /**
     * Set by the `inject(this)` call in `init`; reading it before construction finishes would hit
     * an uninitialised `lateinit`.
     */
    @Inject
    lateinit var client: BeekeeperClient

    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * A null `mimeType` is passed to the endpoint unchanged.
     */
    fun getNewFileUploadToken(usageType: FileUsageType, mimeType: String?): UploadToken {
        return client.files.getFileUploadToken(usageType.toString(), mimeType)
            .execute()
            .getBodyOrThrow()
    }

    // Falls back to a default file name when none is given
    fun registerUploadedMedium(
        fileName: String?,
        key: String,
        mediaType: String,
        fileSize: Long,
        usageType: FileUsageType,
        mediaDuration: Long? = null,
        mediaWidth: Int? = null,
        mediaHeight: Int? = null,
    ): MediumRealmModel {
        // Duration, width and height default to null, so callers set only the ones that apply, for
        // example width and height for an image.
        return client.files.registerUploadedMedium(
            registerFileUpload = RegisterFileUpload(
                name = fileName ?: DEFAULT_FILE_NAME,
                key = key,
                mediaType = mediaType,
                size = fileSize,
                duration = mediaDuration,
                width = mediaWidth,
                height = mediaHeight,
            ),
            usageType = usageType.toString()
        ).execute().getBodyOrThrow()
    }

    // Falls back to a default file name when none is given
    fun registerUploadedFile(
        fileName: String?,
        key: String,
        mediaType: String,
        fileSize: Long,
        usageType: FileUsageType,
    ): FileAttachmentRealmModel {
        // Unlike `registerUploadedMedium`, no duration or size dimensions go into the request, and
        // the body is mapped to a file attachment model.
        return client.files.registerUploadedFile(
            registerFileUpload = RegisterFileUpload(
                name = fileName ?: DEFAULT_FILE_NAME,
                key = key,
                mediaType = mediaType,
                size = fileSize,
            ),
            usageType = usageType.toString()
        ).execute().getBodyOrThrow()
    }

    companion object {
        /**
         * Only a null name is replaced, so a null `fileName` is sent as "file" while an empty
         * string is kept as it is.
         */
        private const val DEFAULT_FILE_NAME = "file"
    }

}
