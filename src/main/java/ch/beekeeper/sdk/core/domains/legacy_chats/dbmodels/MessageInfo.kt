/*
 * Pairs a message with its receipt list as a Realm object; transform copies the message's id into
 * this object's own primary key.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import ch.beekeeper.sdk.core.database.model.Transformable

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MessageInfo : RealmObject(), Transformable {

    @PrimaryKey
    var id: Int = 0

    var message: Message? = null

    @SerializedName("message_receipts")
    var receipts: RealmList<MessageReceipt> = RealmList()


    /**
     * Call only once message is set, since the !! throws NullPointerException on a null message.
     */
    override fun transform() {
        id = message!!.id
    }

    companion object {
        const val FIELD_ID = "id"
    }
}
