/*
 * A Realm-stored addon holding a progress percentage and a text label, tagged by the type name
 * "progress".
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons

import io.realm.RealmObject

open class ProgressAddon : RealmObject(), Addon {

    companion object {
        const val TYPE_NAME = "progress"
    }

    var percentage: Float = 0f
    var text: String = ""

    override var uuid: String? = null
}
