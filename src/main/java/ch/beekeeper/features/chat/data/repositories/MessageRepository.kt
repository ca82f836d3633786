/*
 * Connects the chat's local message storage (MessageDAO, split into the MAIN, TEMPORARY_MESSAGES
 * and DETACHED_MESSAGES realm types) with server operations run through ChatActions: archive (MAM)
 * fetches, read and displayed markers, deletion and sending. Server messages come in as Message
 * objects and are turned into ChatMessageRealmModel with the JID translator before the DAO stores,
 * merges or updates them. Every server call and every conversion reads the translator from
 * ChatActions, and that read throws while ChatActions has no translator. Most such calls are
 * wrapped in defer so the throw reaches the subscriber as an error, but storeMessages and the two
 * send methods throw straight to the caller. Drafts, outgoing queue entries and cache pruning are
 * passed through to the DAOs.
 */
package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.toAttachment
import ch.beekeeper.features.chat.data.toMessageDetails
import ch.beekeeper.features.chat.data.toRealmModels
import ch.beekeeper.features.chat.data.daos.MessageDAO
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageDetails
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.files.FileDAO
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.toOptional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds no state of its own beyond the injected collaborators; every result comes from the DAOs or
 * from ChatActions.
 */
class MessageRepository @Inject constructor(
    private val chatActions: ChatActions,
    private val messageDAO: MessageDAO,
    private val configDAO: ConfigDAO,
    private val fileDAO: FileDAO
) {
    /**
     * Read again on every access, never cached, so a reconnect that replaces the translator is
     * picked up by the next call. When ChatActions has none, the read throws XMPPException.
     */
    private val jidTranslator: JIDTranslator
        get() = chatActions.jidTranslator
            ?: throw XMPPException("ChatActions not connected, cannot access JID Translator")

    // Messages
    fun storeMessages(messages: Collection<Message>): Completable {
        // The conversion runs at call time, outside any defer, so a missing translator throws to
        // the caller instead of producing a failed Completable.
        return messageDAO.storeMessages(messages.toRealmModels(jidTranslator))
    }

    /**
     * Mark a message as deleted
     *
     * @param chatId Id of the chat that contains the message that needs to be deleted
     * @param senderUserId Id of the user that sent the message
     * @param messageStanzaId stanza id of the message that needs to be deleted
     */
    fun markMessageAsDeleted(
        chatId: ChatId,
        senderUserId: String,
        messageStanzaId: String
    ): Completable {
        return messageDAO.markMessageAsDeleted(chatId, senderUserId, messageStanzaId)
    }

    /**
     * Update the message in the database if it exists.
     */
    fun updateMessageIfExists(message: Message): Completable {
        // Wraps the single message in a one-element list and reuses the batch path, so both behave
        // the same way.
        return updateMessagesIfExist(listOf(message))
    }

    /**
     * Update messages in the database if they exist.
     */
    fun updateMessagesIfExist(messages: Collection<Message>): Completable {
        // Deferred so the translator is read and the models are built only on subscription; a
        // missing translator becomes an onError signal.
        return Completable.defer {
            messageDAO.updateMessagesIfExist(messages.toRealmModels(jidTranslator))
        }
    }

    fun getObservableOutgoingMessages(
        chatId: ChatId? = null,
        status: OutgoingChatMessageStatus? = null
    ): Observable<List<OutgoingChatMessageRealmModel>> {
        return messageDAO.getObservableOutgoingMessages(chatId, status)
    }

    fun getObservableMessages(
        chatId: ChatId,
        realmType: ChatsRealmType = ChatsRealmType.MAIN
    ): Observable<List<ChatMessageRealmModel>> {
        return messageDAO.getObservableMessages(chatId, realmType)
    }

    /**
     * Makes sure the DETACHED_MESSAGES realm holds a fresh copy of each requested stanza id. Only
     * ids that are absent or outdated go on to the next stage. For example, with ids {a, b, c}, a
     * fresh cached a and an outdated b, the ids {b, c} go on. If every id is present and fresh,
     * the method completes without touching other realms or the server.
     */
    fun fetchAndStoreDetachedMessagesIfNeeded(
        chatId: ChatId,
        stanzaIds: Set<String>,
        maxAge: Duration
    ): Completable {
        return messageDAO.getMessagesByStanzaIds(
            chatId,
            stanzaIds,
            ChatsRealmType.DETACHED_MESSAGES
        ).flatMapCompletable { cachedDetachedMessages ->
            val nonOutdatedCachedDetachedMessages = cachedDetachedMessages
                .filterNot { it.isOutdated(maxAge) }
            // Cached entries without a stanza id are dropped here, so they can never count as
            // present.
            val existingNonOutdatedStanzaIds = nonOutdatedCachedDetachedMessages
                .mapNotNull { it.stanzaId }
            // Set subtraction: ids that are cached and not outdated are removed, and everything
            // else must be looked up.
            val missingMessagesStanzaIds = stanzaIds.minus(existingNonOutdatedStanzaIds)
            if (missingMessagesStanzaIds.isEmpty()) {
                Completable.complete()
            } else {
                fetchAndStoreDetachedMessages(chatId, missingMessagesStanzaIds, maxAge)
            }
        }
    }

    /**
     * Fetches messages from both MAIN and TEMPORARY_MESSAGES realms for the given chat and stanza IDs.
     */
    private fun getCachedMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>
    ): Single<List<ChatMessageRealmModel>> {
        // zipWith emits only after both realm queries succeed, and it fails if either fails. The
        // result is a plain concatenation, so a stanza id stored in both realms shows up twice.
        return messageDAO
            .getMessagesByStanzaIds(
                chatId,
                stanzaIds,
                ChatsRealmType.MAIN
            )
            .zipWith(
                messageDAO.getMessagesByStanzaIds(
                    chatId,
                    stanzaIds,
                    ChatsRealmType.TEMPORARY_MESSAGES
                ),
                { mainRealm, tempRealm -> mainRealm + tempRealm }
            )
    }

    /**
     * Second stage: before going to the server, looks for the missing ids in the MAIN and
     * TEMPORARY_MESSAGES realms and copies any hits into DETACHED_MESSAGES.
     */
    private fun fetchAndStoreDetachedMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>,
        maxAge: Duration
    ): Completable {
        // The lookup uses only the ids the first stage left over, so the server is asked only for
        // ids missing or outdated in all three realms.
        return getCachedMessages(chatId, stanzaIds)
            .flatMapCompletable { cachedMessages ->
                val nonOutdatedStanzaIds = cachedMessages
                    .filterNot { it.isOutdated(maxAge) }
                    .mapNotNull { it.stanzaId }
                // For example, with leftovers {b, c}, a fresh b in MAIN and nothing for c, only c
                // remains to fetch.
                val missingMessagesStanzaIds = stanzaIds.minus(nonOutdatedStanzaIds)

                // Every cached hit is copied, outdated ones included. Outdated hits also stay in
                // the missing set, so they are fetched again and stored over the copy.
                val storeCachedMessages = if (cachedMessages.isNotEmpty()) {
                    messageDAO.storeMessages(cachedMessages, ChatsRealmType.DETACHED_MESSAGES)
                } else {
                    Completable.complete()
                }

                if (missingMessagesStanzaIds.isEmpty()) {
                    storeCachedMessages
                } else {
                    // andThen starts the server fetch only after the local copy has completed.
                    // This calls the two-argument overload, which always goes to the server.
                    storeCachedMessages.andThen(
                        fetchAndStoreDetachedMessages(chatId, missingMessagesStanzaIds)
                    )
                }
            }
    }

    /**
     * Third stage: fetches each id from the archive, converts the results and writes them to
     * DETACHED_MESSAGES.
     */
    private fun fetchAndStoreDetachedMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>
    ): Completable {
        // The conversion inside map reads the translator when the fetched list arrives, so a
        // translator lost during the fetch fails the Completable.
        return fetchMessages(chatId, stanzaIds)
            .map { messages -> messages.toRealmModels(jidTranslator) }
            .flatMapCompletable { messagesRealmModels ->
                messageDAO.storeMessages(messagesRealmModels, ChatsRealmType.DETACHED_MESSAGES)
                    .andThen(
                        messageDAO.updateMessagesIfExist(messagesRealmModels)
                    )
            }
    }

    /**
     * Fetches one message per id, strictly one after another: each flatMap waits for the previous
     * fetch and appends its result, so the output keeps the id order. Three ids make three
     * sequential fetchMessage calls. Any failure fails the whole list, and an empty id collection
     * emits an empty list with no server call. This private overload is separate from the public
     * fetchMessages that takes a limit.
     */
    private fun fetchMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>
    ): Single<List<Message>> {
        // The seed list is what the chain emits when there are no ids.
        var chain = Single.just(emptyList<Message>())

        stanzaIds.forEach { stanzaId ->
            chain = chain.flatMap { messages ->
                fetchMessage(chatId, stanzaId)
                    .map { messages + it }
            }
        }

        return chain
    }

    /**
     * Reads a one-time snapshot of the chat's cached messages; MAIN is used unless another realm
     * type is given.
     */
    fun getMessages(
        chatId: ChatId,
        realmType: ChatsRealmType = ChatsRealmType.MAIN
    ): Single<List<ChatMessageRealmModel>> {
        return messageDAO.getMessages(chatId, realmType)
    }

    // Outgoing Messages
    fun getOutgoingMessages(
        chatId: ChatId? = null,
        status: OutgoingChatMessageStatus? = null
    ): Single<List<OutgoingChatMessageRealmModel>> {
        return messageDAO.getOutgoingMessages(chatId, status)
    }

    /**
     * Arguments are forwarded unchanged; which ones act as filters and which as new values is
     * decided by the DAO.
     */
    fun updateOutgoingMessageStatus(
        chatId: ChatId? = null,
        messageIds: Set<MessageId>? = null,
        status: OutgoingChatMessageStatus? = null,
        newStatus: OutgoingChatMessageStatus? = null,
        created: Date? = null
    ): Completable {
        return messageDAO.updateOutgoingMessages(chatId, messageIds, status, newStatus, created)
    }

    fun deleteOutgoingMessages(
        chatId: ChatId? = null,
        messageIds: Set<MessageId>? = null,
        status: OutgoingChatMessageStatus? = null,
        before: Date? = null
    ): Completable {
        return messageDAO.deleteOutgoingMessages(chatId, messageIds, status, before)
    }

    // MAM

    /**
     * Retrieves messages from MAM
     * @param limit: the amount of messages to retrieve from the server
     * @param beforeMessageStanzaId: the stanza id of the message that marks the beginning of the page.
     */
    fun fetchMessagesBefore(
        chatId: ChatId,
        limit: Int,
        beforeMessageStanzaId: String? = null
    ): Single<Page<Message>> {
        // Deferred so the translator is read on subscription. The group flag is derived from the
        // ChatId subtype, as in every server call below.
        return Single.defer {
            val xmppChatId = chatId.toJid(jidTranslator)
            chatActions.fetchMessagesBefore(
                xmppChatId,
                chatId is ChatId.GroupChatId,
                limit,
                beforeMessageStanzaId
            )
        }
    }

    /**
     * Retrieves messages from MAM
     * @param limit: the amount of messages to retrieve from the server
     * @param fromMessageStanzaId: the stanza id of the message that marks the beginning of the page.
     */
    fun fetchMessagesFrom(
        chatId: ChatId,
        limit: Int,
        fromMessageStanzaId: String? = null
    ): Single<Page<Message>> {
        // Same pattern as fetchMessagesBefore, passing the from-id instead of the before-id.
        return Single.defer {
            val xmppChatId = chatId.toJid(jidTranslator)
            chatActions.fetchMessagesFrom(
                xmppChatId,
                chatId is ChatId.GroupChatId,
                limit,
                fromMessageStanzaId
            )
        }
    }

    /**
     * Looks up by stanza id alone, with no chat or realm type given, so the DAO defaults apply.
     * first() throws when nothing matches, which makes the Single fail with
     * NoSuchElementException.
     */
    fun getMessageByStanzaId(messageStanzaId: String): Single<ChatMessageRealmModel> {
        return messageDAO.getMessagesByStanzaIds(messageStanzaIds = listOf(messageStanzaId))
            .map { it.first() }
    }

    fun getMessageById(messageId: MessageId): Single<ChatMessageRealmModel> {
        return messageDAO.getMessageById(messageId)
    }

    /**
     * Asks the archive for up to limit messages of the chat; nothing is stored.
     */
    fun fetchMessages(chatId: ChatId, limit: Int): Single<List<Message>> {
        return Single.defer {
            val xmppChatId = chatId.toJid(jidTranslator)
            chatActions.fetchMessages(xmppChatId, chatId is ChatId.GroupChatId, limit)
        }
    }

    /**
     * Retrieve a single message from MAM, specified by its stanza id
     * @param chatId Id of the chat that contains the message that needs to be fetched
     * @param messageStanzaId ID of the message that needs to be fetched
     */
    fun fetchMessage(chatId: ChatId, messageStanzaId: String): Single<Message> {
        // Fetches only; storing the result is up to the caller, as the detached-message path does.
        return Single.defer {
            val xmppChatId = chatId.toJid(jidTranslator)
            chatActions.fetchMessage(xmppChatId, chatId is ChatId.GroupChatId, messageStanzaId)
        }
    }

    /**
     * Retrieve a range of messages from MAM.
     * @param chatId Id of the chat that contains the message that needs to be fetched
     */
    fun fetchMessageRange(
        chatId: ChatId,
        firstMessageStanzaId: String,
        lastMessageStanzaId: String
    ): Single<List<Message>> {
        // Returns the fetched range without writing it to the cache.
        return Single.defer {
            val xmppChatId = chatId.toJid(jidTranslator)
            chatActions.fetchMessageRange(
                xmppChatId,
                chatId is ChatId.GroupChatId,
                firstMessageStanzaId,
                lastMessageStanzaId
            )
        }
    }

    fun fetchMessageDetails(chatId: ChatId, messageStanzaId: String): Single<MessageDetails> {
        return Single.defer {
            // The translator is read once and used both to build the chat JID and to map the
            // reply, so both steps use the same instance.
            val translator = jidTranslator
            chatActions.fetchMessageDetails(
                chatId.toJid(translator),
                messageStanzaId
            ).map { it.toMessageDetails(translator) }
        }
    }

    /**
     * Takes in a list of messages and merges them with existing cached messages if an overlap is found.
     * If no overlap is found, the cached messages are completely replaced with new messages.
     *
     * @param chatId the ID of the chat
     * @param messages the messages to merge with existing messages
     *
     * @return a Single of the newly inserted list
     */
    fun mergeOrReplaceMessages(
        chatId: ChatId,
        messages: List<Message>,
        realmType: ChatsRealmType = ChatsRealmType.MAIN
    ): Single<List<ChatMessageRealmModel>> {
        // Deferred so the conversion and translator read happen on subscription. The Single emits
        // the converted input models, not a fresh read from the database.
        return Single.defer {
            val messagesRealmModels = messages.toRealmModels(jidTranslator)

            mergeOrReplace(chatId, messagesRealmModels, realmType)
                .toSingleDefault(messagesRealmModels) //return the input
        }
    }

    /**
     * Inserts the given models, replacing the old cached messages of the chat.
     *
     * @param chatId the ID of the chat
     * @param messages the list of models to insert
     * @return a Completable that completes when the operation is done
     */
    fun mergeOrReplaceMessageRealmModels(
        chatId: ChatId,
        messages: Collection<ChatMessageRealmModel>
    ): Completable {
        // Always calls the DAO's replace operation and skips the overlap check that mergeOrReplace
        // performs; no realm type is passed, so the DAO default applies.
        return messageDAO.insertAndReplaceOldMessages(chatId, messages)
    }

    /**
     * Chooses between appending and replacing by checking whether the batch touches what is
     * already cached.
     */
    private fun mergeOrReplace(
        chatId: ChatId,
        messages: List<ChatMessageRealmModel>,
        realmType: ChatsRealmType = ChatsRealmType.MAIN
    ): Completable {
        // Only the two ends of the batch are checked. For example, with a batch m1..m50, only m1
        // and m50 are looked up; a one-message batch checks the same id twice. Ends without a
        // stanza id are skipped.
        val messageStanzaIdsToMerge = listOf(
            messages.firstOrNull(),
            messages.lastOrNull()
        ).mapNotNull { it?.stanzaId }

        // The lookup is scoped only by realm type, not by chatId. With an empty batch the id list
        // is empty, and the branch taken depends on what the DAO returns for no ids.
        return messageDAO.getMessagesByStanzaIds(
            messageStanzaIds = messageStanzaIdsToMerge,
            realmType = realmType
        ).map { existingMessages ->
            existingMessages.isNotEmpty()
        }.flatMapCompletable { hasOverlapWithExistingMessages ->
            if (hasOverlapWithExistingMessages) {
                // At least one end is already cached, so the batch joins the existing messages and
                // they are kept.
                messageDAO.insertMessages(
                    chatId = chatId, messages = messages,
                    realmType = realmType
                )
            } else {
                // Neither end is cached, so the chat's cached messages in this realm are replaced
                // by the batch.
                messageDAO.insertAndReplaceOldMessages(chatId, messages, realmType)
            }
        }
    }


    /**
     * Determines whether messages for a given chat need to be fetched from the server.
     *
     * @param chatId The ID of the chat for which to check message status.
     * @param stanzaIds Optional set of message stanza IDs to check.
     * @param maxAge Maximum allowed age of the local cache.
     * @param includeEmpty Passed on to the cache check.
     * @return A [Single] that emits `true` if the messages should be fetched.
     */
    fun shouldUpdateMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>? = null,
        maxAge: Duration? = null,
        includeEmpty: Boolean = true
    ): Single<Boolean> {
        // The check itself lives in the DAO; this method only forwards the optional arguments.
        return messageDAO.shouldUpdateMessages(
            chatId,
            stanzaIds,
            maxAge,
            includeEmpty
        )
    }

    fun getOldestMessages(chatId: ChatId, limit: Int): Single<List<ChatMessageRealmModel>> {
        return messageDAO.getOldestMessages(chatId, limit)
    }

    fun getNewestMessage(chatId: ChatId): Single<ChatMessageRealmModel> {
        return messageDAO.getNewestMessage(chatId)
    }

    /**
     * Removes the chat's cached messages; server history is not touched.
     */
    fun removeMessagesFromCache(chatId: ChatId): Completable {
        return messageDAO.deleteMessages(chatId)
    }

    fun createOutgoingMessage(
        chatId: ChatId,
        body: String? = null,
        fileUploadId: String? = null,
        chatStateAddons: List<ChatStateAddon>? = null,
        messageAddons: List<MessageAddon>? = null,
        reply: Reply? = null,
        created: Date = Date()

    ): Completable {
        // Looks up the current user, then the optional file upload, and stores a queued outgoing
        // message with a fresh UUID. When there is no upload the attachment is null. The default
        // for created is taken when the method is called, not when the Completable is subscribed.
        return configDAO.getCurrentUser().flatMapCompletable { user ->
            getFileUpload(fileUploadId).flatMapCompletable { fileUpload ->
                messageDAO.storeOutgoingMessage(
                    outgoingMessage = OutgoingChatMessageRealmModel(
                        chatId = chatId,
                        userId = user.id,
                        body = body,
                        attachment = fileUpload.value?.toAttachment(),
                        created = created,
                        reply = reply,
                        outgoingMessageId = UUIDUtils.createUUID(),
                        fileUploadId = fileUploadId,
                        chatStateAddons = chatStateAddons,
                        messageAddons = messageAddons
                    )
                )
            }
        }
    }

    /**
     * A null id yields an empty Optional without querying FileDAO; otherwise the DAO lookup is
     * wrapped through toOptional.
     */
    private fun getFileUpload(fileUploadId: String?): Single<Optional<FileUploadRealmModel>> {
        return if (fileUploadId == null) {
            Single.just(Optional.empty())
        } else {
            fileDAO.getFileUpload(fileUploadId).toOptional()
        }
    }

    fun markMessagesAsRead(
        chatId: ChatId,
        stanzaIds: Collection<String>,
        lastMessageStanzaId: String? = null
    ): Completable {
        // Sends the read marker for the locally known messages, then flags all given stanza ids as
        // read locally. The local update runs only if the server call succeeds, and it covers ids
        // that were not found in the cache.
        return Completable.defer {
            val translator = jidTranslator
            // Messages lacking a stanza id or a sender are left out of the map, because both are
            // needed for the key and the sender JID. If a stanza id occurs twice, associate keeps
            // the last entry.
            messageDAO.getMessagesByStanzaIds(messageStanzaIds = stanzaIds)
                .flatMapCompletable { messages ->
                    chatActions.markMessagesAsRead(
                        chat = chatId.toJid(translator),
                        isGroupChat = chatId is ChatId.GroupChatId,
                        messages = messages
                            .filter { it.stanzaId != null && it.senderUserId != null }
                            .associate { it.stanzaId!! to translator.getJIDForUserId(it.senderUserId!!) },
                        lastMessageStanzaId = lastMessageStanzaId
                    )
                }
                .andThen(
                    messageDAO.updateMessagesMarkedAsReadStatus(stanzaIds)
                )
        }
    }

    /**
     * Only the server is told; no local state is changed here.
     */
    fun markMessageAsDisplayed(chatId: ChatId, displayedMessageStanzaId: String): Completable {
        return Completable.defer {
            chatActions.markMessageAsDisplayed(
                chatId.toJid(jidTranslator),
                chatId is ChatId.GroupChatId,
                displayedMessageStanzaId,
            )
        }
    }

    fun updateMessageReceiptState(
        stanzaId: String,
        messageReceiptState: MessageReceiptState
    ): Completable {
        // Only the local record is updated; nothing is sent to the server.
        return messageDAO.updateMessageReceiptState(stanzaId, messageReceiptState)
    }

    /**
     * Single-id form of the local read flag update also used by markMessagesAsRead.
     */
    fun updateMessageMarkAsRead(stanzaId: String): Completable {
        return messageDAO.updateMessagesMarkedAsReadStatus(listOf(stanzaId))
    }

    /**
     * Deletes cached messages of every chat not in the given set.
     */
    fun clearMessagesNotIn(chatIds: Set<ChatId>): Completable {
        return messageDAO.deleteMessagesNotIn(chatIds)
    }

    /**
     * maxAge and keep are passed to the DAO, which decides how they combine.
     */
    fun pruneOldMessages(
        chatId: ChatId,
        maxAge: Duration,
        keep: Int
    ): Completable {
        return messageDAO.deleteOldMessagesInChat(chatId, maxAge, keep)
    }

    fun deleteOldDetachedMessages(maxAge: Long): Completable {
        // maxAge is in milliseconds; for example, 86_400_000 becomes a one-day Duration. Only the
        // DETACHED_MESSAGES realm is pruned.
        return messageDAO.deleteOldMessages(maxAge.toDuration(DurationUnit.MILLISECONDS), ChatsRealmType.DETACHED_MESSAGES)
    }

    // Message Drafts
    fun getMessageDraft(chatId: ChatId): Single<MessageDraftRealmModel> {
        // Draft calls go straight to the DAO and need no server connection.
        return messageDAO.getMessageDraft(chatId)
    }

    fun storeMessageDraft(chatId: ChatId, messageBody: String, reply: Reply?): Completable {
        return messageDAO.storeMessageDraft(chatId, messageBody, reply)
    }

    fun deleteMessageDraft(chatId: ChatId): Completable {
        return messageDAO.deleteMessageDraft(chatId)
    }

    /**
     * Asks the server to delete the message; local marking is done separately through
     * markMessageAsDeleted.
     */
    fun deleteMessage(chatId: ChatId, messageStanzaId: String): Completable {
        return Completable.defer {
            chatActions.deleteMessage(
                chatId.toJid(jidTranslator),
                chatId is ChatId.GroupChatId,
                messageStanzaId
            )
        }
    }

    /**
     * Runs synchronously and returns nothing. The translator is read at call time, so a missing
     * translator throws XMPPException to the caller.
     */
    fun sendMessageToUser(userId: String, message: OutgoingMessage) {
        chatActions.sendMessage(
            isGroupChat = false,
            destination = jidTranslator.getJIDForUserId(userId),
            message = message
        )
    }

    /**
     * Same as sendMessageToUser, except the destination is the group chat JID and the group flag
     * is set.
     */
    fun sendMessageToGroupChat(groupChatId: String, message: OutgoingMessage) {
        chatActions.sendMessage(
            isGroupChat = true,
            destination = jidTranslator.getJIDForGroupChat(groupChatId),
            message = message
        )
    }
}
