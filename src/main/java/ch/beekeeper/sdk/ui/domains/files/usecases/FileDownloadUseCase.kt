/*
 * Returns the stored download record for a URI and creates one when none exists. An existing
 * record is reused. Otherwise the file is enqueued, and the returned id is saved with the name,
 * MIME type and tag. In both cases the record is then observed by that id, and the download worker
 * is started while it is downloading. By default the caller waits until the download terminates,
 * and gets an error unless it finished.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.utils.extensions.toOptional
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase

import io.reactivex.Observable
import io.reactivex.Single

import java.io.IOException

import javax.inject.Inject

internal class FileDownloadUseCase @Inject constructor(
    private val fileRepository: FileRepository,
    private val fileUtils: FileUtils,
    private val fileDownloadUtils: FileDownloadUtils,
    private val fileDownloadWorkerStarter: FileDownloadWorker.Starter,
) : SingleParamsUseCase<FileDownloadUseCase.Params, FileDownloadRealmModel>() {

    override fun buildUseCase(params: Params): Single<FileDownloadRealmModel> =
        fileRepository
            .getFileDownload(params.uri.toString())
            .toOptional()
            .flatMap { optionalFileDownload ->
                val model = optionalFileDownload.value
                // A null value means no record exists for this URI, so a new download is enqueued;
                // otherwise the existing download is observed without enqueueing again.
                if (model == null) createFileDownload(params)
                else getFirst(
                    observable = getObservableFileDownload(model.downloadManagerId),
                    waitForCompletion = params.waitForCompletion,
                )
            }

    private fun createFileDownload(params: Params): Single<FileDownloadRealmModel> {
        val fileName = params.fileName ?: FALLBACK_FILENAME
        val mimeType = params.mimeType ?: fileUtils.getMimeType(uri = params.uri)
        return Single
            .fromCallable {
                // Wrapped in fromCallable so enqueueing runs only on subscription and any
                // exception becomes the Single's error.
                fileDownloadUtils.enqueueForDownload(
                    url = params.uri,
                    fileName = fileName,
                    mimeType = mimeType,
                )
            }
            .flatMap { downloadManagerId ->
                fileRepository.createFileDownload(
                    uri = params.uri,
                    downloadManagerId = downloadManagerId,
                    fileName = fileName,
                    mimeType = mimeType,
                    tag = params.tag,
                )
            }
            .flatMap { model ->
                getFirst(
                    observable = getObservableFileDownload(model.downloadManagerId),
                    waitForCompletion = params.waitForCompletion,
                )
            }
    }

    /**
     * The starter is called on every emission that is still downloading, not just once.
     */
    private fun getObservableFileDownload(downloadManagerId: Long) =
        fileRepository.getObservableFileDownload(id = downloadManagerId)
            .doOnNext { model ->
                if (model.isDownloading) fileDownloadWorkerStarter.start()
            }

    /**
     * With waitForCompletion false, the first emission is returned even if the download is still
     * running.
     */
    private fun getFirst(
        observable: Observable<FileDownloadRealmModel>,
        waitForCompletion: Boolean,
    ): Single<FileDownloadRealmModel> =
        if (waitForCompletion) getFirstComplete(observable)
        else observable.firstOrError()

    /**
     * Emissions are skipped until one is terminated; a terminated model that is not finished
     * raises an IOException.
     */
    private fun getFirstComplete(observable: Observable<FileDownloadRealmModel>) =
        observable
            .filter { it.isTerminated }
            .firstOrError()
            .map { model ->
                if (!model.isFinished) throw IOException("Failed to download file")
                model
            }

    data class Params(
        val uri: Uri,
        val fileName: String? = null,
        val mimeType: String? = null,
        val waitForCompletion: Boolean = true,
        val tag: String? = null,
    )

    companion object {
        /**
         * Used for both enqueueing and the stored record when Params has no file name.
         */
        private const val FALLBACK_FILENAME = "file"
    }
}
