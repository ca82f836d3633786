/*
 * Pairs a conversation id with a group image id, written as group_image.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

class GroupConversationImageUpdate(
    var id: Int,
    @SerializedName("group_image")
    var groupImage: Int
)
