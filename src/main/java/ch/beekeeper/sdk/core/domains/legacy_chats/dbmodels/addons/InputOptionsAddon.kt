/*
 * Realm addon that carries an input type, an optional icon and prompt, and a list of selectable
 * options.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class InputOptionsAddon : Addon, RealmObject {

	companion object {
		const val TYPE_NAME = "input_options"
	}

	constructor()

	@SerializedName("input_type")
	var inputType: String? = null

	var icon: String? = null

	var prompt: String? = null

	/**
	 * Starts as an empty list, not null.
	 */
	var options = RealmList<InputOptionsOption>()

	override var uuid: String? = null
}
