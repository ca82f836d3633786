/*
 * Receives the upload library's per-request callbacks and turns each one into an update of the
 * stored upload record through `UpdateFileUploadUseCase`. Progress writes only the percentage.
 * Success parses the S3 key from the XML body, marks the upload uploaded, and restarts the upload
 * service after that update ends. Errors mark the record canceled or failed. Every update is a
 * fire-and-forget subscription whose errors are only logged.
 */
package ch.beekeeper.sdk.ui.services.upload

import android.content.Context
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.subscribeForever
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.domains.files.usecases.UpdateFileUploadUseCase
import javax.inject.Inject
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

@UIScope
class GlobalUploadObserver @Inject constructor(
    private val updateFileUploadUseCase: UpdateFileUploadUseCase,
    private val fileUploadStarter: FileUploadService.Starter,
) : RequestObserverDelegate {

    /**
     * Only the id and percentage are set; the other `Params` fields stay null.
     */
    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
        updateFileUpload(
            fileUploadId = uploadInfo.uploadId,
            progressPercentage = uploadInfo.progressPercent,
        )
    }

    override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
        // Parsing fails if the response body is not the expected XML
        try {
            // If the body has no key element the parser returns an empty string, and the upload is
            // still marked uploaded with that key.
            val key = S3ResponseParser.getKeyFromResponse(serverResponse.bodyString)

            // The restart runs in `onTerminate`, so the service starts again only after the update
            // has finished or failed.
            updateFileUpload(
                fileUploadId = uploadInfo.uploadId,
                status = FileUploadRealmModel.STATUS_UPLOADED,
                key = key,
                onTerminate = {
                    // Start the service again once the upload has been updated
                    fileUploadStarter.startService()
                }
            )
        } catch (e: Exception) {
            // Any parse error, such as malformed XML, marks the upload failed, and in that case
            // the service is not restarted.
            logException(e)
            updateFileUpload(
                fileUploadId = uploadInfo.uploadId,
                status = FileUploadRealmModel.STATUS_FAILED,
            )
        }
    }

    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
        // A cancel by the user is stored as canceled, so it is kept apart from a real failure.
        if (exception is UserCancelledUploadException) {
            updateFileUpload(
                fileUploadId = uploadInfo.uploadId,
                status = FileUploadRealmModel.STATUS_CANCELED,
            )
        } else {
            updateFileUpload(
                fileUploadId = uploadInfo.uploadId,
                status = FileUploadRealmModel.STATUS_FAILED,
            )
        }
    }

    /**
     * The library calls this after success or error, and both of those already set the final
     * status.
     */
    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
        // No-op.
    }

    override fun onCompletedWhileNotObserving() {
        // No-op.
    }

    private fun updateFileUpload(
        fileUploadId: String,
        status: Int? = null,
        progressPercentage: Int? = null,
        processedFilePath: String? = null,
        key: String? = null,
        onTerminate: (() -> Unit)? = null,
    ) {
        // The `Params` arguments are positional, so their order must match the constructor.
        // `doOnTerminate` fires on both completion and error, and `subscribeForever` drops the
        // result and logs only failures.
        updateFileUploadUseCase(UpdateFileUploadUseCase.Params(fileUploadId, status, progressPercentage, processedFilePath, key))
            .doOnTerminate { onTerminate?.invoke() }
            .subscribeForever({}, { logException(it) })
    }

}
