/*
 * Retries a file upload by updating the stored upload record for the given id, then starting the
 * file upload service.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class RetryUploadingFileUseCase @Inject constructor(
    private val fileRepository: FileRepository,
    private val fileUploadServiceStarter: FileUploadService.Starter
) : CompletableParamsUseCase<RetryUploadingFileUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        fileRepository.updateFileUpload(
            params.fileUploadId,
            0
        ).doOnComplete {
            // The service is started only after the update completes, and not at all if the update
            // fails.
            fileUploadServiceStarter.startService()
        }

    data class Params(
        val fileUploadId: String
    )
}
