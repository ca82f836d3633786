package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Repository that holds actions and logic related to [CommentRealmModel].
 */
class CommentRepository @Inject constructor(
    private val commentDAO: CommentDAO,
    private val commentService: CommentServiceProvider
) {

    /**
     * @return a [Single] propagating a [CommentRealmModel] for a given [commentId].
     */
    fun getCommentById(commentId: Int): Single<CommentRealmModel> {
        // Reads only the local database; no network request is made here.
        return commentDAO.getCommentById(commentId)
    }

    /**
     * Updates a comment with a given [commentId] and stores it into database.
     *
     * @return a [Completable] propagating the completion of comment update action.
     */
    fun updateComment(commentId: Int, text: String): Completable {
        // The database is written only after the server accepts the edit, so a failed request
        // leaves the stored comment unchanged.
        return commentService.updateComment(commentId, text)
            .flatMapCompletable { commentDAO.storeComment(it) }
    }
}
