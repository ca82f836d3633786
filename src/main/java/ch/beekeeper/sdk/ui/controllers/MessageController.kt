/*
 * Keeps one conversation's messages and the user's unsent messages in the local Realm database,
 * and fills that store from the server one page at a time. The `messages` list calls three
 * updaters for the first, older and newer pages. Each page is stored inside a transaction by
 * appendOrReplaceMessages, and the returned ProcessedResult tells the list whether more pages
 * exist in either direction. Sending goes through pending messages: sendMessage commits a numbered
 * PendingMessage, starts MessageSendingService, and chains each commit behind the one before it
 * through lastQueued. Read, delete and translation actions call the server first and then commit
 * the result; the tracking methods look up the conversation on every call and send nothing when it
 * is not stored.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics
import ch.beekeeper.sdk.core.client.v2.APIResponse
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageWrapper
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.MessageRange
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.RawMessage
import ch.beekeeper.sdk.ui.services.MessageSendingService
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import io.realm.Sort
import ly.iterative.itly.ChatMessageContextMenuOpened
import java.util.Date
import javax.inject.Inject

/**
 * The messages of one conversation (newest first) and the user's messages waiting to be sent.
 * Pages: "next" loads older messages, "prev" newer ones; the first page is the newest one, or
 * the one around [initialMessageId].
 */
class MessageController(
    context: Context,
    private val conversationId: Int,
    private val initialMessageId: Int?
) : BaseController(context) {

    /**
     * The states of preloadLastPage: only NOT_LOADED lets a new preload start, while LOADING and
     * LOADED make it complete at once.
     */
    enum class PreloadState {
        NOT_LOADED,
        LOADING,
        LOADED
    }

    /**
     * Read by startMessageSendingService to send only while the app is in the foreground.
     */
    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    /**
     * Receives the translation, deletion, context-menu and receipts events below.
     */
    @Inject
    lateinit var chatAnalytics: LegacyChatAnalytics

    /**
     * Supplies the target language for translation requests and for the events of shown and hidden
     * translations.
     */
    @Inject
    lateinit var languageUtils: LanguageUtils

    /**
     * Injection runs in the constructor, before any lazy query below can be read; the lateinit
     * fields throw if they are read before this.
     */
    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * Changed only by preloadLastPage and switchToPreloadedLastPage; callers can only read it.
     */
    var preloadState: PreloadState = PreloadState.NOT_LOADED
        private set

    /**
     * A live query, newest first, with the id breaking ties between equal creation times so the
     * order stays fixed. Because the list is sorted this way, its first item is the newest message
     * and its last item is the oldest, and the paging methods below depend on this.
     */
    val messages: ListData<Message> by lazy {
        RealmResultsData(
            persistedRealm.where(Message::class.java)
                .equalTo(Message.FIELD_CONVERSATION_ID, conversationId)
                .sort(FIELD_CREATED, Sort.DESCENDING, Message.FIELD_ID, Sort.DESCENDING)
        ).apply {
            // The list calls these updaters itself: "next" goes to older messages and "prev" to
            // newer ones, matching the descending sort.
            initialUpdater = { fetchFirstPage() }
            nextUpdater = { fetchOlder() }
            prevUpdater = { fetchNewer() }
        }
    }

    /**
     * The messages the conversation screen shows.
     */
    val visibleMessages: ListData<Message> get() = messages

    /**
     * Highest sequence first, that is the message queued last comes first; the sequence numbers
     * come from sendMessage.
     */
    val pendingMessages: ListData<PendingMessage> by lazy {
        RealmResultsData(
            persistedRealm.where(PendingMessage::class.java)
                .equalTo(FIELD_CONVERSATION_ID, conversationId)
                .sort(FIELD_SEQUENCE, Sort.DESCENDING)
        )
    }

    /**
     * The newest stored message of the conversation.
     */
    val lastMessage: SingleItemData<Message> by lazy {
        // Uses the same query and sort as messages, so its single item is the first entry of that
        // list.
        RealmResultsSingleItemData(
            persistedRealm.where(Message::class.java)
                .equalTo(Message.FIELD_CONVERSATION_ID, conversationId)
                .sort(FIELD_CREATED, Sort.DESCENDING, Message.FIELD_ID, Sort.DESCENDING)
        )
    }

    /**
     * The user's newest message of the conversation that is still waiting to be sent.
     */
    val lastPendingMessage: SingleItemData<PendingMessage> by lazy {
        // The pending message with the highest sequence, that is the one queued last.
        RealmResultsSingleItemData(
            persistedRealm.where(PendingMessage::class.java)
                .equalTo(FIELD_CONVERSATION_ID, conversationId)
                .sort(FIELD_SEQUENCE, Sort.DESCENDING)
        )
    }

    /**
     * Looked up again on every read; it is null when the conversation is not stored, and each
     * tracking method then skips its event.
     */
    private val conversation: Conversation?
        get() = Repository.getConversationById(persistedRealm, conversationId)

    /**
     * With initialMessageId the first page is the one around that message, otherwise the newest
     * MESSAGES_LIMIT messages; both paths are stored and reported through fetchPage.
     */
    private fun fetchFirstPage(): Single<ProcessedResult> =
        if (initialMessageId != null) {
            fetchPage(client.messages.getMessagesAround(conversationId, MESSAGES_LIMIT, initialMessageId))
        } else {
            fetchPage(client.messages.getMessages(conversationId, MESSAGES_LIMIT))
        }

    private fun fetchOlder(): Single<ProcessedResult> {
        // With an empty list there is no anchor, so this falls back to the first page; otherwise
        // the oldest message's creation time, formatted by DateUtil, is the bound.
        val oldest = messages.lastOrNull() ?: return fetchFirstPage()
        return fetchPage(client.messages.getMessagesBefore(conversationId, MESSAGES_LIMIT, DateUtil.formatDate(oldest.created)))
    }

    /**
     * The same as fetchOlder, anchored at the newest stored message and asking for messages after
     * it.
     */
    private fun fetchNewer(): Single<ProcessedResult> {
        val newest = messages.firstOrNull() ?: return fetchFirstPage()
        return fetchPage(client.messages.getMessagesAfter(conversationId, MESSAGES_LIMIT, DateUtil.formatDate(newest.created)))
    }

    /**
     * The page is committed before the Single emits, so the list already sees the stored rows when
     * it learns whether more pages exist; a failed call or commit fails the Single.
     */
    private fun fetchPage(request: retrofit2.Call<List<Message>>): Single<ProcessedResult> =
        callWithResponse(request).flatMap { response ->
            realmTransactionHandler
                .commit { realm -> appendOrReplaceMessages(conversationId, response.body, realm) }
                .toSingle { response.toProcessedResult() }
        }

    /**
     * The headers decide when present (only "true" in any case counts as true). Without them a
     * full page implies older messages: 30 messages give hasNext true, 12 give false, and hasPrev
     * is false.
     */
    private fun APIResponse<List<Message>>.toProcessedResult() = ProcessedResult(
        hasNext = getHeader(HEADER_HAS_MORE_BEFORE)?.toBoolean() ?: (body.size >= MESSAGES_LIMIT),
        hasPrev = getHeader(HEADER_HAS_MORE_AFTER)?.toBoolean() ?: false
    )

    /**
     * Stores the newest page, so that jumping to the end of the conversation needs no waiting.
     */
    fun preloadLastPage(): Completable {
        // A preload that is running or done is not started again.
        if (preloadState != PreloadState.NOT_LOADED) return Completable.complete()
        // Set as soon as this method is called, before the returned Completable is subscribed.
        preloadState = PreloadState.LOADING
        // The same request as the first page without initialMessageId. After the commit, success
        // marks LOADED and an error resets to NOT_LOADED so that a later call can try again.
        return call(client.messages.getMessages(conversationId, MESSAGES_LIMIT))
            .flatMapCompletable { page -> realmTransactionHandler.commit { appendOrReplaceMessages(conversationId, page, it) } }
            .doOnComplete { preloadState = PreloadState.LOADED }
            .doOnError { preloadState = PreloadState.NOT_LOADED }
    }

    /**
     * The preloaded newest page is part of the stored messages; from now on paging starts over
     * from it.
     */
    fun switchToPreloadedLastPage(): Completable = Completable.fromAction {
        // Resetting lets a later preloadLastPage fetch the newest page again.
        preloadState = PreloadState.NOT_LOADED
        // The preloaded rows are already stored under this conversation, so the list only has to
        // re-read its query.
        messages.notifyChangeListeners()
    }

    /**
     * The queuing of the message sent last, which the next one waits for.
     */
    private var lastQueued: Completable = Completable.complete()

    /**
     * Queues [message] as a pending message of the conversation (shown at once) and starts
     * sending. Its commit runs after the one of the message sent before it, as commits run on the
     * io scheduler, so messages are numbered in the order they were sent.
     */
    fun sendMessage(message: RawMessage): Completable =
        lastQueued.onErrorComplete().andThen(realmTransactionHandler.commit { realm ->
            val sequence = (realm.where(PendingMessage::class.java).findAll().maxOfOrNull { it.sequence } ?: 0) + 1
            // The sequence is one more than the highest over all stored pending messages, in any
            // conversation: stored 3 and 7 give 8, and none gives 1. A fresh UUID keys each new
            // row.
            val pendingMessage = PendingMessage(UUIDUtils.createUUID(), conversationId, sequence, Date()).apply {
                text = message.text
                messageType = message.messageType
                addons.addAll(message.addons)
                // With a file, its path, name and size are read from the file now, and its usage
                // type and duration come from the message; without a file these stay unset.
                message.file?.let { file ->
                    localFilePath = file.toString()
                    fileName = FileUtils.getFileName(context, file)
                    fileSize = FileUtils.getSize(context, file)
                    fileUsageType = message.fileUsageType
                    fileMediaDuration = message.fileMediaDuration
                }
            }
            // After the commit the sending service starts. cache() makes the chain run only once
            // however often it is subscribed, lastQueued keeps it for the next send to wait on,
            // and onErrorComplete keeps a failed earlier queuing from blocking later ones.
            realm.copyToRealmOrUpdate(pendingMessage)
        }).doOnComplete { MessageSendingService.start(context) }.cache().also { lastQueued = it }

    /**
     * The server is told first, with the newest and oldest visible ids; only after it succeeds is
     * the conversation marked as read locally.
     */
    fun markMessagesInRangeAsRead(range: MessageRange): Completable =
        call(client.messages.markMessageRangeAsRead(conversationId, range.newestVisibleMessageId, range.oldestVisibleMessageId))
            .flatMapCompletable {
                // If the conversation is not stored, nothing changes locally, but the Completable
                // still completes.
                realmTransactionHandler.commit { realm -> Repository.getConversationById(realm, conversationId)?.isUnread = false }
            }

    /**
     * Sends the waiting messages while the app is in the foreground.
     */
    fun startMessageSendingService() {
        // Needs both the foreground and at least one stored pending message of this conversation;
        // otherwise nothing starts.
        if (appLifecycleObserver.isAppInForeground() && !pendingMessages.isEmpty) {
            MessageSendingService.start(context)
        }
    }

    /**
     * Sets the status back to STATUS_PENDING and starts the service; an unknown uuid changes
     * nothing, but the service is still started.
     */
    fun retrySending(pendingMessageUuid: String): Completable =
        realmTransactionHandler.commit { realm ->
            realm.where(PendingMessage::class.java).equalTo(FIELD_UUID, pendingMessageUuid).findFirst()
                ?.status = PendingMessage.STATUS_PENDING
        }.doOnComplete { MessageSendingService.start(context) }

    /**
     * An unknown uuid deletes nothing and still completes.
     */
    fun deletePendingMessage(pendingMessageUuid: String): Completable =
        realmTransactionHandler.commit { realm ->
            realm.where(PendingMessage::class.java).equalTo(FIELD_UUID, pendingMessageUuid).findFirst()?.deleteFromRealm()
        }

    /**
     * The server's reply is written through CreateOrUpdateTransaction; nothing here removes the
     * local row.
     */
    fun deleteMessage(messageId: Int): Completable =
        call(client.messages.deleteMessage(conversationId, messageId))
            .flatMapCompletable { deleted -> realmTransactionHandler.commit(CreateOrUpdateTransaction(deleted)) }

    /**
     * The conversationId parameter shadows the controller's field. The target language is read
     * once, so the request and the event use the same language.
     */
    fun getMessageTranslation(conversationId: Int, messageId: Int): Completable {
        val targetLanguage = languageUtils.translationTargetLanguage
        return call(client.translations.getMessageTranslation(messageId, conversationId, targetLanguage))
            .flatMapCompletable { translation ->
                realmTransactionHandler.commit { realm ->
                    realm.where(Message::class.java).equalTo(Message.FIELD_ID, messageId).findFirst()?.translation = translation
                }
            }
            .doOnComplete { trackMessageTranslated(messageId, targetLanguage) }
    }

    fun deleteMessageTranslation(messageWrapper: MessageWrapper): Completable {
        // A wrapper without an id has nothing to clear, so this completes without tracking.
        val messageId = messageWrapper.id ?: return Completable.complete()
        return realmTransactionHandler.commit { realm ->
            realm.where(Message::class.java).equalTo(Message.FIELD_ID, messageId).findFirst()?.translation = null
        }.doOnComplete {
            conversation?.let {
                // The target language is read again here, at the time the event is sent.
                chatAnalytics.trackChatMessageTranslationHidden(messageWrapper, it, isOwnMessage(messageWrapper), languageUtils.translationTargetLanguage)
            }
        }
    }

    private fun trackMessageTranslated(messageId: Int, targetLanguage: String) {
        // Reads the message after the commit; if it is not stored, no event is sent.
        val message = persistedRealm.where(Message::class.java).equalTo(Message.FIELD_ID, messageId).findFirst() ?: return
        val wrapper = MessageWrapper(message)
        conversation?.let { chatAnalytics.trackChatMessageTranslated(wrapper, it, isOwnMessage(wrapper), targetLanguage) }
    }

    /**
     * A message counts as the user's own exactly when the wrapper marks it as a pending message.
     */
    private fun isOwnMessage(messageWrapper: MessageWrapper) = messageWrapper.isPendingMessage

    /**
     * Sends nothing when the conversation is not stored.
     */
    fun trackMessageDeleted(messageWrapper: MessageWrapper) {
        conversation?.let { chatAnalytics.trackChatMessageDeleted(messageWrapper, it) }
    }

    fun trackOpenContextMenu(
        messageWrapper: MessageWrapper,
        isMessageSender: Boolean,
        openMethod: ChatMessageContextMenuOpened.OpenMethod
    ) {
        conversation?.let { chatAnalytics.trackChatMessageContextMenuOpened(messageWrapper, it, openMethod, isMessageSender) }
    }

    /**
     * Sends nothing when the conversation is not stored.
     */
    fun trackOpenMessageInfo(message: Message) {
        conversation?.let { chatAnalytics.trackChatMessageReceiptsOpened(message, it) }
    }

    companion object {
        /**
         * The page size for every request, and the count that toProcessedResult compares against
         * when the header is absent.
         */
        private const val MESSAGES_LIMIT = 30
        private const val FIELD_CREATED = "created"
        private const val FIELD_CONVERSATION_ID = "conversationId"
        private const val FIELD_SEQUENCE = "sequence"
        private const val FIELD_UUID = "uuid"
        /**
         * Server headers that report more messages before or after the page.
         */
        private const val HEADER_HAS_MORE_BEFORE = "X-Has-More-Before"
        private const val HEADER_HAS_MORE_AFTER = "X-Has-More-After"

        /**
         * Stores [messages] of the conversation; stored messages with the same id are replaced.
         */
        fun appendOrReplaceMessages(conversationId: Int, messages: List<Message>, realm: Realm) {
            // The given objects are changed in place, so the stored rows match the conversationId
            // filter of the queries above whatever the response carried.
            messages.forEach { it.conversationId = conversationId }
            realm.copyToRealmOrUpdate(messages)
        }
    }
}
