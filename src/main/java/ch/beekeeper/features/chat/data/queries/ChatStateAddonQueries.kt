/*
 * Builds a Realm query selecting the chat-state addon records of one chat by its serialized id.
 */
package ch.beekeeper.features.chat.data.queries

import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.realm.Realm
import io.realm.RealmQuery

object ChatStateAddonQueries {

    /**
     * The match uses chatId.toString(), so stored ids must have been written in that same string
     * form.
     */
    fun getChatStateAddons(realm: Realm, chatId: ChatId): RealmQuery<ChatStateAddonsRealmModel> = realm
        .where(ChatStateAddonsRealmModel::class.java)
        .equalTo("serializedChatId", chatId.toString())
}
