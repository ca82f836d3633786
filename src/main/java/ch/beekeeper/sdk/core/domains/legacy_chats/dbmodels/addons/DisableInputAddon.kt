/*
 * Realm addon tagged "disable_input" whose only stored field is the uuid.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons

import io.realm.RealmObject

open class DisableInputAddon : Addon, RealmObject {

	companion object {
		const val TYPE_NAME = "disable_input"
	}

	constructor()

	override var uuid: String? = null

}
