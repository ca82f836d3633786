/*
 * A Realm-stored addon that carries no data other than the uuid required by Addon.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons

import io.realm.RealmObject

open class TextOnlyInputAddon : RealmObject(), Addon {

    companion object {
        const val TYPE_NAME = "text_only_input"
    }

    override var uuid: String? = null
}
