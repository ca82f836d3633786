/*
 * Realm addon that holds conversation mentions, copied from an optional constructor list.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention

import io.realm.RealmList
import io.realm.RealmObject

/**
 * With its only parameter defaulted, this also acts as Realm's no-argument constructor.
 */
open class MentionsAddon(
	mentions: List<ConversationMention>? = null
) : Addon, RealmObject() {

	companion object {
		const val TYPE_NAME = "mentions"
	}

	var mentions: RealmList<ConversationMention> = RealmList()

	/**
	 * Runs after the list above exists; null leaves it empty.
	 */
	init {
		if (mentions != null) {
			this.mentions.addAll(mentions)
		}
	}

	override var uuid: String? = null

}
