/*
 * Retrofit contract for the messages of a conversation. Reads go through one GET path, and the
 * overloads choose the window with different cursors. The class also covers sending, range read
 * marking, message info and deletion. The companion keeps private names for request parameters and
 * two public header names.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageService {
    /**
     * Without a cursor this fetches up to limit messages with no position given.
     */
    @GET("conversations/{conversationId}/messages")
    fun getMessages(@Path(PATH_CONVERSATION_ID) conversationId: Int, @Query(QUERY_ARG_LIMIT) limit: Int): Call<List<Message>>

    /**
     * before and after take String cursors, while the around variant centres on an Int message_id
     * instead.
     */
    @GET("conversations/{conversationId}/messages")
    fun getMessagesBefore(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_BEFORE) before: String
    ): Call<List<Message>>

    @GET("conversations/{conversationId}/messages")
    fun getMessagesAfter(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_AFTER) after: String
    ): Call<List<Message>>

    @GET("conversations/{conversationId}/messages")
    fun getMessagesAround(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_MESSAGE_ID) messageId: Int
    ): Call<List<Message>>

    @POST("conversations/{conversationId}/messages")
    fun createMessage(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Body message: Message
    ): Call<Message>

    /**
     * The newest id fills the lastMessageId path segment, and the oldest goes in the
     * first_message_id query, so the Kotlin parameter names differ from the wire names.
     */
    @POST("conversations/{conversationId}/messages/{lastMessageId}/read")
    fun markMessageRangeAsRead(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_LAST_MESSAGE_ID) newestMessageId: Int,
        @Query(QUERY_ARG_FIRST_MESSAGE_ID) oldestMessageId: Int
    ): Call<Unit>

    /**
     * Needs both the conversation id and the message id to find the info for one message.
     */
    @GET("conversations/{conversationId}/message_info/{messageId}")
    fun getMessageInfo(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_MESSAGE_ID) messageId: Int
    ): Call<MessageInfo>

    /**
     * Deletion returns a Message model instead of an empty body.
     */
    @DELETE("conversations/{conversationId}/messages/{messageId}")
    fun deleteMessage(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_MESSAGE_ID) messageId: Int
    ): Call<Message>

    companion object {
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_BEFORE = "before"
        private const val QUERY_ARG_AFTER = "after"
        private const val QUERY_ARG_MESSAGE_ID = "message_id"
        private const val QUERY_ARG_FIRST_MESSAGE_ID = "first_message_id"
        private const val PATH_CONVERSATION_ID = "conversationId"
        private const val PATH_MESSAGE_ID = "messageId"
        private const val PATH_LAST_MESSAGE_ID = "lastMessageId"

        // These two constants are public, unlike the parameter names, and no request in this
        // interface uses them.
        const val HEADER_HAS_MORE_BEFORE = "X-Has-More-Before"
        const val HEADER_HAS_MORE_AFTER = "X-Has-More-After"
    }
}
