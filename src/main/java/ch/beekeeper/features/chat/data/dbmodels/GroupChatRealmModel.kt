/*
 * Stores one group chat in Realm: its title, description, avatar, badge icon URL and flags for
 * updating the title, description and avatar, adding members and leaving. The constructor copies
 * each argument into the matching persisted field, and the Updatable overrides pair cacheTimestamp
 * with a three-minute age limit.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class GroupChatRealmModel(
    id: String = "",
    avatar: String? = null,
    title: String = "",
    description: String? = null,
    canUpdateTitle: Boolean = false,
    canUpdateDescription: Boolean = false,
    canUpdateAvatar: Boolean = false,
    canAddMember: Boolean = false,
    canLeave: Boolean = false,
    badgeIconUrl: String? = null
) : RealmObject(), Updatable {

    @PrimaryKey
    var id: String = ""

    var avatar: String? = null
    var title: String = ""
    var description: String? = null
    var canUpdateTitle: Boolean = false
    var canUpdateDescription: Boolean = false
    var canUpdateAvatar: Boolean = false
    var canAddMember: Boolean = false
    var canLeave: Boolean = false
    var badgeIconUrl: String? = null

    /**
     * Stored as a Long next to maxCacheAge below, and zero for an object built with default
     * arguments.
     */
    override var cacheTimestamp: Long = 0

    init {
        this.id = id

        this.avatar = avatar
        this.title = title
        this.description = description

        this.canUpdateTitle = canUpdateTitle
        this.canUpdateDescription = canUpdateDescription
        this.canUpdateAvatar = canUpdateAvatar
        this.canAddMember = canAddMember
        this.canLeave = canLeave
        this.badgeIconUrl = badgeIconUrl
    }

    override val maxCacheAge: Duration
        get() = 3.toDuration(DurationUnit.MINUTES)

    companion object {
        // Name of the primary key property for Realm queries; it must stay equal to the field
        // name.
        const val FIELD_ID = "id"
    }

}
