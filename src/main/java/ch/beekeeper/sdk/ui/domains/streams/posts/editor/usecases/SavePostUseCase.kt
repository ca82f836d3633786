/*
 * Saves a post draft's title and text to the server, either creating a new post or editing the
 * draft's existing post depending on the params flag. Either path yields the saved post, which is
 * reported to analytics with its body length and then dropped, so callers see only completion or
 * an error. The whole chain is subscribed on the IO scheduler.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreatePost
import ch.beekeeper.sdk.core.domains.streams.posts.dto.EditPost
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.extensions.bodyLength
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class SavePostUseCase @Inject constructor(
    private val postRepository: PostRepository,
    private val schedulerProvider: SchedulerProvider,
    private val streamsAnalytics: StreamsAnalytics,
) : CompletableParamsUseCase<SavePostUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        val postDraft: PostDraftRealmModel = params.postDraft
        val boxedCompletable = when {
            params.isNewPost -> {
                createPost(postDraft, params.title, params.text)
            }
            else -> {
                updatePost(postDraft, params.title, params.text)
            }
        }
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
        return boxedCompletable
    }

    private fun createPost(
        postDraft: PostDraftRealmModel,
        title: String,
        text: String
    ): Single<PostRealmModel> = postRepository.createPost(
        streamId = postDraft.streamId,
        createPost = CreatePost(
            title = title,
            text = text,
            labels = postDraft.labels,
            media = postDraft.media,
            options = postDraft.options,
            uuid = postDraft.uuid
        )
    ).doOnSuccess { post -> streamsAnalytics.trackPostCreated(post, post.bodyLength()) }

    private fun updatePost(
        postDraft: PostDraftRealmModel,
        title: String,
        text: String
    ): Single<PostRealmModel> = postRepository.getPost(postId = postDraft.id)
        .map { it.files.toList() }
        .onErrorReturnItem(emptyList())
        .flatMap { files ->
            postRepository.updatePost(
                postId = postDraft.id,
                editPost = EditPost(
                    title = title,
                    text = text,
                    labels = postDraft.labels,
                    media = postDraft.media,
                    files = files
                )
            )
        }
        .doOnSuccess { post -> streamsAnalytics.trackPostEdited(post, post.bodyLength()) }

    data class Params(
        val isNewPost: Boolean,
        val postDraft: PostDraftRealmModel,
        val title: String,
        val text: String
    )
}
