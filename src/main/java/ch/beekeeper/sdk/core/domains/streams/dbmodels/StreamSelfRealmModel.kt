/*
 * Holds the current user's relation to a stream: a subscription flag, an unread count and a list
 * of permission strings. Each role check and the write check is a membership test on that list.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class StreamSelfRealmModel : RealmObject() {

    @SerializedName("subscribed")
    var isSubscribed: Boolean = false

    @SerializedName("permission")
    open var permissions: RealmList<String> = RealmList()

    open var unread: Int = 0

    val isStreamAdmin: Boolean
        get() = hasPermission(PERMISSION_STREAM_ADMIN)

    val isStreamModerator: Boolean
        get() = hasPermission(PERMISSION_STREAM_MODERATOR)

    fun canWrite(): Boolean = hasPermission(PERMISSION_WRITE)

    /**
     * An exact, case-sensitive string match, so an empty list makes every check false.
     */
    private fun hasPermission(permission: String): Boolean = permissions.contains(permission)

    companion object {
        // stream administrator
        private const val PERMISSION_STREAM_ADMIN = "community_admin"

        private const val PERMISSION_STREAM_MODERATOR = "stream.moderate"

        private const val PERMISSION_WRITE = "write"
    }
}
