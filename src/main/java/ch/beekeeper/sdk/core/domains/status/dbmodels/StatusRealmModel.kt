/*
 * Realm record of a status snapshot: notification and unread-message counts, an optional update,
 * an optional announcement, and the Updatable cache timestamp. The DAO finds it through
 * StatusQueries and sets notifications to 0 inside a transaction.
 */
package ch.beekeeper.sdk.core.domains.status.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StatusRealmModel : RealmObject(), Updatable {

    @PrimaryKey
    private var id: Int = 0

    private var notifications: Int = 0

    /**
     * Filled from the JSON key unread_messages.
     */
    @SerializedName("unread_messages")
    private var unreadMessages: Int = 0

    private var update: UpdateRealmModel? = null

    private var announcement: AnnouncementRealmModel? = null

    /**
     * Required by Updatable and starts at 0 until it is set.
     */
    override var cacheTimestamp: Long = 0

    fun getId() = id
    fun setId(id: Int) {
        this.id = id
    }

    fun getNotifications() = notifications
    fun setNotifications(notifications: Int) {
        this.notifications = notifications
    }

    fun getUnreadMessages() = unreadMessages
    fun setUnreadMessages(unreadMessages: Int) {
        this.unreadMessages = unreadMessages
    }

    fun getUpdate() = update
    fun setUpdate(update: UpdateRealmModel?) {
        this.update = update
    }

    fun getAnnouncement() = announcement
    fun setAnnouncement(announcement: AnnouncementRealmModel?) {
        this.announcement = announcement
    }

    /**
     * These check for null links, so callers can branch before reading the update or announcement.
     */
    fun hasUpdate() = getUpdate() != null
    fun hasAnnouncement() = getAnnouncement() != null
}
