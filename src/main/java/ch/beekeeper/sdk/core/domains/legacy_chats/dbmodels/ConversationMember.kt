/*
 * Realm-stored member of a conversation with a role string and a nested user. Gson fills user and
 * conversation_id. transform then builds the primary key localId and copies displayName from user,
 * so it has to run before the record is stored under its key.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import ch.beekeeper.sdk.core.database.model.Transformable
import ch.beekeeper.sdk.core.database.model.Updatable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ConversationMember : RealmObject(), Updatable, Transformable {

    @PrimaryKey
    open var localId: String = ""
    /**
     * Defaults to a plain member; isChatAdmin is true only when role is exactly "admin".
     */
    open var role: String = ROLE_MEMBER
    open var displayName: String = ""
    open var user: ConversationMemberUser? = null

    @SerializedName("conversation_id")
    open var conversationId: Int = 0

    override var cacheTimestamp: Long = 0L

    @Suppress("unused")
    val isChatAdmin: Boolean get() = role == ROLE_ADMIN

    /**
     * Throws if user is null. The key joins conversation and user ids, so conversationId 12 with
     * user id 7 gives "12_7", one row per user per conversation.
     */
    override fun transform() {
        displayName = user!!.displayName
        localId = "${conversationId}_${user!!.id}"
    }

    companion object {
        const val ROLE_MEMBER = "member"
        const val ROLE_ADMIN = "admin"

        const val FIELD_DISPLAY_NAME = "displayName"
        const val FIELD_CONVERSATION_ID = "conversationId"

        const val FIELD_USER = "user"
    }
}
