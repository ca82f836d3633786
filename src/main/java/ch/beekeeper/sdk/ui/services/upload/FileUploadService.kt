/*
 * Runs queued file uploads stored as Realm records, one at a time, through a processor that the
 * Realm service base class drives. The processor takes the record with the lowest sequence whose
 * status is pending, uploaded or canceled, and routes it by status. Pending records are
 * size-checked and handed to the upload library as a multipart request. Uploaded records are
 * registered with the server and linked to the stored result, and canceled ones are stopped and
 * cleaned up. Image records are resized and measured first, and an UploadHandler chosen from the
 * record's origin supplies notification texts and hears of completion or failure.
 */
package ch.beekeeper.sdk.ui.services.upload

import android.content.Context
import android.content.Intent
import android.net.Uri

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.services.ServiceStarter
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.compressors.ImageCompressor
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.services.BackgroundRealmService
import ch.beekeeper.sdk.ui.services.BackgroundRealmService.BackgroundProcessor.ProcessorResult
import ch.beekeeper.sdk.ui.services.upload.handlers.ConversationUploadHandler
import ch.beekeeper.sdk.ui.services.upload.handlers.DefaultUploadHandler
import ch.beekeeper.sdk.ui.services.upload.handlers.PostUploadHandler
import ch.beekeeper.sdk.ui.services.upload.handlers.UploadHandler
import ch.beekeeper.sdk.ui.utils.extensions.provideUIServiceSubcomponent

import io.realm.Realm
import io.realm.Sort

import java.io.File
import java.io.IOException

import javax.inject.Inject

import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadNotificationAction
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.extensions.getCancelUploadIntent
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

/**
 * Hosts the processor: the base class receives the simple class name, createProcessor supplies a
 * new FileUploadProcessor, and inject fills dependencies through the UI service subcomponent.
 */
@Deprecated("This should be refactored to use Workers instead (see FUL-30261)")
class FileUploadService :
    BackgroundRealmService<FileUploadRealmModel>(FileUploadService::class.java.simpleName) {

    override fun inject() {
        applicationContext.provideUIServiceSubcomponent().inject(this)
    }

    override fun createProcessor(context: Context): BackgroundProcessor<FileUploadRealmModel> =
        FileUploadProcessor(context)

    /**
     * Keeps no per-item state beyond the shared FileUploadManager, so each call works only from
     * the Realm record it is given. Status changes are written in Realm transactions so that the
     * next getNextItemToProcess query sees them.
     */
    private class FileUploadProcessor(private val context: Context) :
        BackgroundProcessor<FileUploadRealmModel> {

        private val uploadManager = FileUploadManager(context)

        // Records in STATUS_UPLOADING, STATUS_DONE or STATUS_FAILED are never returned. For that
        // reason every path through process moves the record out of the three queried statuses;
        // otherwise the same record would be picked again on the next round.
        override fun getNextItemToProcess(realm: Realm): FileUploadRealmModel? {
            // Uploads waiting to be started, registered or cleaned up after cancellation
            return realm.where(FileUploadRealmModel::class.java)
                .equalTo(FileUploadRealmModel.FIELD_STATUS, FileUploadRealmModel.STATUS_PENDING)
                .or()
                .equalTo(FileUploadRealmModel.FIELD_STATUS, FileUploadRealmModel.STATUS_UPLOADED)
                .or()
                .equalTo(FileUploadRealmModel.FIELD_STATUS, FileUploadRealmModel.STATUS_CANCELED)
                .sort("sequence", Sort.ASCENDING)
                .findFirst()
        }

        override fun process(
            realm: Realm,
            item: FileUploadRealmModel
        ): ProcessorResult {
            // The handler is chosen before the try block so the failure path below can still call
            // onUploadFailed with it.
            val uploadHandler = getUploadHandler(item.origin)
            logInfo("Beginning file upload: ${item.mimeType}")
            // Every exception lands in the catches, including those from processImage. For
            // example, an unsupported URI scheme throws IOException and ends as ERROR_UNSPECIFIED,
            // while the size limit ends as ERROR_FILE_TOO_BIG.
            try {
                // The image step runs for any image record before dispatch, whatever its status,
                // including uploaded or canceled ones.
                if (item.isImage) {
                    processImage(realm, item)
                }
                processFile(realm, uploadHandler, item)
                return ProcessorResult.SUCCESS
            } catch (e: FileTooBigException) {
                logException(RuntimeException("Failed to compress or upload file", e))
                markAsFailed(realm, item, FileUploadRealmModel.ERROR_FILE_TOO_BIG)
            } catch (e: Exception) {
                logException(RuntimeException("Failed to compress or upload file", e))
                markAsFailed(realm, item)
            }
            // On failure the temporary processed file is removed before the handler is told, and
            // FAILURE goes back to the base class. SUCCESS only means the step for the current
            // status finished; for a pending record the transfer itself is still running in the
            // upload library.
            deleteFileIfExists(item.processedFile)
            uploadHandler.onUploadFailed(context, realm, item)
            return ProcessorResult.FAILURE
        }

        private fun processFile(
            realm: Realm,
            uploadHandler: UploadHandler,
            fileUpload: FileUploadRealmModel
        ) {
            when (fileUpload.status) {
                FileUploadRealmModel.STATUS_PENDING ->
                    processFileUpload(realm, uploadHandler, fileUpload)

                // Registration must succeed before the handler hears of completion. If it throws,
                // process marks the record failed and calls onUploadFailed instead.
                FileUploadRealmModel.STATUS_UPLOADED -> {
                    registerUploadedFile(realm, fileUpload)
                    uploadHandler.onUploadComplete(context, realm, fileUpload)
                }

                FileUploadRealmModel.STATUS_CANCELED -> cleanupCanceled(realm, fileUpload)

                else -> throw IllegalStateException("Unexpected status: ${fileUpload.status}")
            }
        }

        // The status is set to UPLOADING first so the record drops out of the queue query while
        // the transfer continues in the upload library after this method returns.
        private fun processFileUpload(
            realm: Realm,
            uploadHandler: UploadHandler,
            fileUpload: FileUploadRealmModel
        ) {
            // Initiate file upload

            updateFileUploadStatus(realm, fileUpload, FileUploadRealmModel.STATUS_UPLOADING)

            // Check maximum file size limit
            if (fileUpload.maxFileSize != null) {
                // Example: with maxFileSize 10000000 and a 12000000-byte file this throws
                // FileTooBigException after the status is already UPLOADING. markAsFailed in
                // process then overwrites it with STATUS_FAILED.
                val fileSize = getFileSize(fileUpload)
                if (fileSize > fileUpload.maxFileSize!!) {
                    throw FileTooBigException()
                }
            }

            // The token supplies the upload URL and the form fields that must be sent along with
            // the file.
            val fileUploadToken = uploadManager.getNewFileUploadToken(
                fileUpload.usageType,
                fileUpload.mimeType
            )

            val uploadNotificationConfig = getUploadNotificationConfig(
                realm,
                uploadHandler,
                fileUpload
            )

            // The path is resolved before the request is built, so an unsupported scheme throws
            // before anything is queued in the library.
            val filePath = getFilePathForUpload(fileUpload)

            // Multipart request via the upload service library
            MultipartUploadRequest(context, fileUploadToken.uploadUrl)
                .apply {
                    // The upload ID is the record id, so the cancel intent in the notification and
                    // UploadService.stopUpload in cleanupCanceled both address this same transfer.
                    setUploadID(fileUpload.id)

                    // Add required form data fields
                    fileUploadToken.formData.forEach { header ->
                        val key = header.name
                        val value = header.value
                        // Form entries with a null name or a null value are skipped rather than
                        // sent.
                        if (key != null && value != null) {
                            addParameter(key, value)
                        }
                    }

                    // Add the file to be uploaded
                    addFileToUpload(
                        filePath = filePath,
                        parameterName = "file",
                        fileName = fileUpload.fileName,
                        contentType = fileUpload.mimeType
                    )

                    // Set the notification configuration to show progress and error messages
                    setNotificationConfig { _, _ -> uploadNotificationConfig }

                    // Set the maximum number of retries
                    setMaxRetries(3)
                }
                .startUpload()
        }

        // Builds the four notification states (progress, success, error and cancelled) from the
        // handler's texts. All four share one click intent and one message, only the progress
        // state carries a cancel action, and only the success state clears itself automatically.
        private fun getUploadNotificationConfig(
            realm: Realm,
            uploadHandler: UploadHandler,
            fileUpload: FileUploadRealmModel
        ): UploadNotificationConfig {

            val clickIntent =
                uploadHandler.getNotificationClickIntent(context, realm, fileUpload)

            val progressConfig =
                UploadNotificationStatusConfig(
                    title = uploadHandler.getUploadInProgressNotificationTitle(
                        context,
                        fileUpload
                    ),
                    message = uploadHandler.getUploadNotificationMessage(fileUpload),
                    clickIntent = clickIntent,
                    actions = arrayListOf(
                        UploadNotificationAction(
                            icon = android.R.drawable.ic_menu_close_clear_cancel,
                            title = context.getString(R.string.btn_cancel),
                            intent = context.getCancelUploadIntent(fileUpload.id)
                        )
                    ),
                    clearOnAction = true
                )

            val successConfig =
                UploadNotificationStatusConfig(
                    title = uploadHandler.getUploadSuccessfulNotificationTitle(
                        context,
                        fileUpload
                    ),
                    message = uploadHandler.getUploadNotificationMessage(fileUpload),
                    clickIntent = clickIntent,
                    clearOnAction = true,
                    autoClear = true
                )

            val errorConfig = UploadNotificationStatusConfig(
                title = uploadHandler.getUploadErrorNotificationTitle(
                    context,
                    fileUpload
                ),
                message = uploadHandler.getUploadNotificationMessage(fileUpload),
                clickIntent = clickIntent,
                clearOnAction = true
            )

            val cancelledConfig =
                UploadNotificationStatusConfig(
                    title = uploadHandler.getUploadCancelledNotificationTitle(
                        context,
                        fileUpload
                    ),
                    message = uploadHandler.getUploadNotificationMessage(fileUpload),
                    clickIntent = clickIntent,
                    clearOnAction = true
                )

            // After the channel id and the ringtone flag, the states are passed in the order
            // progress, success, error, cancelled.
            return UploadNotificationConfig("system", false, progressConfig, successConfig, errorConfig, cancelledConfig)
        }

        // File.length() returns 0 for a missing file, so a zero length falls back to the original
        // URI's size and then to 0. Example: if the processed file was deleted, its length is 0,
        // so FileUtils.getSize(originalUri) is used; if that gives null, the result is 0.
        private fun getFileSize(fileUpload: FileUploadRealmModel): Long {
            return fileUpload.processedFile?.length().takeIf { it != 0L }
                ?: FileUtils.getSize(context, fileUpload.originalUri)
                ?: 0L
        }

        // Requires a non-null key, since the !! throws otherwise and process turns that into a
        // failed record. The mime type falls back to the usage type's default and then to
        // "application/octet-stream".
        private fun registerUploadedFile(realm: Realm, fileUpload: FileUploadRealmModel) {
            try {
                if (fileUpload.isMedium) {
                    copyMediumToRealm(
                        realm,
                        fileUpload,
                        uploadManager.registerUploadedMedium(
                            fileName = fileUpload.fileName,
                            key = fileUpload.key!!,
                            mediaType = fileUpload.mimeType
                                ?: fileUpload.usageType.defaultMimeType ?: "application/octet-stream",
                            fileSize = getFileSize(fileUpload),
                            usageType = fileUpload.usageType,
                            mediaDuration = fileUpload.mediaDuration,
                            mediaWidth = fileUpload.mediaWidth,
                            mediaHeight = fileUpload.mediaHeight
                        )
                    )
                } else {
                    copyFileToRealm(
                        realm,
                        fileUpload,
                        uploadManager.registerUploadedFile(
                            fileName = fileUpload.fileName,
                            key = fileUpload.key!!,
                            mediaType = fileUpload.mimeType
                                ?: fileUpload.usageType.defaultMimeType ?: "application/octet-stream",
                            fileSize = getFileSize(fileUpload),
                            usageType = fileUpload.usageType
                        )
                    )
                }
            } finally {
                // Runs whether registration succeeds or throws, so the processed copy is removed
                // either way. A second delete in process after a failure only returns false for
                // the missing file.
                deleteFileIfExists(fileUpload.processedFile)
            }
        }

        private fun copyMediumToRealm(
            realm: Realm,
            fileUpload: FileUploadRealmModel,
            medium: MediumRealmModel
        ) {
            // copyToRealmOrUpdate inserts or overwrites by primary key and returns the managed
            // copy, which is what the record must link to. Setting DONE in the same transaction
            // keeps the link and the status consistent.
            realm.executeSafeTransaction {
                val copiedModel = it.copyToRealmOrUpdate(medium)
                fileUpload.medium = copiedModel
                fileUpload.status = FileUploadRealmModel.STATUS_DONE
            }
        }

        private fun copyFileToRealm(
            realm: Realm,
            fileUpload: FileUploadRealmModel,
            file: FileAttachmentRealmModel
        ) {
            // Same pattern as copyMediumToRealm, but the managed copy goes into fileAttachment
            // instead of medium.
            realm.executeSafeTransaction {
                val copiedModel = it.copyToRealmOrUpdate(file)
                fileUpload.fileAttachment = copiedModel
                fileUpload.status = FileUploadRealmModel.STATUS_DONE
            }
        }

        // Resizes only when maxPixelSize is set and no processed file is recorded yet, so a record
        // that already has one keeps it and is not compressed again.
        private fun processImage(realm: Realm, fileUpload: FileUploadRealmModel) {
            if (fileUpload.maxPixelSize != null) {
                if (fileUpload.processedFile == null) {
                    logDebug("Trying to resize image to ${fileUpload.maxPixelSize} pixels before upload")
                    val file = ImageCompressor(context).processSynchronously(
                        fileUpload.originalUri,
                        fileUpload.maxPixelSize!!
                    )
                    setProcessedFile(realm, fileUpload, file)
                    realm.executeSafeTransaction {
                        fileUpload.processedFile = file
                    }
                }
            } else {
                logDebug("Skipping image resizing before upload")
            }

            // Dimensions are read only when width or height is missing, from the processed file if
            // present and otherwise from the original URI. Any error here is logged and swallowed,
            // so missing dimensions never fail the upload.
            try {
                if (fileUpload.mediaWidth == null || fileUpload.mediaHeight == null) {
                    val dimensions = FileUtils.getImageDimensions(
                        context,
                        getUriForUpload(fileUpload)
                    )
                    realm.executeSafeTransaction {
                        fileUpload.mediaWidth = dimensions.width
                        fileUpload.mediaHeight = dimensions.height
                    }
                }
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }

        private fun updateFileUploadStatus(
            realm: Realm,
            fileUpload: FileUploadRealmModel,
            status: Int
        ) {
            realm.executeSafeTransaction {
                fileUpload.status = status
            }
        }

        // Without an explicit error type the record is stored with ERROR_UNSPECIFIED; only the
        // size check passes ERROR_FILE_TOO_BIG.
        private fun markAsFailed(
            realm: Realm,
            fileUpload: FileUploadRealmModel,
            errorType: Int = FileUploadRealmModel.ERROR_UNSPECIFIED
        ) {
            realm.executeSafeTransaction {
                fileUpload.status = FileUploadRealmModel.STATUS_FAILED
                fileUpload.errorType = errorType
            }
        }

        private fun setProcessedFile(
            realm: Realm,
            fileUpload: FileUploadRealmModel,
            file: File
        ) {
            realm.executeSafeTransaction {
                fileUpload.processedFile = file
            }
        }

        // Stops any running transfer first, then deletes the temp file, and only then sets
        // STATUS_FAILED, so the record stays STATUS_CANCELED until cleanup has run.
        private fun cleanupCanceled(
            realm: Realm,
            fileUpload: FileUploadRealmModel
        ) {
            UploadService.stopUpload(fileUpload.id)
            deleteFileIfExists(fileUpload.processedFile)
            updateFileUploadStatus(realm, fileUpload, FileUploadRealmModel.STATUS_FAILED)
        }

        companion object {
            private const val SCHEME_CONTENT = "content"
            private const val SCHEME_FILE = "file"

            /**
             * Prefers a file URI for the processed copy and falls back to the original URI when
             * there is none.
             */
            private fun getUriForUpload(fileUpload: FileUploadRealmModel): Uri {
                val processedFile = fileUpload.processedFile
                val processedUri = if (processedFile != null) {
                    Uri.fromFile(processedFile)
                } else {
                    null
                }
                return processedUri ?: fileUpload.originalUri
            }

            /**
             * A null or unrecognised origin gets DefaultUploadHandler. A new handler instance is
             * created on every call.
             */
            private fun getUploadHandler(origin: String?) =
                when (origin) {
                    "conversation" -> ConversationUploadHandler()
                    "post" -> PostUploadHandler()
                    else -> DefaultUploadHandler()
                }

            private fun getFilePathForUpload(fileUpload: FileUploadRealmModel): String {
                val uri = fileUpload.originalUri
                return fileUpload.processedFile?.absolutePath
                    ?: when {
                        uri.scheme == SCHEME_FILE -> uri.path!!
                        uri.scheme == SCHEME_CONTENT -> uri.toString()
                        else -> throw IOException("Unsupported scheme: ${uri.scheme}")
                    }
            }

            /**
             * Null-safe; the boolean result of delete is ignored, so a missing file is not an
             * error.
             */
            private fun deleteFileIfExists(file: File?) {
                file?.delete()
            }
        }
    }

    /**
     * Thrown only by the size check in processFileUpload, and mapped by process to
     * ERROR_FILE_TOO_BIG.
     */
    private class FileTooBigException : RuntimeException()

    /**
     * Injectable starter that lets other components start this service through the shared
     * ServiceStarter base.
     */
    class Starter @Inject constructor(context: Context) :
        ServiceStarter<FileUploadService>(context, FileUploadService::class.java)

    companion object {
        const val BROADCAST_ACTION_UPLOAD_COMPLETED =
            "ch.beekeeper.sdk.ui.services.upload.UPLOAD_COMPLETED"
        const val BROADCAST_ACTION_UPLOAD_FAILED =
            "ch.beekeeper.sdk.ui.services.upload.UPLOAD_FAILED"

        /**
         * Any Throwable from startService is logged and not rethrown, so callers never see a
         * failed start.
         */
        fun start(context: Context) {
            try {
                context.startService(
                    Intent(context, FileUploadService::class.java)
                )
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }
    }
}
