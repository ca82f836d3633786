/*
 * Removes a file upload from a post draft through the repository and, once that removal completes,
 * starts the file upload service.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class RemoveFileUploadFromPostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository,
    private val fileUploadServiceStarter: FileUploadService.Starter
) : CompletableParamsUseCase<RemoveFileUploadFromPostDraftUseCase.Params>() {

    data class Params(val postDraft: PostDraftRealmModel, val fileUploadId: String)

    /**
     * The service is started only on completion; if the removal fails, the error is passed on and
     * the service is not started.
     */
    override fun buildUseCase(params: Params): Completable =
        postDraftRepository.removeFileUploadFromPostDraft(params.postDraft, params.fileUploadId)
            .doOnComplete { fileUploadServiceStarter.startService() }
}
