/*
 * Retrofit interface for the group chat REST endpoints: it lists chats by id, creates and updates
 * a chat, and lists, adds, updates and removes its members. Each method returns an unexecuted
 * Retrofit Call that the caller must execute or enqueue. The path and query names come from the
 * companion constants.
 */
package ch.beekeeper.features.chat.data.services

import ch.beekeeper.features.chat.data.dtos.CreateGroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMembersDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatsDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupChatService {

    /**
     * The ids go out as one query value; GroupChatServiceProvider joins each chunk with commas, so
     * {a, b} is sent as ids=a,b.
     */
    @GET("chats/groups")
    fun getGroupChats(@Query(QUERY_GROUP_CHAT_IDS) groupChatIds: String): Call<GroupChatsDTO>

    @POST("chats/groups")
    fun createGroupChat(@Body payload: CreateGroupChatDTO): Call<GroupChatDTO>

    @PUT("chats/groups/{groupChatId}")
    fun updateGroupChat(@Path(PATH_GROUP_CHAT_ID) groupChatId: String, @Body payload: GroupChatDTO): Call<GroupChatDTO>

    @GET("chats/groups/{groupChatId}/members")
    fun getGroupChatMembers(@Path(PATH_GROUP_CHAT_ID) groupChatId: String): Call<GroupChatMembersDTO>

    @POST("chats/groups/{groupChatId}/members")
    fun addGroupChatMember(@Path(PATH_GROUP_CHAT_ID) groupChatId: String, @Body payload: GroupChatMemberDTO): Call<GroupChatMemberDTO>

    @PUT("chats/groups/{groupChatId}/members/{userId}")
    fun updateGroupChatMember(@Path(PATH_GROUP_CHAT_ID) groupChatId: String, @Path(PATH_USER_ID) userId: String, @Body payload: GroupChatMemberDTO): Call<GroupChatMemberDTO>

    /**
     * The body is typed Unit, so callers only learn success or failure.
     */
    @DELETE("chats/groups/{groupChatId}/members/{userId}")
    fun removeGroupChatMember(@Path(PATH_GROUP_CHAT_ID) groupChatId: String, @Path(PATH_USER_ID) userId: String): Call<Unit>

    companion object {
        private const val QUERY_GROUP_CHAT_IDS = "ids"
        // These must equal the brace placeholders in the URL templates exactly, or Retrofit
        // rejects the method when it builds the request.
        private const val PATH_GROUP_CHAT_ID = "groupChatId"
        private const val PATH_USER_ID = "userId"
    }
}
