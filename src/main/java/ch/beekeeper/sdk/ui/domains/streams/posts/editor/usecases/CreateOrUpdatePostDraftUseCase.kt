/*
 * Passes a draft to PostDraftRepository.createOrUpdatePostDraft through the same parameterised
 * Completable use case style as the other editor use cases. Whether it inserts or updates is left
 * to the repository.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class CreateOrUpdatePostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository
) : CompletableParamsUseCase<CreateOrUpdatePostDraftUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable = postDraftRepository.createOrUpdatePostDraft(params.postDraft)

    data class Params(val postDraft: PostDraftRealmModel)
}
