package ch.beekeeper.sdk.core.domains.notifications.dbmodels

import android.net.Uri
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.notifications.models.NotificationType
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * An entry of the notifications feed. Realm needs an open class and a default for every field.
 */
open class NotificationRealmModel : RealmObject(), Updatable {

    @PrimaryKey
    var id: Int = 0

    var created: Date = Date()

    var text: String = ""

    @SerializedName("opened")
    var isOpened: Boolean = false

    @SerializedName("uri")
    var uriString: String? = null

    var avatar: String? = null

    @SerializedName("category")
    var categoryString: String? = null

    @SerializedName("type")
    var notificationTypeString: String? = null

    @SerializedName("in_app")
    var inApp: Boolean? = null

    /**
     * The user id of the profile the notification is about.
     */
    var profile: String? = null

    override var cacheTimestamp: Long = 0

    val notificationType: NotificationType
        get() = NotificationType.parse(notificationTypeString)

    val url: Uri?
        get() = uriString?.let { Uri.parse(it) }

    val isInApp: Boolean
        get() = inApp ?: false
}
