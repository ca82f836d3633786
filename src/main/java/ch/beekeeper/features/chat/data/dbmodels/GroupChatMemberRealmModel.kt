/*
 * Stores one member of a group chat in Realm, with the member's role, admin permissions and a
 * composite primary key built from chat ID and user ID. The role is kept as a string and converted
 * through the role property, while the Updatable overrides pair the stored cacheTimestamp with a
 * three-minute age limit.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.sdk.core.database.model.Updatable
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class GroupChatMemberRealmModel(
    userId: String = "",
    groupChatId: String = "",
    role: GroupChatMemberDTO.Role = GroupChatMemberDTO.Role.MEMBER,
    canRemove: Boolean = false,
    canGrantAdmin: Boolean = false,
    canRevokeAdmin: Boolean = false
) : RealmObject(), Updatable {

    @PrimaryKey
    var id: String = ""

    var userId: String = ""
    /**
     * Indexed to speed up queries that filter members by chat.
     */
    @Index
    var groupChatId: String = ""
    var serializedRole: String? = null
    var canRemove: Boolean = false
    var canGrantAdmin: Boolean = false
    var canRevokeAdmin: Boolean = false

    override var cacheTimestamp: Long = 0

    init {
        this.userId = userId
        this.groupChatId = groupChatId

        this.canRemove = canRemove
        this.canGrantAdmin = canGrantAdmin
        this.canRevokeAdmin = canRevokeAdmin

        this.id = ""
        // Computed from the fields assigned above, so it must follow them; for example, chat "g1"
        // and user "u7" give "g1/u7".
        this.id = generatePrimaryKey(this.groupChatId, this.userId)

        this.serializedRole = role.toString()
    }

    override val maxCacheAge: Duration
        get() = 3.toDuration(DurationUnit.MINUTES)

    var role: GroupChatMemberDTO.Role
        get() = GroupChatMemberDTO.Role.parse(serializedRole)
        set(value) {
            serializedRole = value.toString()
        }

    companion object {
        const val FIELD_GROUP_CHAT_ID = "groupChatId"
        const val FIELD_USER_ID = "userId"

        fun generatePrimaryKey(groupChatId: String, userId: String): String {
            return "$groupChatId/$userId"
        }
    }

}
