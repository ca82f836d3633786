/*
 * Realm addon with no data besides its uuid, tagged "await_incoming_message".
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons

import io.realm.RealmObject

open class AwaitIncomingMessageAddon : Addon, RealmObject {

	companion object {
		const val TYPE_NAME = "await_incoming_message"
	}

	constructor()

	override var uuid: String? = null

}
