/*
 * Retrofit interface for inline message translation. One endpoint records the user's consent, and
 * two fetch the translation of a single message by stanza id. That message sits either in a
 * one-on-one chat, addressed by user id, or in a group chat. The companion constants name the path
 * placeholders.
 */
package ch.beekeeper.features.chat.data.services

import ch.beekeeper.features.chat.data.dtos.ConsentDTO
import ch.beekeeper.features.chat.data.dtos.MessageTranslationDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MessageTranslationService {

    @POST("chats/consent")
    fun consent(@Body consent: ConsentDTO): Call<Unit>

    @GET("chats/users/{userId}/messages/{stanzaId}/translation")
    fun getTranslationForOneOnOneChatMessage(@Path(PATH_USER_ID) userId: String, @Path(PATH_STANZA_ID) stanzaId: String): Call<MessageTranslationDTO>

    @GET("chats/groups/{groupChatId}/messages/{stanzaId}/translation")
    fun getTranslationForGroupMessage(@Path(PATH_GROUP_CHAT_ID) groupChatId: String, @Path(PATH_STANZA_ID) stanzaId: String): Call<MessageTranslationDTO>

    companion object {
        private const val PATH_USER_ID = "userId"
        private const val PATH_GROUP_CHAT_ID = "groupChatId"
        private const val PATH_STANZA_ID = "stanzaId"
    }
}
