package ch.beekeeper.features.chat.data.dbmodels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The number of unread chats shown as the chats tab's red dot. One row only.
 */
open class RedDotRealmModel(
    var unreadCount: Long = 0
) : RealmObject() {

    @PrimaryKey
    var singleInstanceDummyId: Int = 0
}
