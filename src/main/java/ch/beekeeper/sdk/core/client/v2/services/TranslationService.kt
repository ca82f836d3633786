/*
 * Retrofit contract for translations of messages, posts and comments into a target language.
 * Message translations sit under the conversation path, while posts and comments use a separate
 * translations path.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TranslationService {

    /**
     * messageId comes before conversationId in the signature, but Retrofit matches placeholders by
     * name, so the order has no effect on the URL.
     */
    @GET("conversations/{conversationId}/messages/{messageId}/translation")
    fun getMessageTranslation(
        @Path(PATH_MESSAGE_ID) messageId: Int,
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_LANGUAGE) targetLanguage: String
    ): Call<MessageTranslation>

    /**
     * richText is nullable, and when it is null Retrofit omits the rich_text query parameter.
     */
    @GET("translations/post/{postId}")
    fun getPostTranslation(
        @Path(PATH_POST_ID) postId: Int,
        @Query(QUERY_ARG_LANGUAGE) targetLanguage: String,
        @Query(QUERY_ARG_RICH_TEXT) richText: Boolean?
    ): Call<PostTranslationRealmModel>

    /**
     * Comment translations take only the comment id and the language.
     */
    @GET("translations/comment/{commentId}")
    fun getCommentTranslation(
        @Path(PATH_COMMENT_ID) commentId: Int,
        @Query(QUERY_ARG_LANGUAGE) targetLanguage: String
    ): Call<CommentTranslationRealmModel>

    companion object {
        private const val PATH_CONVERSATION_ID = "conversationId"
        private const val PATH_MESSAGE_ID = "messageId"
        private const val PATH_POST_ID = "postId"
        private const val PATH_COMMENT_ID = "commentId"
        private const val QUERY_ARG_LANGUAGE = "language"
        private const val QUERY_ARG_RICH_TEXT = "rich_text"
    }
}
