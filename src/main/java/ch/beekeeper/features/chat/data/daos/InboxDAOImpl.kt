package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.params.InboxUpdateParams
import ch.beekeeper.features.chat.data.params.UnreadCountUpdate
import ch.beekeeper.features.chat.data.queries.InboxQueries
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.utils.extensions.forEach

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import kotlin.time.Duration

internal class InboxDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler,
) : BaseChatDAO(realmFactory, realmTransactionHandler), InboxDAO {

    override fun getObservableInboxItems(archive: Boolean?): Observable<List<InboxItemRealmModel>> {
        return queryListWithLiveUpdating(ChatsRealmType.MAIN.realmType) { realm ->
            InboxQueries.getInboxItems(realm, archive = archive)
        }
    }

    override fun getObservableInboxItem(chatId: ChatId): Observable<InboxItemRealmModel> {
        return queryItemWithLiveUpdating(ChatsRealmType.MAIN.realmType) { realm -> InboxQueries.getInboxItem(realm, chatId) }
    }

    override fun getInboxItems(
        chatIds: Collection<ChatId>?,
        archive: Boolean?,
        limit: Int?,
    ): Single<List<InboxItemRealmModel>> {
        return queryList(ChatsRealmType.MAIN.realmType) { realm ->
            InboxQueries.getInboxItems(realm, archive, chatIds, limit)
        }
    }

    override fun markInboxItemAsDeleted(
        chatId: ChatId,
        senderUserId: String,
        messageStanzaId: String,
    ): Completable {
        return commit { realm ->
            InboxQueries.getInboxItem(realm, chatId, messageStanzaId, senderUserId).forEach {
                it.messageIsDeleted = true
                it.messageBody = null
                it.messageAttachmentUsageType = null
                it.eventMessage = null
            }
        }
    }

    override fun getOldestInboxItem(archive: Boolean): Single<InboxItemRealmModel> {
        return queryItem(ChatsRealmType.MAIN.realmType) { realm -> InboxQueries.getOldestInboxItem(realm, archive) }
    }

    override fun replaceInbox(newInboxItems: List<InboxItemRealmModel>, archive: Boolean): Completable {
        // Only items in the given archive partition are replaced, so the other partition's items
        // stay in place.
        return commit(ReplaceTransaction(newInboxItems) { realm -> InboxQueries.getInboxItems(realm, archive = archive) })
    }

    override fun appendInbox(newInboxItems: List<InboxItemRealmModel>, archive: Boolean): Completable {
        // Existing items with the same key are updated in place; nothing outside the list is
        // removed.
        return commit(CreateOrUpdateTransaction(newInboxItems))
    }

    override fun shouldUpdateInbox(archive: Boolean, maxAge: Duration?): Single<Boolean> {
        return shouldUpdate(ChatsRealmType.MAIN.realmType, maxAge) { realm ->
            InboxQueries.getInboxItems(realm, archive = archive)
        }
    }

    override fun createOrUpdateInboxItem(params: InboxUpdateParams): Completable {
        return commit { realm ->
            val existing = InboxQueries.getInboxItem(realm, chatId = params.chatId).findFirst()
            if (existing != null) {
                // Only a strictly newer update is applied; an equal or older timestamp leaves the
                // stored item untouched, including its unread count and archive flag, so a
                // replayed or out-of-order event cannot roll the row back.
                if (params.updated.after(existing.updated)) {
                    // The cache timestamp is refreshed even when neither content nor the item
                    // timestamp changes, so any accepted update counts as fresh data.
                    RealmUtils.updateTimestamp(existing)

                    if (params.updateItemTimestamp) {
                        existing.updated = params.updated
                    }

                    if (params.updateContent) {
                        existing.messageBody = params.messageBody
                        existing.messageAttachmentUsageType = params.messageAttachmentUsageType
                        existing.eventMessage = params.eventMessage
                        existing.messageSenderUserId = params.messageSenderUserId
                        existing.messageStanzaId = params.messageStanzaId
                        existing.messageIsDeleted = params.messageIsDeleted
                    }

                    when (params.unreadCountUpdate) {
                        UnreadCountUpdate.INCREMENT -> existing.unreadMessageCount = existing.unreadMessageCount + 1
                        UnreadCountUpdate.RESET -> existing.unreadMessageCount = 0
                        UnreadCountUpdate.KEEP -> Unit
                    }

                    if (params.isArchived != null) {
                        existing.isArchived = params.isArchived
                    }
                }
            } else {
                // With no stored item, an update without content creates nothing; an unread or
                // archive change for an unknown chat is dropped.
                if (params.updateContent) {
                    realm.copyToRealm(
                        InboxItemRealmModel(
                            chatId = params.chatId,
                            updated = params.updated,
                            messageBody = params.messageBody,
                            messageAttachmentUsageType = params.messageAttachmentUsageType,
                            eventMessage = params.eventMessage,
                            messageSenderUserId = params.messageSenderUserId,
                            messageStanzaId = params.messageStanzaId,
                            messageIsDeleted = params.messageIsDeleted,
                            unreadMessageCount = when (params.unreadCountUpdate) {
                                UnreadCountUpdate.INCREMENT -> 1
                                // A new item has no earlier unread count, so RESET and KEEP both
                                // start at zero; INCREMENT starts at one.
                                UnreadCountUpdate.RESET, UnreadCountUpdate.KEEP -> 0
                            },
                            isArchived = params.isArchived ?: false,
                        ).apply {
                            RealmUtils.updateTimestamp(this)
                        }
                    )
                }
            }
        }
    }

    override fun archiveChats(data: Map<ChatId, Boolean>): Completable {
        return commit { realm ->
            InboxQueries.getInboxItems(realm, chatIds = data.keys).forEach {
                // The query is limited to the map keys, so every matched item has an entry and the
                // lookup cannot be null.
                it.isArchived = data[it.chatId]!!
            }
        }
    }

    override fun setUnreadMessageCount(data: Map<ChatId, Int>): Completable {
        return commit { realm ->
            InboxQueries.getInboxItems(realm, chatIds = data.keys).forEach {
                // The query is limited to the map keys, so every matched item has an entry and the
                // lookup cannot be null.
                it.unreadMessageCount = data[it.chatId]!!
            }
        }
    }

    override fun muteChats(data: Map<ChatId, Date?>): Completable {
        return commit { realm ->
            InboxQueries.getInboxItems(realm, chatIds = data.keys).forEach {
                // A null value is kept on purpose here and clears the mute for that chat.
                it.mutedUntil = data[it.chatId]
            }
        }
    }

    override fun updateInboxItem(
        chatId: ChatId,
        archive: Boolean,
        mutedUntil: Date?,
        read: Boolean
    ): Completable {
        return commit { realm ->
            val inboxItem = InboxQueries.getInboxItem(realm, chatId).findFirst()
            if (inboxItem != null) {
                if (read) {
                    inboxItem.unreadMessageCount = 0
                } else if (inboxItem.unreadMessageCount == 0) {
                    inboxItem.unreadMessageCount = 1
                }
                inboxItem.isArchived = archive
                inboxItem.mutedUntil = mutedUntil
            }
        }
    }

    override fun resetInboxItemUnreadCount(chatId: ChatId, stanzaId: String): Completable {
        return commit { realm ->
            InboxQueries.getInboxItem(realm, chatId).findFirst()?.let {
                // The count is reset only if the stored last message is still the one that was
                // read; if a newer message has arrived, the reset fails instead of clearing unread
                // messages the user has not seen.
                if (it.messageStanzaId == stanzaId) {
                    it.unreadMessageCount = 0
                } else {
                    throw NoSuchElementException()
                }
            } ?: throw NoSuchElementException()
        }
    }

    override fun removeInboxItem(chatId: ChatId): Completable {
        // Removing a chat with no stored item is not an error.
        return commit(DeleteIfExistsTransaction { realm -> InboxQueries.getInboxItem(realm, chatId) })
    }

}
