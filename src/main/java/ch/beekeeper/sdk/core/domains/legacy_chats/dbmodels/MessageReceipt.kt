/*
 * Stores one user's receipt for a message as a Realm object, reading its fields from JSON through
 * the Gson names. Its id is not read from JSON. transform() builds it from the user and the
 * message id, so the user must be set before transform() runs.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import ch.beekeeper.sdk.core.database.model.Transformable
import ch.beekeeper.sdk.core.database.model.Updatable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

open class MessageReceipt : RealmObject(), Transformable, Updatable {

    @PrimaryKey
    var id: String? = null

    @SerializedName("message_id")
    var messageId = 0

    @SerializedName("receipt_type")
    var receiptType: String? = null

    var user: ConversationMemberUser? = null

    @Index
    var created: Date? = null

    override var cacheTimestamp: Long = 0

    override fun transform() {
        // Joins the user id and message id with a dash, for example user "u7" and message 42 give
        // "u7-42". A null user throws here.
        id = "${user!!.id}-$messageId"
    }

    val isRead: Boolean
        get() = receiptType == RECEIPT_TYPE_READ

    companion object {
        /**
         * These hold the Kotlin property names, which are the names used for Realm field queries.
         */
        const val FIELD_ID = "id"
        const val FIELD_MESSAGE_ID = "messageId"
        const val FIELD_RECEIPT_TYPE = "receiptType"
        const val FIELD_USER = "user"
        const val FIELD_CREATED = "created"
        const val RECEIPT_TYPE_READ = "read"
    }
}
