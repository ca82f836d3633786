/*
 * Returns an observable of the post draft for a stream and post id pair, and stores a draft first
 * when needed. Shared text or files always start a fresh draft, which is saved through
 * createOrUpdatePostDraft. Otherwise a stored draft is reused, or one is copied from the existing
 * post, or an empty one is built. Every path ends on getObservablePostDraftByIds for the same
 * stream and post ids.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import android.net.Uri
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import io.reactivex.Single
import java.util.NoSuchElementException
import javax.inject.Inject

class GetOrCreatePostDraftUseCase @Inject constructor(
        private val postDraftRepository: PostDraftRepository,
        private val getPostUseCase: GetPostUseCase) : ParamsUseCase<GetOrCreatePostDraftUseCase.Params, Observable<PostDraftRealmModel>>() {

    data class Params(
            val streamId: Int,
            val postId: Int,
            val sharedText: String?,
            val sharedFileUris: List<Uri>?
    )

    override fun buildUseCase(params: Params): Observable<PostDraftRealmModel> {
        /**
         * Null and empty inputs count the same. For example, sharedText "" with an empty
         * sharedFileUris list takes the reuse path, while a single shared Uri forces the sharing
         * path.
         */
        return if (params.sharedText.isNullOrEmpty() && params.sharedFileUris.isNullOrEmpty()) {
            getOrCreateDraftForPost(params)
        } else {
            createPostDraftForSharing(params)
        }
    }

    /**
     * No stored draft is looked up here. A new draft with a fresh local identifier is saved first,
     * and andThen subscribes to the observable only after that save completes.
     */
    private fun createPostDraftForSharing(params: Params): Observable<PostDraftRealmModel> {
        return Single.just(createPostDraft(params))
                .flatMapCompletable { postDraftRepository.createOrUpdatePostDraft(it) }
                .andThen(postDraftRepository.getObservablePostDraftByIds(params.streamId, params.postId))
    }

    private fun getOrCreateDraftForPost(params: Params): Observable<PostDraftRealmModel> {
        // The one-shot lookup only checks whether a draft exists. Its value is discarded, and the
        // observable query supplies the emissions.
        return postDraftRepository.getPostDraftByIds(params.streamId, params.postId)
                .flatMapObservable { postDraftRepository.getObservablePostDraftByIds(params.streamId, params.postId) }
                .onSpecificErrorResumeNext(NoSuchElementException::class.java) {
                    saveNewPostDraft(params)
                }
    }

    private fun saveNewPostDraft(params: Params): Observable<PostDraftRealmModel> {
        // When the post exists, the draft is seeded from it through the PostDraftRealmModel
        // constructor that takes a post.
        return getPostUseCase(GetPostUseCase.Params(params.postId))
                .map { PostDraftRealmModel(it) }
                .onSpecificErrorResumeNext(NoSuchElementException::class.java) {
                    Single.just(createPostDraft(params))
                }
                .flatMapCompletable { postDraftRepository.createOrUpdatePostDraft(it) }
                .andThen(postDraftRepository.getObservablePostDraftByIds(params.streamId, params.postId))
    }

    /**
     * Only the text is copied from the params, and a null sharedText leaves the model's default
     * text in place.
     */
    private fun createPostDraft(params: Params): PostDraftRealmModel {
        return PostDraftRealmModel(
                postId = params.postId,
                streamId = params.streamId,
                localIdentifier = UUIDUtils.createUUID()
        ).apply { params.sharedText?.let { text = it } }
    }
}
