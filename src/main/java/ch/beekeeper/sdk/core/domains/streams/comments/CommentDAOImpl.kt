/*
 * Gives local access to comments on top of BaseDAO, reading rows through CommentQueries and
 * writing them through a create-or-update transaction.
 */
package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import io.reactivex.Completable
import io.reactivex.Single

internal class CommentDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler,
) : BaseDAO(realmFactory, realmTransactionHandler), CommentDAO {

    /**
     * Hands the id query from CommentQueries to queryItem, which turns it into a Single of one
     * comment.
     */
    override fun getCommentById(commentId: Int): Single<CommentRealmModel> {
        return queryItem { realm -> CommentQueries.getCommentById(realm, commentId) }
    }

    /**
     * Storing runs as a BaseDAO transaction rather than a direct write.
     */
    override fun storeComment(comment: CommentRealmModel) =
        commitTransaction(CreateOrUpdateTransaction(comment))
}
