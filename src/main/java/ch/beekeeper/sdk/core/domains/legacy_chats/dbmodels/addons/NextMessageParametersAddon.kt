/*
 * A Realm-stored addon that holds a nested list of wrapped addons. It is tagged by the type name
 * "next_message_parameters".
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons

import io.realm.RealmList
import io.realm.RealmObject

open class NextMessageParametersAddon : RealmObject(), Addon {

    companion object {
        const val TYPE_NAME = "next_message_parameters"
    }

    var addons: RealmList<AddonWrapper> = RealmList()

    override var uuid: String? = null
}
