/*
 * Gives callers one entry point for posts. Reads come only from local storage. Create and update
 * go to the server first, and the post the server returns is then stored locally.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreatePost
import ch.beekeeper.sdk.core.domains.streams.posts.dto.EditPost
import io.reactivex.Single
import javax.inject.Inject

class PostRepository @Inject constructor(
    private val postDAO: PostDAO,
    private val postService: PostServiceProvider
) {
    fun getPost(postId: Int): Single<PostRealmModel> {
        return postDAO.getPostById(postId = postId)
    }

    /**
     * The Single emits the server's post only after the local save completes; if either the
     * request or the save fails, it emits that error instead.
     */
    fun createPost(streamId: Int, createPost: CreatePost): Single<PostRealmModel> {
        return postService
            .createPost(streamId, createPost = createPost)
            .flatMap { createdPost ->
                postDAO.createOrUpdatePost(createdPost).toSingleDefault(createdPost)
            }
    }

    fun updatePost(postId: Int, editPost: EditPost): Single<PostRealmModel> {
        return postService
            .updatePost(postId, editPost = editPost)
            .flatMap { updatedPost ->
                postDAO.createOrUpdatePost(updatedPost).toSingleDefault(updatedPost)
            }
    }
}
