/*
 * Looks up one post by id through PostRepository and returns the repository's Single unchanged,
 * with no mapping. GetOrCreatePostDraftUseCase treats a NoSuchElementException from it as "no
 * existing post".
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetPostUseCase @Inject constructor(
        private val postRepository: PostRepository) : ParamsUseCase<GetPostUseCase.Params, Single<PostRealmModel>>() {

    data class Params(val postId: Int)

    override fun buildUseCase(params: Params): Single<PostRealmModel> {
        return postRepository.getPost(params.postId)
    }
}
