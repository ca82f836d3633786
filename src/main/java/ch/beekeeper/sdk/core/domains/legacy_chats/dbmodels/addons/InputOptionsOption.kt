/*
 * One option of an InputOptionsAddon, with a type, a prompt and a Realm list of wrapped actions.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class InputOptionsOption : RealmObject {

	constructor()

	@SerializedName("option_type")
	var optionType: String? = null

	var prompt: String? = null

	/**
	 * Empty by default rather than null.
	 */
	var actions = RealmList<ActionWrapper>()
}
