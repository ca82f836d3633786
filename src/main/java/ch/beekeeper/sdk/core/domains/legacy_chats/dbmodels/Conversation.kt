/*
 * Realm-stored chat conversation that Gson fills from JSON. Fields with SerializedName read
 * snake_case keys, and the rest read keys that match the property name. The derived flags compare
 * the folder and conversationType strings with the companion constants. The FIELD_ constants name
 * Realm fields for string-based queries.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import ch.beekeeper.sdk.core.database.model.HasDate
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Conversation : RealmObject(), Updatable, HasDate {

    @PrimaryKey
    open var id = 0

    @SerializedName("muted")
    open var isMuted: Boolean = false

    @SerializedName("muted_until")
    open var mutedUntil: Date? = null

    @SerializedName("is_admin")
    open var isAdmin: Boolean = false

    @SerializedName("is_unread")
    open var isUnread: Boolean = false
    open var name: String? = null
    open var subtitle: String? = null
    open var snippet: String? = null
    open var avatar: String? = null
    open var features: ConversationFeatures? = null
    /**
     * Defaults to the time the object is built and is replaced by the value read or stored;
     * getDate returns it for HasDate.
     */
    open var modified = Date()

    @Suppress("DEPRECATION")
    @Deprecated(message = "Use userId instead whenever possible")
    open var profile: String? = null

    @SerializedName("user_id")
    open var userId: String? = null

    @SerializedName("conversation_type")
    open var conversationType: String = TYPE_ONE_ON_ONE

    open var folder: String? = null

    override var cacheTimestamp = 0L

    @SerializedName("chat_markers")
    open var chatMarkers: RealmList<ChatMarker> = RealmList()

    /**
     * Realm does not persist this list, so messages exist only on the in-memory instance and are
     * absent on objects loaded from Realm.
     */
    @Ignore
    open var messages: RealmList<Message> = RealmList()

    /**
     * A null or unknown folder makes both isArchived and isInInbox false.
     */
    val isArchived get() = folder == FOLDER_ARCHIVE
    @Suppress("unused")
    val isInInbox get() = folder == FOLDER_INBOX

    /**
     * A new object counts as one-on-one until conversationType is set, because that is the
     * default.
     */
    val isOneOnOne get() = conversationType == TYPE_ONE_ON_ONE
    @Suppress("unused")
    val isGroup get() = conversationType == TYPE_GROUP
    @Suppress("unused")
    val isCampaign get() = conversationType == TYPE_CAMPAIGN
    @Suppress("unused")
    val isSurvey get() = conversationType == TYPE_SURVEY

    /**
     * Gives the first chat marker flagged as an unread marker, or null when the list is empty or
     * none is flagged.
     */
    val unreadMarker get() = chatMarkers.firstOrNull { it.isUnreadMarker }

    override fun getDate() = modified

    companion object {
        const val FOLDER_INBOX = "inbox"
        const val FOLDER_ARCHIVE = "archive"

        const val TYPE_ONE_ON_ONE = "one_on_one"
        const val TYPE_GROUP = "group"
        const val TYPE_CAMPAIGN = "campaign"
        const val TYPE_SURVEY = "survey"

        /**
         * These strings must equal the Kotlin property names exactly, since Realm queries look
         * fields up by them; renaming a property without updating its constant breaks those
         * queries.
         */
        const val FIELD_ID = "id"
        const val FIELD_USER_ID = "userId"
        const val FIELD_FOLDER = "folder"
        const val FIELD_CONVERSATION_TYPE = "conversationType"
        const val FIELD_MODIFIED = "modified"

        @Suppress("DEPRECATION")
        const val FIELD_PROFILE = "profile"
    }
}
