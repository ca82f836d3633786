/*
 * Gson fields for creating a conversation: a name, user_ids, and a nullable group_image.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

class CreateConversation(val name: String, @SerializedName("user_ids") val userIds: List<String>, @SerializedName("group_image") val groupImage: Int?) {
    /**
     * Set to a constant, so every instance sends group.
     */
    @SerializedName("conversation_type")
    val conversationType: String = "group"
}
