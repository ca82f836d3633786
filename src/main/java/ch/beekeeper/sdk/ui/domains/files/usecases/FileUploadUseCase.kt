/*
 * Registers a local file as an upload through the repository, starts the upload service and
 * returns a Single holding the stored upload record. The file name and MIME type are read from the
 * Uri first. The repository then creates the record and returns its id, which is used to observe
 * that record. When waitForCompletion is true, the Single waits until the record is no longer
 * ongoing and fails unless the upload succeeded, while a 3-second timer keeps restarting the
 * service. Otherwise it emits the first record the observable gives.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration

class FileUploadUseCase @Inject constructor(
    private val context: Context,
    private val fileRepository: FileRepository,
    private val fileUploadServiceStarter: FileUploadService.Starter,
    private val schedulerProvider: SchedulerProvider,
) : SingleParamsUseCase<FileUploadUseCase.Params, FileUploadRealmModel>() {

    override fun buildUseCase(params: Params): Single<FileUploadRealmModel> {

        val fileName = FileUtils.getFileName(context, params.uri)
        // Voice recordings always take the usage type's default MIME type. Other files use the
        // type detected from the Uri and fall back to the default only when detection returns
        // null.
        val contentType = when {
            params.usageType.isVoiceRecording() -> params.usageType.defaultMimeType
            else -> FileUtils.getMimeType(params.uri, context.contentResolver)
                ?: params.usageType.defaultMimeType
        }

        return fileRepository
            .createFileUpload(
                uri = params.uri,
                mimeType = contentType,
                usageType = params.usageType,
                fileName = fileName,
                maxFileSize = params.maxFileSize,
                maxPixelSize = params.maxPixelSize,
                mediaDuration = params.duration,
                origin = params.origin,
                status = params.status
            )
            .doOnSuccess {
                // The service starts only after createFileUpload succeeds, so a failed insert
                // never starts it.
                fileUploadServiceStarter.startService()
            }
            .flatMap { id ->
                fileRepository.getObservableFileUpload(id)
                    .getFirst(params.waitForCompletion)
                    .run {
                        // ambWith mirrors whichever source signals first. The restart Single never
                        // succeeds, so the result comes from the upload observable, and its
                        // emission or error disposes the timer and stops the restarts.
                        if (params.waitForCompletion) {
                            // Restart upload service periodically
                            this.ambWith(periodicallyRestartFileUploadService())
                        } else {
                            this
                        }
                    }
            }
    }

    /**
     * Chooses between waiting for a finished upload and taking the current state of the record.
     */
    private fun Observable<FileUploadRealmModel>.getFirst(waitForCompletion: Boolean): Single<FileUploadRealmModel> {
        return if (waitForCompletion) {
            getFirstComplete()
        } else {
            firstOrError()
        }
    }

    /**
     * An upload that finishes without success becomes an IOException, while a successful one is
     * passed through unchanged. If the observable completes before any record stops being ongoing,
     * firstOrError reports NoSuchElementException.
     */
    private fun Observable<FileUploadRealmModel>.getFirstComplete(): Single<FileUploadRealmModel> {
        return this
            // Wait for the upload to be no longer ongoing
            .filter { !it.isOngoing }
            .firstOrError()
            .map {
                if (it.isSuccessful) {
                    it
                } else {
                    throw IOException("Failed to upload file")
                }
            }
    }

    /*
     * Restarts the file-upload service at a fixed interval; the returned Single never succeeds on its own.
     */
    private fun <T> periodicallyRestartFileUploadService(): Single<T> {
        // The interval never completes, so ignoreElements never finishes and the trailing error is
        // not reached. The Single only ends when it is disposed.
        return Observable
            .interval(UPLOAD_SERVICE_RESTART_INTERVAL, TimeUnit.MILLISECONDS, schedulerProvider.computation())
            .doOnNext {
                fileUploadServiceStarter.startService()
            }
            .ignoreElements()
            .andThen(Single.error(IllegalStateException())) // Unreachable
    }

    companion object {
        /**
         * Interval in milliseconds, used with TimeUnit.MILLISECONDS, so the service is restarted
         * every 3 seconds.
         */
        private const val UPLOAD_SERVICE_RESTART_INTERVAL = 3_000L
    }

    /**
     * The nullable limits, duration, origin and status default to null and are passed unchanged to
     * createFileUpload. waitForCompletion defaults to true.
     */
    data class Params(
        val uri: Uri,
        val usageType: FileUsageType,
        val maxFileSize: Long? = null,
        val maxPixelSize: Int? = null,
        val duration: Duration? = null,
        val waitForCompletion: Boolean = true,
        val origin: String? = null,
        val status: Int? = null
    )
}
