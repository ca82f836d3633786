package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.domains.streams.comments.dto.EditComment
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit service that allows to make requests related to [CommentRealmModel].
 */
interface CommentService {
    /**
     * Updates a comment identified with [commentId].
     */
    @PUT("comments/{$PATH_COMMENT_ID}")
    fun updateComment(
        @Path(PATH_COMMENT_ID) commentId: Int,
        @Body comment: EditComment
    ): Call<CommentRealmModel>

    /**
     * Shared by the path template and the Path annotation so the placeholder and parameter name
     * always match.
     */
    companion object {
        private const val PATH_COMMENT_ID = "commentId"
    }
}
