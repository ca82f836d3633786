/*
 * Deletes a stored post draft and cancels the uploads of its attached media, then starts the
 * upload service. The draft is loaded by stream and post id, and the ids of its media file uploads
 * are collected. Removing the draft is merged with one cancellation per upload, and the service
 * starts only after all of them complete.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class DeletePostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository,
    private val fileRepository: FileRepository,
    private val fileUploadServiceStarter: FileUploadService.Starter
) : CompletableParamsUseCase<DeletePostDraftUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        return postDraftRepository.getPostDraftByIds(params.streamId, params.postId)
            .flatMapCompletable { postDraft ->
                val fileUploadIds = postDraft
                    .mediumWrappers
                    .filter { it.hasFileUpload }
                    .mapNotNull { it.fileUpload?.id }

                var removeCompletable =
                    postDraftRepository.removePostDraft(params.streamId, params.postId)

                fileUploadIds.forEach {
                    removeCompletable = removeCompletable.mergeWith(fileRepository.cancelFileUpload(it))
                }

                return@flatMapCompletable removeCompletable
            }
            .doOnComplete {
                fileUploadServiceStarter.startService()
            }
    }

    data class Params(val streamId: Int, val postId: Int)
}
