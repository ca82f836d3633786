/*
 * Works out the preview state for one photo: its uri, whether it is still loading, and which error
 * to show. A null uri gives one cleared state. Otherwise the size check result comes first, and it
 * picks the error. A known upload id then makes the state follow that upload's updates. Without an
 * upload id, the state is emitted once. Equal states in a row are dropped, and results are
 * delivered on the main thread.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases

import android.net.Uri

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.models.PhotoError
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Observable

import javax.inject.Inject

internal class UpdateActivePreviewUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val checkFileSizeUseCase: CheckFileSizeUseCase,
    private val fileUtils: FileUtils,
    private val fileRepository: FileRepository,
) : ParamsUseCase<UpdateActivePreviewUseCase.Params, Observable<UpdateActivePreviewUseCase.OutputParams>>() {

    /**
     * distinctUntilChanged compares OutputParams by data-class equality, so upload updates that
     * leave uri, isLoading and photoError unchanged are not emitted again.
     */
    override fun buildUseCase(params: Params): Observable<OutputParams> {
        val uri = params.uri
        // A null uri means no active preview, so one state with no uri, no loading and no error is
        // emitted.
        val observable = (if (uri == null) {
            Observable.just(
                OutputParams(
                    uri = null,
                    isLoading = false,
                    photoError = null,
                ),
            )
        } else {
            // The observeOn switch makes the follow-up work, the file name lookup and the upload
            // subscription, run on the io scheduler.
            checkFileSizeUseCase(CheckFileSizeUseCase.Params(uri = uri))
                .observeOn(schedulerProvider.io())
                .flatMapObservable { sizeCheckResult: CheckFileSizeUseCase.OutputParams ->
                    createOutputParams(
                        uri = uri,
                        fileUploadId = params.fileUploadId,
                        sizeCheckResult = sizeCheckResult,
                    )
                }
        })
            .distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())

        return observable
    }

    private fun createOutputParams(
        uri: Uri,
        fileUploadId: String?,
        sizeCheckResult: CheckFileSizeUseCase.OutputParams,
    ): Observable<OutputParams> {
        // The size error exists only when the check reports the file too big. Its subtitle shows
        // the formatted maximum size, or an empty string if formatting returns null.
        val sizeError = if (sizeCheckResult.isTooBig) {
            PhotoError(
                fileName = fileUtils.getFileName(uri),
                title = StringResLocalizable(R.string.error_send_photo_confirmation_too_big),
                description = StringResLocalizable(
                    R.string.subtitle_max_image_size,
                    fileUtils.formatShortFileSize(sizeCheckResult.maxSize) ?: "",
                ),
            )
        } else {
            null
        }

        // With an upload id the state keeps updating as the upload changes. Without one it is
        // final after this single emission.
        return if (fileUploadId != null) {
            observeFileUpload(
                uri = uri,
                fileUploadId = fileUploadId,
                sizeError = sizeError,
            )
        } else {
            Observable.just(
                OutputParams(
                    uri = uri,
                    isLoading = false,
                    photoError = sizeError,
                ),
            )
        }
    }

    private fun observeFileUpload(
        uri: Uri,
        fileUploadId: String,
        sizeError: PhotoError?,
    ): Observable<OutputParams> {
        return fileRepository.getObservableFileUpload(fileUploadId)
            .map { fileUpload ->
                val uploadError = if (fileUpload.isFailed) {
                    PhotoError(
                        fileName = fileUtils.getFileName(uri),
                        title = StringResLocalizable(R.string.error_send_photo_confirmation_upload_failed),
                        description =
                        StringResLocalizable(R.string.subtitle_send_photo_confirmation_unknown_error),
                    )
                } else {
                    sizeError
                }

                // On failure the uri is dropped, so the failed photo is not previewed. isLoading
                // follows whether the upload is still ongoing.
                OutputParams(
                    uri = uri.takeIf { !fileUpload.isFailed },
                    isLoading = fileUpload.isOngoing,
                    photoError = uploadError,
                )
            }
    }

    /**
     * A null uri clears the preview, and fileUploadId is only read when uri is not null.
     */
    data class Params(
        val uri: Uri?,
        val fileUploadId: String?,
    )

    /**
     * A null photoError means no error to show.
     */
    data class OutputParams(
        val uri: Uri?,
        val isLoading: Boolean,
        val photoError: PhotoError?,
    )
}
