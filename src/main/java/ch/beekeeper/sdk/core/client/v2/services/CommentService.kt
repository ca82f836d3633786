/*
 * Retrofit contract for a post's comments and for actions on single comments. Each method returns
 * an unexecuted Call, and the postId and commentId placeholders are filled from the Int arguments.
 * Create, like, unlike and report return the updated comment model.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.CreateComment
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentService {
    /**
     * The limit argument caps how many comments are requested for the post.
     */
    @GET("posts/{postId}/comments")
    fun getAll(@Path(PATH_POST_ID) postId: Int, @Query(QUERY_ARG_LIMIT) limit: Int): Call<List<CommentRealmModel>>

    @POST("posts/{postId}/comments")
    fun create(@Path(PATH_POST_ID) postId: Int, @Body body: CreateComment): Call<CommentRealmModel>

    /**
     * Like and unlike share one path and differ only in the HTTP method.
     */
    @POST("comments/{commentId}/like")
    fun like(@Path(PATH_COMMENT_ID) commentId: Int): Call<CommentRealmModel>

    @DELETE("comments/{commentId}/like")
    fun unlike(@Path(PATH_COMMENT_ID) commentId: Int): Call<CommentRealmModel>

    @POST("comments/{commentId}/report")
    fun report(@Path(PATH_COMMENT_ID) commentId: Int): Call<CommentRealmModel>

    /**
     * Returns the profiles of the users who liked the comment, not the comment itself.
     */
    @GET("comments/{commentId}/likes")
    fun getLikes(@Path(PATH_COMMENT_ID) commentId: Int): Call<List<ProfileRealmModel>>

    /**
     * The response is kept as a raw body and not parsed into a model.
     */
    @DELETE("comments/{commentId}")
    fun delete(@Path(PATH_COMMENT_ID) commentId: Int): Call<ResponseBody>

    /**
     * Admin removal uses a POST to a separate path instead of DELETE, and it also returns a raw
     * body.
     */
    @POST("comments/{commentId}/kill")
    fun deleteAsAdmin(@Path(PATH_COMMENT_ID) commentId: Int): Call<ResponseBody>

    companion object {
        private const val QUERY_ARG_LIMIT = "limit"
        private const val PATH_POST_ID = "postId"
        private const val PATH_COMMENT_ID = "commentId"
    }
}
