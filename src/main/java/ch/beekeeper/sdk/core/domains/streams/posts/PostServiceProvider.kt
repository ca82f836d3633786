/*
 * Sends post create and update requests to the server and returns the resulting post as a Single.
 * Each call gets the service from BaseServiceProvider and adds an Accept header chosen by a
 * feature flag at call time. Toggling the flag therefore changes the response format only for
 * later calls.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreatePost
import ch.beekeeper.sdk.core.domains.streams.posts.dto.EditPost
import ch.beekeeper.sdk.core.utils.FeatureFlags
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class PostServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient,
    private val featureFlags: FeatureFlags
) : BaseServiceProvider<PostService>(apiManager, client, PostService::class.java) {

    fun createPost(streamId: Int, createPost: CreatePost): Single<PostRealmModel> {
        return getService().create(streamId, createPost, getAcceptHeader()).call()
    }

    fun updatePost(postId: Int, editPost: EditPost): Single<PostRealmModel> {
        return getService().update(postId, editPost, getAcceptHeader()).call()
    }

    /**
     * Gives the version 3 posts media type when rich text is enabled, and null otherwise, in which
     * case no Accept header is sent.
     */
    private fun getAcceptHeader(): String? {
        return if (featureFlags.shouldShowRichTextInPosts()) PostService.HEADER_POSTS_ACCEPT_V3 else null
    }
}
