/*
 * Prepares a video file upload by compressing it, then hands it to the upload service. It loads
 * the upload and compares the compressor's size estimate with maxFileSize, then either skips
 * compression or runs the compressor. While the upload is still pre-processing, compressor
 * progress is written to the repository. A compressed file completes pre-processing with its path.
 * Any failure during compression, and compression or IO errors while loading or estimating, fall
 * back to skipping, which marks the upload pending. Both endings start the upload service.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.utils.compressors.Compressor
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.ui.domains.files.usecases.GetFileUploadUseCase
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import java.io.IOException

import javax.inject.Inject
import javax.inject.Provider

class PreProcessVideoBeforeUploadUseCase @Inject constructor(
    private val getFileUploadUseCase: GetFileUploadUseCase,
    private val fileRepository: FileRepository,
    private val fileUploadServiceStarter: FileUploadService.Starter,
    private val videoCompressorProvider: Provider<VideoCompressor>
) : CompletableParamsUseCase<PreProcessVideoBeforeUploadUseCase.Params>() {

    data class Params(val fileUploadId: String)

    override fun buildUseCase(params: Params): Completable {
        return preProcessVideo(params.fileUploadId)
    }

    private fun preProcessVideo(fileUploadId: String): Completable {
        return getFileUploadUseCase.invoke(GetFileUploadUseCase.Params(fileUploadId))
            .flatMapCompletable { fileUpload ->
                val videoCompressor = videoCompressorProvider.get()
                // A null maxFileSize means there is no limit, so compression always runs.
                val maxFileSizeByteCount = fileUpload.maxFileSize
                val estimatedCompressionSize = videoCompressor.getEstimatedCompressionSize(fileUpload.originalUri)

                // Skip compression when the estimated result would still exceed the size limit
                if (maxFileSizeByteCount != null && estimatedCompressionSize > maxFileSizeByteCount) {
                    skipPreProcessing(fileUploadId)
                } else {
                    // Each result emitted by process is handled in turn: a result without a file
                    // is a progress update, and one carrying a file ends pre-processing.
                    videoCompressor.process(fileUpload.originalUri)
                        .flatMapCompletable { result ->
                            if (result.file != null && fileUpload.isPreProcessing) {
                                val processedFileUri = result.file!!.absolutePath
                                completePreProcessing(fileUploadId, processedFileUri)
                            } else {
                                // isPreProcessing is read from the upload loaded at the start, so
                                // an upload not in that state gets no progress write. For example,
                                // a result with progressPercentage 40 and no file sets the stored
                                // progress to 40.
                                if (fileUpload.isPreProcessing) {
                                    fileRepository.updateFileUpload(fileUploadId, progressPercentage = result.progressPercentage)
                                } else {
                                    Completable.complete()
                                }
                            }
                        }
                        .onErrorResumeNext { skipPreProcessing(fileUploadId) }
                }
            }
            .onSpecificErrorResumeNext(Compressor.CompressionException::class.java) { skipPreProcessing(fileUploadId) }
            .onSpecificErrorResumeNext(IOException::class.java) { skipPreProcessing(fileUploadId) }
    }

    /**
     * Sets the upload to STATUS_PENDING with the compressed file's path and resets progress to 0.
     * The upload service starts only after that write completes.
     */
    private fun completePreProcessing(fileUploadId: String, processedFilePath: String): Completable {
        return fileRepository.updateFileUpload(
            fileUploadId,
            status = FileUploadRealmModel.STATUS_PENDING,
            progressPercentage = 0,
            processedFilePath = processedFilePath
        )
            .doOnComplete { fileUploadServiceStarter.startService() }
    }

    /**
     * Reloads the upload and moves it to STATUS_PENDING only if it is still pre-processing,
     * leaving any other status as it is. The service is started in both branches once the
     * Completable completes.
     */
    private fun skipPreProcessing(fileUploadId: String): Completable {
        return getFileUploadUseCase.invoke(GetFileUploadUseCase.Params(fileUploadId))
            .flatMapCompletable { fileUpload ->
                if (fileUpload.isPreProcessing) {
                    fileRepository.updateFileUpload(fileUploadId, status = FileUploadRealmModel.STATUS_PENDING)
                } else {
                    Completable.complete()
                }
            }.doOnComplete { fileUploadServiceStarter.startService() }
    }
}
