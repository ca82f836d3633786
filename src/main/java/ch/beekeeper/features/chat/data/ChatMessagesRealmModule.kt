/*
 * Declares a Realm library module with only the four message and attachment model classes, so a
 * Realm opened with it holds just those tables; ChatsRealmType uses it for TEMPORARY_MESSAGES and
 * DETACHED_MESSAGES.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel
import ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel

import io.realm.annotations.RealmModule

@RealmModule(
    classes = [
        AttachmentRealmModel::class,
        AttachmentVersionRealmModel::class,
        ChatMessageRealmModel::class,
        MessageHintsRealmModel::class
    ],
    library = true
)
class ChatMessagesRealmModule
