/*
 * Stores posts in Realm through the BaseDAO helpers. Reads run a PostQueries query. Writes commit
 * one composite transaction that saves the post and replaces the comments stored for it.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.streams.comments.CommentQueries
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import io.reactivex.Completable
import io.reactivex.Single

internal class PostDAOImpl(realmFactory: RealmFactory, realmTransactionHandler: RealmTransactionHandler) : BaseDAO(realmFactory, realmTransactionHandler), PostDAO {

    override fun getPostById(postId: Int): Single<PostRealmModel> {
        return queryItem { PostQueries.getPostById(it, postId) }
    }

    override fun createOrUpdatePost(post: PostRealmModel): Completable {
        // A null comment list is passed as empty, along with a query that finds the comments
        // already stored under post.id, so those comments are replaced by this list.
        val replaceCommentsTransaction = ReplaceTransaction(
            objects = post.comments.orEmpty(),
            oldObjectsQuery = { CommentQueries.getCommentsForPost(it, post.id) }
        )
        val createOrUpdateTransaction = CreateOrUpdateTransaction(post)
        // Both steps go into one CompositeTransaction handed to a single commitTransaction call,
        // with the post written before its comments.
        return commitTransaction(CompositeTransaction(createOrUpdateTransaction, replaceCommentsTransaction))
    }
}
