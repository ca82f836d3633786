/*
 * Declares the Retrofit HTTP endpoints for reading and changing posts and their streams. Most
 * calls take an optional Accept header, and Retrofit sends no header when that value is null. The
 * V3 variants instead default the header to a versioned media type and return wrapper objects
 * rather than bare lists. Path and query names come from the companion constants, which must match
 * the placeholders in each URL.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.client.v2.dto.LockPost
import ch.beekeeper.sdk.core.client.v2.dto.MovePost
import ch.beekeeper.sdk.core.client.v2.dto.PinPost
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.domains.streams.dto.Streams
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreatePost
import ch.beekeeper.sdk.core.domains.streams.posts.dto.EditPost
import ch.beekeeper.sdk.core.domains.streams.posts.dto.Posts
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PostService {

    @POST("streams/{streamId}/posts")
    fun create(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Body post: CreatePost,
        @Header(HEADER_KEY_ACCEPT) accept: String? = null
    ): Call<PostRealmModel>

    @PUT("posts/{postId}")
    fun update(
        @Path(PATH_POST_ID) postId: Int,
        @Body post: EditPost,
        @Header(HEADER_KEY_ACCEPT) accept: String? = null
    ): Call<PostRealmModel>

    /**
     * Lock, pin and update all send PUT to the same posts/{postId} URL and differ only in the body
     * type they send.
     */
    @PUT("posts/{postId}")
    fun lock(@Path(PATH_POST_ID) postId: Int, @Body post: LockPost): Call<PostRealmModel>

    @PUT("posts/{postId}")
    fun pin(@Path(PATH_POST_ID) postId: Int, @Body post: PinPost): Call<PostRealmModel>

    @POST("posts/{postId}/move")
    fun move(@Path(PATH_POST_ID) postId: Int, @Body post: MovePost, @Header(HEADER_KEY_ACCEPT) accept: String? = null): Call<PostRealmModel>

    @GET("posts/{postId}/move_destinations")
    fun getMoveDestinationStreams(@Path(PATH_POST_ID) postId: Int): Call<List<StreamRealmModel>>

    /**
     * Uses the same URL as getMoveDestinationStreams, but its default Accept value asks for
     * streams version 2, and the response parses into a Streams wrapper instead of a list.
     */
    @GET("posts/{postId}/move_destinations")
    fun getMoveDestinationStreamsV3(
        @Path(PATH_POST_ID) postId: Int,
        @Header(HEADER_KEY_ACCEPT) accept: String = "application/vnd.io.beekeeper.streams+json;version=2"
    ): Call<Streams>

    /**
     * The limit of 100 is fixed in the URL template, so callers cannot change it.
     */
    @GET("posts/{postId}?limit=100")
    fun getById(@Path(PATH_POST_ID) postId: Int, @Header(HEADER_KEY_ACCEPT) accept: String? = null): Call<PostRealmModel>

    @POST("posts/{postId}/like")
    fun like(@Path(PATH_POST_ID) postId: Int, @Header(HEADER_KEY_ACCEPT) accept: String? = null): Call<PostRealmModel>

    @DELETE("posts/{postId}/like")
    fun unlike(@Path(PATH_POST_ID) postId: Int, @Header(HEADER_KEY_ACCEPT) accept: String? = null): Call<PostRealmModel>

    @POST("posts/{postId}/favorite")
    fun addFavorite(@Path(PATH_POST_ID) postId: Int, @Header(HEADER_KEY_ACCEPT) accept: String? = null): Call<PostRealmModel>

    @DELETE("posts/{postId}/favorite")
    fun deleteFavorite(@Path(PATH_POST_ID) postId: Int, @Header(HEADER_KEY_ACCEPT) accept: String? = null): Call<PostRealmModel>

    @POST("posts/{postId}/subscribe")
    fun subscribe(@Path(PATH_POST_ID) postId: Int, @Header(HEADER_KEY_ACCEPT) accept: String? = null): Call<PostRealmModel>

    @DELETE("posts/{postId}/subscribe")
    fun unsubscribe(@Path(PATH_POST_ID) postId: Int, @Header(HEADER_KEY_ACCEPT) accept: String? = null): Call<PostRealmModel>

    @GET("posts/{postId}/likes")
    fun getLikes(@Path(PATH_POST_ID) postId: Int): Call<List<ProfileRealmModel>>

    /**
     * Retrofit leaves labels out of the URL when it is null, while limit is always sent.
     */
    @GET("streams/{streamId}/posts")
    fun getAll(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Query(QUERY_ARG_LABELS) labels: String?,
        @Query(QUERY_ARG_LIMIT) limit: Int
    ): Call<List<PostRealmModel>>

    /**
     * Adds a before query parameter to the first overload, and like labels it is omitted when
     * null.
     */
    @GET("streams/{streamId}/posts")
    fun getAll(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Query(QUERY_ARG_LABELS) labels: String?,
        @Query(QUERY_ARG_BEFORE) before: String?,
        @Query(QUERY_ARG_LIMIT) limit: Int
    ): Call<List<PostRealmModel>>

    /**
     * Defaults Accept to HEADER_POSTS_ACCEPT_V3, so the response parses into Posts rather than a
     * list of posts.
     */
    @GET("streams/{streamId}/posts")
    fun getAllV3(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Query(QUERY_ARG_LABELS) labels: String?,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Header(HEADER_KEY_ACCEPT) accept: String = HEADER_POSTS_ACCEPT_V3
    ): Call<Posts>

    @GET("streams/{streamId}/posts")
    fun getAllV3(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Query(QUERY_ARG_LABELS) labels: String?,
        @Query(QUERY_ARG_BEFORE) before: String?,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Header(HEADER_KEY_ACCEPT) accept: String = HEADER_POSTS_ACCEPT_V3
    ): Call<Posts>

    /**
     * The filter value is written percent-encoded and fixed in the URL template rather than passed
     * as a Query parameter.
     */
    @GET("streams/{streamId}/posts?filter=$QUERY_FILTER_PENDING_POSTS")
    fun getPending(@Path(PATH_STREAM_ID) streamId: Int): Call<List<PostRealmModel>>

    @GET("streams/{streamId}/posts?filter=$QUERY_FILTER_PENDING_POSTS")
    fun getPendingV3(@Path(PATH_STREAM_ID) streamId: Int, @Header(HEADER_KEY_ACCEPT) accept: String = HEADER_POSTS_ACCEPT_V3): Call<Posts>

    /**
     * Both delete and deleteAsAdmin return the raw ResponseBody rather than a parsed post.
     */
    @DELETE("posts/{postId}")
    fun delete(@Path(PATH_POST_ID) postId: Int): Call<ResponseBody>

    /**
     * Admin removal uses POST to a separate kill path instead of the DELETE verb.
     */
    @POST("posts/{postId}/kill")
    fun deleteAsAdmin(@Path(PATH_POST_ID) postId: Int): Call<ResponseBody>

    @POST("posts/{postId}/report")
    fun report(@Path(PATH_POST_ID) postId: Int, @Header(HEADER_KEY_ACCEPT) accept: String? = null): Call<PostRealmModel>

    /**
     * Both the post id and the option id are substituted into the path, so each must be bound by
     * its own Path annotation.
     */
    @POST("posts/{postId}/vote/{optionId}")
    fun vote(@Path(PATH_POST_ID) postId: Int, @Path(PATH_OPTION_ID) optionId: Int, @Header(HEADER_KEY_ACCEPT) accept: String? = null): Call<PostRealmModel>

    companion object {
        // Each PATH_ value must equal the placeholder name inside the braces of the URLs that use
        // it.
        private const val PATH_POST_ID = "postId"
        private const val PATH_STREAM_ID = "streamId"
        private const val PATH_OPTION_ID = "optionId"
        private const val QUERY_ARG_BEFORE = "before"
        private const val QUERY_ARG_LABELS = "labels"
        private const val QUERY_ARG_LIMIT = "limit"
        // Used only inside the getPending URLs. It is inserted into them literally, so it must
        // stay percent-encoded.
        private const val QUERY_FILTER_PENDING_POSTS = "%7B%22status%22%3A%5B%22prepared%22%5D%2C%22type%22%3A%22normal%22%7D"
        // Public because PostServiceProvider sends it when rich text in posts is enabled.
        const val HEADER_POSTS_ACCEPT_V3 = "application/vnd.io.beekeeper.posts+json;version=3"
        private const val HEADER_KEY_ACCEPT = "Accept"
    }
}
