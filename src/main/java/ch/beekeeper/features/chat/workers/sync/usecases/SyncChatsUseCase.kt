/*
 * Synchronises cached chat messages for the active chats, the inbox and the archive, then clears
 * messages of other chats and refreshes the profiles and group chats those messages and items
 * reference. Each step emits a ChatSyncMetaData, and the results are unioned with plus as the Rx
 * chain proceeds, so updatedChatIds ends up holding every chat the sync covered. Active chats go
 * first, and their ids are excluded from the inbox and archive passes. The inbox and archive
 * passes run one after the other, and each refreshes the stored inbox before reading it back. For
 * each chat, messages are fetched in pages until they overlap the newest cached message, the
 * server reports no more, or a page cap is hit, and are then merged into the repository.
 */
package ch.beekeeper.features.chat.workers.sync.usecases

import ch.beekeeper.features.chat.data.getGroupChatIds
import ch.beekeeper.features.chat.data.getUserIds
import ch.beekeeper.features.chat.data.getUserIdsFromMessages
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase

import io.reactivex.Completable
import io.reactivex.Single

import java.util.NoSuchElementException

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SyncChatsUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val inboxRepository: InboxRepository,
    private val groupChatRepository: GroupChatRepository,
    private val profileRepository: ProfileRepository,
    private val activeChatMonitor: ActiveChatMonitor,
    private val determineInboxLimitUseCase: DetermineInboxLimitUseCase,
    private val saveInboxUseCase: SaveInboxUseCase,
    private val loadingChatMonitor: LoadingChatMonitor,
    private val loadingInboxMonitor: LoadingInboxMonitor,
) : CompletableUseCase() {

    override fun buildUseCase(): Completable {
        // The clear step needs the full set of updated chat ids, so it starts only after both the
        // active-chat pass and the inbox/archive pass have emitted. Clearing and the metadata
        // refresh are then merged and run together.
        return updateActiveChats()
            .flatMap { requiredMetaData ->
                updateInboxAndArchiveWithMessages(requiredMetaData.updatedChatIds)
                    .map { newRequiredMetaData -> requiredMetaData.plus(newRequiredMetaData) }
            }
            .flatMapCompletable { requiredMetaData ->
                clearMessagesFromInactiveChats(requiredMetaData.updatedChatIds)
                    .mergeWith(updateRequiredMetaData(requiredMetaData))
            }
    }

    private fun updateInboxAndArchiveWithMessages(excludedChats: Set<ChatId>): Single<ChatSyncMetaData> {
        // The inbox uses the determined limit, while the archive is capped at ARCHIVE_FETCH_LIMIT
        // items. The archive pass subscribes only after the inbox pass emits, and a failure in
        // either fails the whole Single.
        return determineInboxLimitUseCase().flatMap { inboxLimit ->
            updateInboxAndMessages(
                archive = false,
                excludedChats = excludedChats,
                inboxLimit = inboxLimit,
                messageLimit = INBOX_FETCH_MESSAGES_LIMIT,
            ).flatMap { inboxRequiredMetaData ->
                updateInboxAndMessages(
                    archive = true,
                    excludedChats = excludedChats,
                    inboxLimit = ARCHIVE_FETCH_LIMIT,
                    messageLimit = ARCHIVE_FETCH_MESSAGES_LIMIT,
                ).map { archiveRequiredMetaData ->
                    inboxRequiredMetaData.plus(archiveRequiredMetaData)
                }
            }
        }
    }

    private fun updateInboxAndMessages(
        archive: Boolean,
        excludedChats: Set<ChatId>,
        inboxLimit: Int,
        messageLimit: Int,
    ): Single<ChatSyncMetaData> {
        // messageLimit is passed on as the number of cached inbox items whose messages are synced,
        // not as a message count. andThen subscribes to the message update only after the inbox
        // refresh completes, so the read sees newly saved items.
        return updateInbox(
            archive = archive,
            limit = inboxLimit,
        ).andThen(
            updateMessages(
                archive = archive,
                excludedChats = excludedChats,
                limit = messageLimit,
            )
        )
    }

    private fun updateInbox(
        archive: Boolean,
        limit: Int,
    ): Completable {
        // The network fetch is wrapped in onTrue on shouldUpdateInbox with a 10-second max age.
        // Fetched items are stored through SaveInboxUseCase under the inbox loading monitor's
        // transformer.
        return inboxRepository.shouldUpdateInbox(
            archive = archive,
            maxAge = MAX_INBOX_ITEM_CACHE_AGE,
        ).onTrue {
            logDebug("Fetching inbox (archive = $archive, limit = $limit)")

            inboxRepository.fetchInbox(
                archive = archive,
                limit = limit,
            ).flatMapCompletable { inboxItems ->
                saveInboxUseCase(
                    params = SaveInboxUseCase.Params(inboxItems, archive),
                )
            }.compose(loadingInboxMonitor.loadingTransformer())
        }
    }

    private fun updateMessages(
        archive: Boolean,
        excludedChats: Set<ChatId>,
        limit: Int,
    ): Single<ChatSyncMetaData> {
        // Items are read back from the repository rather than taken from the fetch. Chats already
        // handled by the active-chat pass are dropped, and user and group chat ids are collected
        // only from the remaining items.
        return inboxRepository.getInboxItems(archive = archive, limit = limit)
            .map { inboxItems ->
                inboxItems.filterNot { inboxItem ->
                    inboxItem.chatId in excludedChats
                }
            }.flatMap { inboxItems ->
                updateMessagesForChats(inboxItems).map { requiredMetaDataForMessages ->
                    requiredMetaDataForMessages.plus(
                        ChatSyncMetaData(
                            userIds = inboxItems.getUserIds(),
                            groupChatIds = inboxItems.getGroupChatIds(),
                        )
                    )
                }
            }
    }

    private fun updateMessagesForChats(inboxItems: List<InboxItemRealmModel>): Single<ChatSyncMetaData> {
        // Every passed chat counts as updated up front, even one later skipped as up to date, so
        // its messages are kept by clearMessagesNotIn. With an empty list, only this empty
        // metadata is emitted.
        val initial = Single.just(
            ChatSyncMetaData(updatedChatIds = inboxItems.map { inboxItem -> inboxItem.chatId }.toSet())
        )
        // The fold nests flatMaps, so chats are synced one at a time in list order, and the first
        // error aborts the rest.
        return inboxItems.fold(initial) { emitter, inboxItem ->
            emitter.flatMap { previousRequiredMetaData ->
                updateMessagesForChat(
                    chatId = inboxItem.chatId,
                    latestMessageStanzaId = inboxItem.messageStanzaId,
                ).map { newRequiredMetaData ->
                    previousRequiredMetaData.plus(newRequiredMetaData)
                }
            }
        }
    }

    /**
     * Emits only the user ids of the merged messages; the callers supply updatedChatIds.
     */
    private fun updateMessagesForChat(
        chatId: ChatId,
        latestMessageStanzaId: String?,
    ): Single<ChatSyncMetaData> {
        return messageRepository.getNewestMessage(chatId)
            .flatMap { newestMessage ->
                if (newestMessage.stanzaId == latestMessageStanzaId) {
                    // The inbox item carries the latest message's stanza id, so a match with the
                    // newest cached message means there is nothing newer to load.
                    logDebug("Chat $chatId is already up-to-date, skipping message fetching")

                    Single.just(emptyList())
                } else {
                    // MAX_FETCH_ADDITIONAL_MESSAGE_PAGES is 2, so at most three pages are
                    // requested for this chat.
                    fetchMessagesUntilOverlapOrThreshold(
                        chatId = chatId,
                        newestMessage = newestMessage,
                        maxPages = MAX_FETCH_ADDITIONAL_MESSAGE_PAGES,
                    )
                }
            }
            .onErrorResumeNext { error ->
                if (error is NoSuchElementException) {
                    // A NoSuchElementException from getNewestMessage is treated as an empty cache.
                    // In that case one page of 30 is loaded with no before-id, and any other error
                    // is passed on unchanged.
                    logDebug("No cached messages found in chat $chatId, only fetching one page")

                    fetchMessages(
                        chatId = chatId,
                        beforeMessageId = null,
                        limit = EMPTY_CHAT_MESSAGES_FETCH_LIMIT,
                    )
                } else {
                    Single.error(error)
                }
            }
            .flatMap { messages ->
                if (messages.isNotEmpty()) {
                    // User ids are taken from the messages the database returns after merging, not
                    // from the raw fetch.
                    messageRepository.mergeOrReplaceMessages(
                        chatId = chatId,
                        messages = messages,
                    ).map { messagesFromDatabase ->
                        messagesFromDatabase.getUserIdsFromMessages()
                    }
                } else {
                    Single.just(emptyList())
                }
            }
            .compose(loadingChatMonitor.singleLoadingTransformer(chatId))
            .map { userIds ->
                ChatSyncMetaData(
                    userIds = userIds.toSet(),
                )
            }
    }

    /**
     * Recursively walks back through history from the newest end. For example, with maxPages 2 and
     * no overlap or last page, page 0 loads 10 messages, pages 1 and 2 load 20 each, and the check
     * at pageNumber 2 stops the walk with 50 messages after three requests.
     */
    private fun fetchMessagesUntilOverlapOrThreshold(
        chatId: ChatId,
        newestMessage: ChatMessageRealmModel,
        beforeMessageId: String? = null,
        pageNumber: Int = 0,
        maxPages: Int,
    ): Single<List<Message>> {
        return fetchMessages(
            chatId = chatId,
            beforeMessageId = beforeMessageId,
            limit = getMessagesPageSize(pageNumber),
        ).flatMap { fetchedMessages ->
            when {
                // The comparison is with false, so a null hasMore does not stop paging.
                fetchedMessages.hasMore == false -> {
                    logDebug("Last page reached, not fetching additional messages for $chatId")

                    Single.just(fetchedMessages)
                }
                pageNumber >= maxPages -> {
                    logDebug("Page limit reached, not fetching additional messages for $chatId")

                    Single.just(fetchedMessages)
                }
                // If the fetched page contains the newest cached message, everything older is
                // already stored.
                fetchedMessages.any { it.stanzaId == newestMessage.stanzaId } -> {
                    logDebug("Message overlap detected, not fetching additional messages for $chatId")

                    Single.just(fetchedMessages)
                }
                else -> {
                    logDebug("No message overlap detected, fetching additional messages for $chatId")

                    // The oldest message of this page by created time becomes the cursor for the
                    // next, older page.
                    val newBeforeMessageStanzaId = fetchedMessages.minByOrNull { it.created }?.stanzaId

                    // The older pages' messages are placed before this page's messages in the
                    // combined list.
                    fetchMessagesUntilOverlapOrThreshold(
                        chatId = chatId,
                        newestMessage = newestMessage,
                        beforeMessageId = newBeforeMessageStanzaId,
                        pageNumber = pageNumber + 1,
                        maxPages = maxPages,
                    ).map { moreFetchedMessages ->
                        moreFetchedMessages + fetchedMessages
                    }
                }
            }
        }
    }

    private fun fetchMessages(
        chatId: ChatId,
        beforeMessageId: String?,
        limit: Int,
    ): Single<Page<Message>> {
        logDebug("Fetching next ${limit} messages from $chatId, before message $beforeMessageId")

        return messageRepository.fetchMessagesBefore(
            chatId = chatId,
            limit = limit,
            beforeMessageStanzaId = beforeMessageId,
        )
    }

    private fun updateActiveChats(): Single<ChatSyncMetaData> {
        // Active chats pass a null stanza id, so the up-to-date skip applies only when the newest
        // cached message also has a null stanza id.
        return activeChatMonitor.getActiveChats().flatMap { activeChatIds ->
            val initial = Single.just(ChatSyncMetaData(updatedChatIds = activeChatIds))

            activeChatIds.fold(initial) { emitter, activeChatId ->
                emitter.flatMap { previousRequiredMetaData ->
                    updateMessagesForChat(
                        chatId = activeChatId,
                        latestMessageStanzaId = null,
                    ).map { newRequiredMetaData ->
                        previousRequiredMetaData.plus(newRequiredMetaData)
                    }
                }
            }
        }
    }

    private fun clearMessagesFromInactiveChats(updatedChats: Set<ChatId>): Completable {
        // Active chats are read again here, so a chat that became active during the sync also
        // keeps its messages. Messages of every other chat are cleared.
        return activeChatMonitor.getActiveChats().flatMapCompletable { activeChats ->
            messageRepository.clearMessagesNotIn(updatedChats + activeChats)
        }
    }

    private fun updateRequiredMetaData(chatSyncMetaData: ChatSyncMetaData): Completable {
        // mergeWith subscribes to both at once. It completes after both complete, and an error
        // from either fails the sync.
        return updateProfiles(chatSyncMetaData.userIds)
            .mergeWith(updateGroupChats(chatSyncMetaData.groupChatIds))
    }

    private fun updateProfiles(userIds: Set<String>): Completable {
        return profileRepository.fetchAndStoreSimpleProfilesIfNeeded(
            userIds = userIds,
            includeHiddenBots = true,
        )
    }

    private fun updateGroupChats(groupChatIds: Set<String>): Completable {
        return groupChatRepository.fetchAndStoreGroupChatsIfNeeded(groupChatIds)
    }

    /**
     * The first page loads 10 messages and each later page loads 20.
     */
    private fun getMessagesPageSize(pageNumber: Int) =
        if (pageNumber == 0) MESSAGES_INITAL_FETCH_LIMIT else MESSAGES_ADDITIONAL_FETCH_LIMIT

    companion object {
        /**
         * Passed as maxAge to shouldUpdateInbox when deciding whether to refetch the inbox.
         */
        private val MAX_INBOX_ITEM_CACHE_AGE = 10.toDuration(DurationUnit.SECONDS)

        /**
         * This counts cached inbox items whose messages are synced, not messages;
         * ARCHIVE_FETCH_MESSAGES_LIMIT works the same way for the archive.
         */
        private const val INBOX_FETCH_MESSAGES_LIMIT = 15
        private const val ARCHIVE_FETCH_LIMIT = 10
        private const val ARCHIVE_FETCH_MESSAGES_LIMIT = 10
        private const val MESSAGES_INITAL_FETCH_LIMIT = 10
        /**
         * Used only when the chat has no cached messages, as a single page with no paging.
         */
        private const val EMPTY_CHAT_MESSAGES_FETCH_LIMIT = 30
        private const val MESSAGES_ADDITIONAL_FETCH_LIMIT = 20
        /**
         * Counts extra pages after the first, so the paging makes at most three requests per chat.
         */
        private const val MAX_FETCH_ADDITIONAL_MESSAGE_PAGES = 2
    }

    data class ChatSyncMetaData(
        val updatedChatIds: Set<ChatId> = emptySet(),
        val userIds: Set<String> = emptySet(),
        val groupChatIds: Set<String> = emptySet(),
    ) {
        /**
         * Each set is a union, so ids repeated across passes collapse to one entry.
         */
        fun plus(other: ChatSyncMetaData): ChatSyncMetaData {
            return copy(
                updatedChatIds = updatedChatIds + other.updatedChatIds,
                userIds = userIds + other.userIds,
                groupChatIds = groupChatIds + other.groupChatIds,
            )
        }
    }
}
