/*
 * Builds a Completable that removes from a post draft each media wrapper whose file upload is
 * flagged too big. Matching wrappers are chosen at subscription time, and each match becomes one
 * repository removal call.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class RemoveTooBigMediaFromPostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository
) : CompletableParamsUseCase<RemoveTooBigMediaFromPostDraftUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        Single.fromCallable {
            params.postDraft.mediumWrappers.filter { it.fileUpload?.isFileTooBig == true }
        }.flatMapCompletable { mediumWrappersToDelete ->
            mediumWrappersToDelete.fold(Completable.complete()) { acc, mediumWrapperToDelete ->
                acc.mergeWith(
                    postDraftRepository.removeFileUploadFromPostDraft(
                        params.postDraft,
                        mediumWrapperToDelete.fileUpload!!.id
                    )
                )
            }
        }

    data class Params(
        val postDraft: PostDraftRealmModel
    )
}
