/*
 * Removes a medium, identified by its integer id, from a post draft by delegating to the post
 * draft repository and returning its Completable unchanged.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class RemoveMediumFromPostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository
) : CompletableParamsUseCase<RemoveMediumFromPostDraftUseCase.Params>() {

    data class Params(val postDraft: PostDraftRealmModel, val mediumId: Int)

    /**
     * Unlike removing a file upload, this does not start the upload service.
     */
    override fun buildUseCase(params: Params): Completable =
        postDraftRepository.removeMediumFromPostDraft(params.postDraft, params.mediumId)
}
