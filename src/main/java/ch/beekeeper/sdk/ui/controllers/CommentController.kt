/*
 * Wraps the comment endpoints of the API client and mirrors their results into the persisted
 * Realm, so screens read comments from the database instead of the network. Reads are Realm
 * queries whose initial updater downloads comments and swaps them into the database. Like and
 * report hand an API call plus state getters and setters for the stored comment to
 * changeStateImmediatelyOrRevert. Create and delete commit the server's answer in a Realm
 * transaction once the call succeeds.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.client.v2.dto.CreateComment
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm

import javax.inject.Inject

@Deprecated("Should be refactored to CommentRepository")
class CommentController(
    context: Context,
) : BaseController(context) {

    /**
     * Filled by the injection in init, so it is set before any method of this controller can run.
     */
    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    init {
        context.provideUIComponent().inject(this)
    }

    fun getComments(postId: Int): ListData<CommentRealmModel> {
        // Kept as a lambda so the same query serves both the live result set on persistedRealm and
        // the oldObjectsQuery that ReplaceTransaction runs inside its own transaction.
        val dataQueryCreator = { realm: Realm -> Repository.getComments(realm, postId) }

        return RealmResultsData(
            query = dataQueryCreator(persistedRealm)
        ).apply {
            // Fetches at most COMMENTS_LIMIT comments, replaces every stored comment matched by
            // the post's query with them, and always reports hasNext false, so no further page is
            // requested.
            initialUpdater = {
                call(client.comments.getAll(postId, COMMENTS_LIMIT))
                    .flatMapCompletable { list ->
                        realmTransactionHandler.commit(
                            ReplaceTransaction(
                                objects = list,
                                oldObjectsQuery = dataQueryCreator
                            )
                        )
                    }
                    .toSingle { ProcessedResult(hasNext = false) }
            }
        }
    }

    fun getComment(commentId: Int): CommentRealmModel? {
        return Repository.getCommentById(persistedRealm, commentId)
    }

    fun likeComment(commentId: Int, like: Boolean): Completable {
        // A local data class so that getNewState can build the new state with copy().
        data class LikeCommentState(
            val isLikedByUser: Boolean,
            val likeCount: Int,
        )

        val comments = client.comments
        // Worked example: a stored comment with isLikedByUser false and likeCount 4, liked, gets
        // the new state true and 5; unliking true and 5 gives false and 4.
        return changeStateImmediatelyOrRevert(
            if (like) comments.like(commentId) else comments.unlike(commentId),
            handleResponse = {
                realmTransactionHandler.commit(
                    CreateOrUpdateTransaction(
                        realmObject = it
                    )
                )
            },
            // Optimistic state shown until the call completes
            getNewState = { state ->
                state.copy(
                    isLikedByUser = like,
                    likeCount = state.likeCount + if (like) 1 else -1
                )
            },
            getOldState = {
                Repository.getCommentById(persistedRealm, commentId)?.let { comment ->
                    LikeCommentState(
                        isLikedByUser = comment.isLikedByUser,
                        likeCount = comment.likeCount
                    )
                }
            },
            setState = { prevState ->
                realmTransactionHandler.commit { realm ->
                    Repository.getCommentById(
                        realm = realm,
                        commentId = commentId
                    )?.apply {
                        // Both fields are written back from the given state, and nothing is
                        // written if the comment is no longer stored.
                        isLikedByUser = prevState.isLikedByUser
                        likeCount = prevState.likeCount
                    }
                }
            }
        )
    }

    fun reportComment(commentId: Int): Completable {
        // The new state is always true; the old state is the stored flag, or null when the comment
        // is not in the Realm.
        return changeStateImmediatelyOrRevert(
            client.comments.report(commentId),
            handleResponse = {
                realmTransactionHandler.commit(
                    CreateOrUpdateTransaction(
                        realmObject = it
                    )
                )
            },
            getNewState = { true },
            getOldState = {
                Repository.getCommentById(
                    realm = persistedRealm,
                    commentId = commentId
                )?.isReportedByUser
            },
            setState = { isReportedByUser ->
                realmTransactionHandler.commit { realm ->
                    Repository.getCommentById(
                        realm = realm,
                        commentId = commentId
                    )?.isReportedByUser = isReportedByUser
                }
            }
        )
    }

    /**
     * Each call sends a freshly generated UUID with the text, then tracks the created comment,
     * stores the server's copy and emits its id.
     */
    fun createComment(postId: Int, commentText: String): Single<Int> {
        return call(
            client.comments.create(
                postId = postId,
                body = CreateComment(
                    text = commentText,
                    uuid = UUIDUtils.createUUID()
                )
            )
        )
            .flatMap { comment ->
                streamsAnalytics.trackCommentCreated(comment)
                // Analytics are tracked before this commit, so a failed commit still leaves the
                // creation tracked.
                realmTransactionHandler
                    .commit(
                        transaction = CreateOrUpdateTransaction(
                            realmObject = comment
                        )
                    )
                    .toSingleDefault(comment.id)
            }
    }

    fun deleteComment(commentId: Int, deleteAsAdmin: Boolean): Completable {
        // Admins use a separate delete endpoint; both results go through the same local cleanup.
        val apiCall =
            if (deleteAsAdmin) client.comments.deleteAsAdmin(commentId)
            else client.comments.delete(commentId)

        return call(apiCall)
            .flatMapCompletable {
                // If the comment is not stored, the transaction returns early and the post's
                // comment count is left unchanged.
                realmTransactionHandler.commit(Realm.Transaction { realm ->
                    val comment = Repository.getCommentById(realm, commentId) ?: return@Transaction
                    // The count is decremented only when the parent post is also stored locally.
                    Repository.getPostById(realm, comment.postId)?.let { post ->
                        post.commentCount--
                    }
                    // Deleted last, because comment.postId must be read while the object is still
                    // valid.
                    comment.deleteFromRealm()
                })
            }
    }

    companion object {
        /**
         * Upper bound passed to the comments request in getComments.
         */
        private const val COMMENTS_LIMIT = 100
    }
}
