package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * This interface allows to manipulate [CommentRealmModel] objects from a local database.
 */
interface CommentDAO {

    /**
     * @return a [Single] for a comment with a given [commentId].
     */
    fun getCommentById(commentId: Int): Single<CommentRealmModel>

    /**
     * Stores a comment in database.
     * With a comment that is not managed yet, it creates it if it does not exist or updates it if it exists in database.
     */
    fun storeComment(comment: CommentRealmModel): Completable
}
