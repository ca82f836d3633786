/*
 * Stores a conversation member's user details as a Realm object, with Gson mapping the snake_case
 * JSON keys onto the display-name fields.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ConversationMemberUser : RealmObject() {

    var id: String = ""
    var name: String = ""

    @SerializedName("display_name")
    var displayName: String = ""

    @SerializedName("display_name_extension")
    var displayNameExtension: String? = null

    var avatar: String = ""

    /**
     * Field-name constants for Realm queries, which must match the Kotlin property names exactly.
     */
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_DISPLAY_NAME = "displayName"
    }
}
