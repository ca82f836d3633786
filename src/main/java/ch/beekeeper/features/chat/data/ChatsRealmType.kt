/*
 * Names the three chat Realm databases, pairing each distinct file name with the Realm module that
 * defines its schema.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.sdk.core.database.RealmType

enum class ChatsRealmType(val realmType: RealmType) {
    MAIN(RealmType("chats", ChatsRealmModule())),
    TEMPORARY_MESSAGES(RealmType("temporary_chats", ChatMessagesRealmModule(), true)),
    DETACHED_MESSAGES(RealmType("detached_messages", ChatMessagesRealmModule()))
}
