/*
 * Realm row that keeps a push notification as a serialized DTO JSON string, tagged by category and
 * ordered by position.
 */
package ch.beekeeper.sdk.core.domains.push_notifications.dbmodels

import io.realm.RealmObject

public open class PushNotificationRealmModel(
    public var category: String = "",
    public var dtoJson: String = "",
    public var position: Long = 0L,
) : RealmObject() {

    public companion object {
        public const val FIELD_CATEGORY: String = "category"
        public const val FIELD_POSITION: String = "position"
    }
}
