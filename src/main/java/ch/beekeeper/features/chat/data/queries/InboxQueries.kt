/*
 * Builds Realm queries over inbox items: a filtered list ordered newest first, the single oldest
 * item of the archived or unarchived set, and the items of one chat. Each method returns the query
 * itself, so callers choose how to run it.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.toStrings
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

object InboxQueries {

    /**
     * Each null argument skips its filter, so with all nulls every item comes back newest first.
     * The limit is applied after sorting, so a limit of 3 keeps the three most recently updated
     * items.
     */
    fun getInboxItems(realm: Realm, archive: Boolean? = null, chatIds: Collection<ChatId>? = null, limit: Int? = null): RealmQuery<InboxItemRealmModel> = realm
        .where(InboxItemRealmModel::class.java)
        .let { query -> if (archive != null) query.equalTo("isArchived", archive) else query }
        .let { query -> if (chatIds != null) query.`in`("serializedChatId", chatIds.toStrings().toTypedArray()) else query }
        .sort("updated", Sort.DESCENDING)
        .let { query -> if (limit != null) query.limit(limit.toLong()) else query }

    /**
     * Ascending sort plus limit 1 leaves only the earliest updated item of the chosen set.
     */
    fun getOldestInboxItem(realm: Realm, archive: Boolean): RealmQuery<InboxItemRealmModel> = realm
        .where(InboxItemRealmModel::class.java)
        .equalTo("isArchived", archive)
        .sort("updated", Sort.ASCENDING)
        .limit(1L)

    /**
     * A null stanzaId or senderUserId leaves that field unchecked, so with both null only the chat
     * id is matched.
     */
    fun getInboxItem(realm: Realm, chatId: ChatId, stanzaId: String? = null, senderUserId: String? = null): RealmQuery<InboxItemRealmModel> = realm
        .where(InboxItemRealmModel::class.java)
        .equalTo("serializedChatId", chatId.toString())
        .let { query -> if (stanzaId != null) query.equalTo("messageStanzaId", stanzaId) else query }
        .let { query -> if (senderUserId != null) query.equalTo("messageSenderUserId", senderUserId) else query }
}
