/*
 * Declares the Realm library module for the main chats database, listing the thirteen chat model
 * classes that a Realm opened with it may store; ChatsRealmType.MAIN uses it.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel
import ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel
import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.RedDotRealmModel
import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel

import io.realm.annotations.RealmModule

/**
 * The list includes all four classes of ChatMessagesRealmModule, so those message models fit both
 * schemas. A new Realm model class must be added here, or Realm leaves it out of any schema built
 * from this module. library = true marks this as a Realm library module, which a configuration has
 * to list explicitly.
 */
@RealmModule(
    classes = [
        ChatMessageRealmModel::class,
        ChatMessageTranslationRealmModel::class,
        ChatStateAddonsRealmModel::class,
        GroupChatMemberRealmModel::class,
        GroupChatRealmModel::class,
        InboxItemRealmModel::class,
        MessageDraftRealmModel::class,
        MessageHintsRealmModel::class,
        OutgoingChatMessageRealmModel::class,
        AttachmentRealmModel::class,
        AttachmentVersionRealmModel::class,
        RedDotRealmModel::class,
        UnreadMarkerRealmModel::class
    ],
    library = true
)
class ChatsRealmModule
