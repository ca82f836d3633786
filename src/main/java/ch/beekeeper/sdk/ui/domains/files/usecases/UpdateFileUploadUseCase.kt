/*
 * Wraps one repository call as a Completable use case, with no logic of its own. buildUseCase
 * passes each field of Params, in order, to FileRepository.updateFileUpload and returns that
 * call's Completable.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class UpdateFileUploadUseCase @Inject constructor(private val fileRepository: FileRepository) :
        CompletableParamsUseCase<UpdateFileUploadUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
            fileRepository.updateFileUpload(params.fileUploadId, params.status, params.progressPercentage,
                    params.processedFilePath, params.key)

    /**
     * Only fileUploadId is required, and every other field defaults to null. A caller can, for
     * example, pass just an id and progressPercentage = 40 and leave status, path and key null;
     * the repository decides what a null argument means.
     */
    data class Params(val fileUploadId: String,
                      val status: Int? = null,
                      val progressPercentage: Int? = null,
                      val processedFilePath: String? = null,
                      val key: String? = null)
}
