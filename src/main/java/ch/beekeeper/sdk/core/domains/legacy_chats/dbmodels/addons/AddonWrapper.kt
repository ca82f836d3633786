/*
 * Holds one chat addon for Realm storage and Gson mapping, with a nullable field for each
 * supported addon type and a type tag. setAddon picks the field by the addon's runtime class,
 * writes the matching tag and copies the uuid. getAddon reads back through the tag alone, and
 * setting a new addon does not clear fields set earlier.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class AddonWrapper : RealmObject {

	companion object {

		/**
		 * Maps each type tag to its addon class, covering the same eight types that getAddon and
		 * setAddon branch on.
		 */
		val ADDON_TYPE_MAP: Map<String, Class<out Addon>> = mapOf(
			InputOptionsAddon.TYPE_NAME         to InputOptionsAddon::class.java,
			ProgressAddon.TYPE_NAME             to ProgressAddon::class.java,
			HighlightLastMessageAddon.TYPE_NAME to HighlightLastMessageAddon::class.java,
			AwaitIncomingMessageAddon.TYPE_NAME to AwaitIncomingMessageAddon::class.java,
			DisableInputAddon.TYPE_NAME         to DisableInputAddon::class.java,
			MentionsAddon.TYPE_NAME             to MentionsAddon::class.java,
			NextMessageParametersAddon.TYPE_NAME to NextMessageParametersAddon::class.java,
			TextOnlyInputAddon.TYPE_NAME to TextOnlyInputAddon::class.java,
		)

	}

	@SerializedName("input_options")
	var inputOptionsAddon: InputOptionsAddon? = null

	@SerializedName("progress")
	var progressAddon: ProgressAddon? = null

	@SerializedName("highlight_last_message")
	var highlightLastMessageAddon: HighlightLastMessageAddon? = null

	@SerializedName("await_incoming_message")
	var awaitIncomingMessageAddon: AwaitIncomingMessageAddon? = null

	@SerializedName("disable_input")
	var disableInputAddon: DisableInputAddon? = null

	@SerializedName("mentions")
	var mentionsAddon: MentionsAddon? = null

	@SerializedName("next_message_parameters")
	var nextMessageParametersAddon: NextMessageParametersAddon? = null

	@SerializedName("text_only_input")
	var textOnlyInputAddon: TextOnlyInputAddon? = null

	/**
	 * Selects the field getAddon returns; a null or unknown tag gives null.
	 */
	@SerializedName("addon_type")
	var addonType: String? = null

	var rawJson: String? = null

	/**
	 * Copied by setAddon, so later changes to the addon's own uuid are not reflected here.
	 */
	var uuid: String? = null

	/**
	 * Example: after setAddon(DisableInputAddon()), the tag is "disable_input" and this returns
	 * disableInputAddon, ignoring any stale field from an earlier set.
	 */
	fun getAddon(): Addon? {
		return when (addonType) {
			InputOptionsAddon.TYPE_NAME         -> inputOptionsAddon
			ProgressAddon.TYPE_NAME             -> progressAddon
			HighlightLastMessageAddon.TYPE_NAME -> highlightLastMessageAddon
			AwaitIncomingMessageAddon.TYPE_NAME -> awaitIncomingMessageAddon
			DisableInputAddon.TYPE_NAME         -> disableInputAddon
			MentionsAddon.TYPE_NAME             -> mentionsAddon
			NextMessageParametersAddon.TYPE_NAME -> nextMessageParametersAddon
			TextOnlyInputAddon.TYPE_NAME -> textOnlyInputAddon
			else                                -> null
		}
	}

	/**
	 * A null or unsupported addon falls to else and throws before any field, tag or uuid is
	 * written.
	 */
	fun setAddon(addon: Addon?) {
		when (addon) {
			is InputOptionsAddon         -> {
				addonType = InputOptionsAddon.TYPE_NAME
				inputOptionsAddon = addon
			}
			is ProgressAddon             -> {
				addonType = ProgressAddon.TYPE_NAME
				progressAddon = addon
			}
			is HighlightLastMessageAddon -> {
				addonType = HighlightLastMessageAddon.TYPE_NAME
				highlightLastMessageAddon = addon
			}
			is AwaitIncomingMessageAddon -> {
				addonType = AwaitIncomingMessageAddon.TYPE_NAME
				awaitIncomingMessageAddon = addon
			}
			is DisableInputAddon         -> {
				addonType = DisableInputAddon.TYPE_NAME
				disableInputAddon = addon
			}
			is MentionsAddon             -> {
				addonType = MentionsAddon.TYPE_NAME
				mentionsAddon = addon
			}
			is NextMessageParametersAddon -> {
				addonType = NextMessageParametersAddon.TYPE_NAME
				nextMessageParametersAddon = addon
			}
			is TextOnlyInputAddon -> {
				addonType = TextOnlyInputAddon.TYPE_NAME
				textOnlyInputAddon = addon
			}
			else                         -> {
				throw IllegalArgumentException("Addon type not implemented: ${addon?.javaClass?.simpleName}")
			}
		}

		// Reached only after a matching branch, so addon is non-null here.
		uuid = addon!!.uuid
	}

	/**
	 * No-argument constructor that Realm needs to create instances.
	 */
	constructor()

	/**
	 * Same rules as setAddon, so an unsupported type throws here too.
	 */
	constructor(addon: Addon) {
		setAddon(addon)
	}
}
