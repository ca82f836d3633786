/*
 * An action with no payload; its only field is a primary key named dummy. ActionWrapper selects it
 * when actionType is "archive_conversation".
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ArchiveConversationAction : RealmObject(), Action {

    companion object {
        const val TYPE_NAME = "archive_conversation"
    }

    @PrimaryKey
    var dummy: String = ""
}
