/*
 * Retrofit contract for conversations, their members and bulk state changes. Several operations
 * share one path and differ only in the HTTP method or the body. For example, POST and DELETE on
 * archive toggle archiving, and two PUTs to the conversation path do a rename or an image update.
 * Each method returns an unexecuted Call, and the Unit results ignore the response body.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.ConversationConsent
import ch.beekeeper.sdk.core.client.v2.dto.CreateConversation
import ch.beekeeper.sdk.core.client.v2.dto.GroupConversationImageUpdate
import ch.beekeeper.sdk.core.client.v2.dto.MutingOption
import ch.beekeeper.sdk.core.client.v2.dto.RenamedConversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ConversationService {
    /**
     * Fetches one page of a folder. The overload below adds a before cursor to continue paging.
     */
    @GET("conversations")
    fun getAll(
        @Query(QUERY_FOLDER) folder: String,
        @Query(QUERY_ARG_LIMIT) limit: Int
    ): Call<List<Conversation>>

    @GET("conversations")
    fun getAll(
        @Query(QUERY_FOLDER) folder: String,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_BEFORE) before: String
    ): Call<List<Conversation>>

    /**
     * Loads one conversation, with limit sent as a query parameter.
     */
    @GET("conversations/{conversationId}")
    fun getById(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int
    ): Call<Conversation>

    /**
     * Offset and limit page through the member list, so an offset of 20 with a limit of 20 asks
     * for the second page of twenty.
     */
    @GET("conversations/{conversationId}/members")
    fun getConversationMembers(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_OFFSET) offset: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int
    ): Call<List<ConversationMember>>

    /**
     * The path segment accepts either a username or a user id as a string.
     */
    @GET("conversations/by_user/{username_or_user_id}")
    fun getByUsernameOrUserId(
        @Path(PATH_USERNAME_OR_USER_ID) usernameOrUserId: String,
        @Query(QUERY_ARG_LIMIT) limit: Int
    ): Call<Conversation>

    @POST("conversations/{conversationId}/leave")
    fun leave(@Path(PATH_CONVERSATION_ID) conversationId: Int): Call<Unit>

    /**
     * Removes the given user; the user id is a String, while the conversation id is an Int.
     */
    @DELETE("conversations/{conversationId}/members/{userId}")
    fun removeFromGroup(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_USER_ID) userId: String
    ): Call<Unit>

    /**
     * Rename and updateGroupImage PUT to the same path, and only the body type tells the two
     * updates apart.
     */
    @PUT("conversations/{conversationId}")
    fun rename(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Body conversation: RenamedConversation
    ): Call<Conversation>

    @PUT("conversations/{conversationId}")
    fun updateGroupImage(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Body conversation: GroupConversationImageUpdate
    ): Call<Conversation>

    /**
     * makeAdmin and addConversationMember PUT to the same member path; makeAdmin sends a member
     * body, and adding sends none.
     */
    @PUT("conversations/{conversationId}/members/{userId}")
    fun makeAdmin(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_USER_ID) userId: String,
        @Body conversationMember: ConversationMember
    ): Call<ConversationMember>

    @PUT("conversations/{conversationId}/members/{userId}")
    fun addConversationMember(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_USER_ID) userId: String
    ): Call<ConversationMember>

    @POST("conversations")
    fun create(@Body conversation: CreateConversation): Call<Conversation>

    @POST("conversations/{conversationId}/archive")
    fun archive(@Path(PATH_CONVERSATION_ID) conversationId: Int): Call<Conversation>

    @DELETE("conversations/{conversationId}/archive")
    fun unarchive(@Path(PATH_CONVERSATION_ID) conversationId: Int): Call<Conversation>

    /**
     * The bulk operations fill the single conversationId placeholder with a String of ids instead
     * of one Int. The DELETE below reverses the POST.
     */
    @POST("conversations/{conversationId}/archive_all")
    fun archiveAll(@Path(PATH_CONVERSATION_ID) conversationIds: String): Call<Unit>

    @DELETE("conversations/{conversationId}/archive_all")
    fun unarchiveAll(@Path(PATH_CONVERSATION_ID) conversationIds: String): Call<Unit>

    /**
     * Muting sends its options in the body, and unmute below needs only the ids.
     */
    @POST("conversations/{conversationId}/mute_all")
    fun mute(
        @Path(PATH_CONVERSATION_ID) conversationIds: String,
        @Body mutingOption: MutingOption
    ): Call<Unit>

    @DELETE("conversations/{conversationId}/mute_all")
    fun unmute(@Path(PATH_CONVERSATION_ID) conversationIds: String): Call<Unit>

    /**
     * Read and unread reuse one path, with POST marking the conversations read and DELETE marking
     * them unread.
     */
    @POST("conversations/{conversationId}/read_all")
    fun markAllAsRead(@Path(PATH_CONVERSATION_ID) conversationIds: String): Call<Unit>

    @DELETE("conversations/{conversationId}/read_all")
    fun markAllAsUnread(@Path(PATH_CONVERSATION_ID) conversationIds: String): Call<Unit>

    /**
     * Consent is posted as a body to a fixed path that is not tied to one conversation.
     */
    @POST("conversations/consent")
    fun giveConsent(@Body consent: ConversationConsent): Call<Unit>

    companion object {
        private const val PATH_CONVERSATION_ID = "conversationId"
        private const val PATH_USERNAME_OR_USER_ID = "username_or_user_id"
        private const val PATH_USER_ID = "userId"
        private const val QUERY_FOLDER = "folder"
        private const val QUERY_ARG_BEFORE = "before"
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_OFFSET = "offset"
    }
}
