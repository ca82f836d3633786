/*
 * Streams updates of one file upload record by id from the repository, without waiting for
 * completion and without starting the upload service.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveFileUploadUseCase @Inject constructor(
    private val fileRepository: FileRepository
) : ParamsUseCase<ObserveFileUploadUseCase.Params, Observable<FileUploadRealmModel>>() {

    override fun buildUseCase(params: Params): Observable<FileUploadRealmModel> {
        return fileRepository.getObservableFileUpload(params.fileUploadId)
    }

    data class Params(
        val fileUploadId: String
    )
}
