/*
 * A mention record stored in Realm; defaults on every parameter give Realm its required
 * no-argument constructor.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import io.realm.RealmObject

open class ConversationMention(
    var search: String = "",
    var replace: String = "",
    var offset: Int = 0,
    var url: String = ""
) : RealmObject()
