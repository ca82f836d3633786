/*
 * Fetches one stored file upload record by its id as a Single and adds no logic of its own; the
 * repository alone decides what happens for an unknown id.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetFileUploadUseCase @Inject constructor(
    private val fileRepository: FileRepository,
) : ParamsUseCase<GetFileUploadUseCase.Params, Single<FileUploadRealmModel>>() {

    override fun buildUseCase(params: Params): Single<FileUploadRealmModel> {
        return fileRepository.getFileUpload(params.fileUploadId)
    }

    data class Params(
        val fileUploadId: String
    )
}
