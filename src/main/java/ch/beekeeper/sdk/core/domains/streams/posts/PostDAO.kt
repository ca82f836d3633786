/*
 * Declares local storage of posts: saving or updating one post, and reading one back by its id.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import io.reactivex.Completable
import io.reactivex.Single

interface PostDAO {
    fun createOrUpdatePost(post: PostRealmModel): Completable

    fun getPostById(postId: Int): Single<PostRealmModel>
}
