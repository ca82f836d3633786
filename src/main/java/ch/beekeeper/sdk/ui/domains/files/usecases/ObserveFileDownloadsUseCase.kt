/*
 * Streams the list of file download records for a tag, optionally narrowed by download state,
 * straight from the repository as an Observable.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveFileDownloadsUseCase @Inject constructor(
    private val fileRepository: FileRepository,
) : ParamsUseCase<ObserveFileDownloadsUseCase.Params, Observable<List<FileDownloadRealmModel>>>() {

    override fun buildUseCase(params: Params): Observable<List<FileDownloadRealmModel>> {
        return fileRepository.getObservableFileDownloads(params.tag, params.state)
    }

    /**
     * state defaults to null and is forwarded as is. Any filtering by tag and state, and the
     * meaning of a null state, belong to the repository.
     */
    data class Params(
        val tag: String,
        val state: FileDownloadState? = null
    )
}
