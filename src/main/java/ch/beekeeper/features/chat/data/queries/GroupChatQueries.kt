/*
 * Builds Realm queries, left unexecuted, for one group chat by id, several group chats at once,
 * and the members of one group chat.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import io.realm.Realm
import io.realm.RealmQuery

object GroupChatQueries {

    fun getGroupChat(realm: Realm, groupChatId: String): RealmQuery<GroupChatRealmModel> = realm
        .where(GroupChatRealmModel::class.java)
        .equalTo("id", groupChatId)

    /**
     * The collection becomes an array for Realm's in filter, which matches any listed id, so a
     * duplicate id does not add rows.
     */
    fun getGroupChats(realm: Realm, groupChatIds: Collection<String>): RealmQuery<GroupChatRealmModel> = realm
        .where(GroupChatRealmModel::class.java)
        .`in`("id", groupChatIds.toTypedArray())

    /**
     * A null userId returns every member row of the group; a given userId adds a second condition,
     * so only that user's rows remain.
     */
    fun getGroupChatMembers(realm: Realm, groupChatId: String, userId: String? = null): RealmQuery<GroupChatMemberRealmModel> = realm
        .where(GroupChatMemberRealmModel::class.java)
        .let { query ->
            if (userId != null) {
                query.equalTo("groupChatId", groupChatId).equalTo("userId", userId)
            } else {
                query.equalTo("groupChatId", groupChatId)
            }
        }
}
