/*
 * Builds one list of chat items for a single chat by merging the paged message source with
 * outgoing messages, typing state, file download status, translations and profile and reply
 * lookups. Each source is observed on one lazily created single-thread scheduler. Each source
 * stores its latest value in a field and calls emitMessages, which converts the combined state and
 * emits it reversed. UI calls for selection and highlight change shared fields and schedule a new
 * emission on the same thread. The fields live on the instance, so buildUseCase fills emitter and
 * isGroupChat and its destroy hook clears them again.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.data.getReplyStanzaIdsFromMessages
import ch.beekeeper.features.chat.data.getUserIdsFromMessages
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageTranslation
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableLazy
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentStatus
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Completable
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import javax.inject.Inject

internal class ChatMessagesUseCase @Inject constructor(
    private val convertToMessageListItemsUseCase: ConvertToMessageListItemsUseCase,
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase,
    private val messageLookupUtil: MessageLookupUtil,
    private val observeTypingNotificationsUseCase: ObserveTypingNotificationsUseCase,
    private val messageSourceUseCase: MessageSourceUseCase,
    private val observeOutgoingChatMessagesUseCase: ObserveOutgoingChatMessagesUseCase,
    private val observeMessageFileDownloadsUseCase: ObserveMessageFileDownloadsUseCase,
    private val observeMessageTranslationsUseCase: ObserveMessageTranslationsUseCase,
    private val preferences: UserPreferences,
    private val schedulerProvider: SchedulerProvider,
) : ParamsUseCase<ChatMessagesUseCase.Params, Observable<List<MessageListItem>>>() {

    private val currentUserId get() = preferences.userId

    private var lastReadMessageStanzaId: String? = null
    private var emitter: ObservableEmitter<List<MessageListItem>>? = null
    /**
     * Null until the message source first emits; while null, emitMessages emits nothing.
     */
    private var messages: List<ChatMessage>? = null
    /**
     * Null until the outgoing stream first emits, which also blocks emission.
     */
    private var outgoingMessages: List<ChatMessage>? = null
    /**
     * Copied from output.temporaryCache; when true, outgoing messages are left out of the visible
     * list.
     */
    private var shouldAppendOutgoingMessages: Boolean = false
    private var typingMessage: MessageListItem.TypingMessage? = null
    /**
     * Downloads and translations must both have arrived at least once before any list is emitted.
     */
    private var fileDownloads: Map<Uri, FileAttachmentStatus>? = null
    private var translations: Map<String, MessageTranslation>? = null
    private var isGroupChat: Boolean? = null
    /**
     * Maps a stanza id to the query id it was first seen with, so an own message keeps the same
     * stable id whether or not a copy carries a query id.
     */
    private val messageIdMap = mutableMapOf<String, String>()
    /**
     * Holds at most one id, because toggleMessageSelected clears the set before adding.
     */
    private val selectedMessagesStableIds = mutableSetOf<String>()
    private var highlightedMessageStanzaId: String? = null

    private val destroyer = Destroyer()

    /**
     * The scheduler is created on first access, which happens when the built observable is
     * subscribed; isInitialized lets the request and UI methods skip work before that.
     */
    private val singleSchedulerProvider: DestroyableLazy<Scheduler> = destroyer.destroyableLazy {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }

    private val singleThreadScheduler: Scheduler by singleSchedulerProvider

    override fun buildUseCase(params: Params): Observable<List<MessageListItem>> {
        lastReadMessageStanzaId = params.lastReadMessageStanzaId

        // Example: initial "a" with last read "b" gives "a"; initial null with last read "b" gives
        // "b".
        val stanzaId = params.initialMessageStanzaId ?: params.lastReadMessageStanzaId

        val messageSource = messageSourceUseCase(MessageSourceUseCase.Params(params.chatId, stanzaId))

        return observableWithDestroyer { emitter, destroyer ->
            val isGroupChat = params.chatId is ChatId.GroupChatId
            this.isGroupChat = isGroupChat
            this.emitter = emitter
            // Owning the class destroyer ties the scheduler and all request subscriptions to this
            // subscription, so disposing the stream disposes them too.
            destroyer.own(this@ChatMessagesUseCase.destroyer)

            messageSource.observeOn(singleThreadScheduler).subscribe(
                { output ->
                    val messages = output.messages
                    this.messages = messages
                    // Recorded before emitting so getVisibleMessages sees the matching flag for
                    // this batch.
                    shouldAppendOutgoingMessages = output.temporaryCache
                    requestProfilesForMessages(messages)
                    requestMessagesForMessages(params.chatId, messages)
                    emitMessages(emitter, isGroupChat)
                },
                { emitter.onError(it) },
            ).ownedBy(destroyer)

            // Profile and reply lookup updates carry no list data; they only re-run the conversion
            // with the current fields.
            simpleProfileLookupUseCase()
                .observeOn(singleThreadScheduler)
                .subscribe(
                    { emitMessages(emitter, isGroupChat) },
                    { emitter.onError(it) },
                )
                .ownedBy(destroyer)

            messageLookupUtil.observe(params.chatId)
                .observeOn(singleThreadScheduler)
                .subscribe(
                    { emitMessages(emitter, isGroupChat) },
                    { emitter.onError(it) },
                )
                .ownedBy(destroyer)

            observeOutgoingChatMessagesUseCase(ObserveOutgoingChatMessagesUseCase.Params(params.chatId))
                .observeOn(singleThreadScheduler)
                .subscribe(
                    { outgoingMessages ->
                        this.outgoingMessages = outgoingMessages
                        emitMessages(emitter, isGroupChat)
                    },
                    emitter::onError,
                )
                .ownedBy(destroyer)

            // Typing errors are only logged, so a failure there does not end the message stream as
            // the other sources' errors do.
            observeTypingNotifications(params.chatId)
                .observeOn(singleThreadScheduler)
                .subscribe(
                    {
                        typingMessage = it.value
                        emitMessages(emitter, isGroupChat)
                    },
                    { logException(it) },
                )
                .ownedBy(destroyer)

            observeMessageFileDownloadsUseCase(ObserveMessageFileDownloadsUseCase.Params(params.chatId))
                .observeOn(singleThreadScheduler)
                .subscribe(
                    {
                        fileDownloads = it
                        emitMessages(emitter, isGroupChat)
                    },
                    emitter::onError,
                )
                .ownedBy(destroyer)

            observeMessageTranslationsUseCase(ObserveMessageTranslationsUseCase.Params(params.chatId))
                .observeOn(singleThreadScheduler)
                .subscribe(
                    {
                        translations = it
                        emitMessages(emitter, isGroupChat)
                    },
                    emitter::onError,
                ).ownedBy(destroyer)

            // Clearing these makes later UI-triggered emitMessages() calls return without emitting
            // after the stream is disposed.
            destroyer.own {
                this@ChatMessagesUseCase.isGroupChat = null
                lastReadMessageStanzaId = null
                this@ChatMessagesUseCase.emitter = null
            }
        }.distinctUntilChanged()
    }

    /**
     * Requests run on the io scheduler and are owned by the class destroyer, so they are dropped
     * when the stream is disposed.
     */
    private fun requestProfilesForMessages(messages: List<ChatMessageRealmModel>) {
        if (!singleSchedulerProvider.isInitialized()) return

        simpleProfileLookupUseCase.requestProfiles(messages.getUserIdsFromMessages())
            .subscribeOn(schedulerProvider.io())
            .observeOn(singleThreadScheduler)
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    /**
     * Asks for the messages that the given messages reply to, by their reply stanza ids, with the
     * same scheduling and ownership as the profile requests.
     */
    private fun requestMessagesForMessages(chatId: ChatId, messages: List<ChatMessageRealmModel>) {
        if (!singleSchedulerProvider.isInitialized()) return

        messageLookupUtil.requestMessages(chatId, messages.getReplyStanzaIdsFromMessages())
            .subscribeOn(schedulerProvider.io())
            .observeOn(singleThreadScheduler)
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    /**
     * Called only on the single-thread scheduler, so the fields are read on the same thread that
     * writes them; distinctUntilChanged on the built stream drops identical results.
     */
    private fun emitMessages(
        emitter: Emitter<List<MessageListItem>>,
        isGroupChat: Boolean,
    ) {
        val fileDownloads = fileDownloads ?: return
        val translations = translations ?: return
        val messages = getVisibleMessages() ?: return
        val messageListItems = convertToMessageListItemsUseCase(
            ConvertToMessageListItemsUseCase.Params(
                messages = messages,
                stableIdLookup = ::getStableId,
                fileDownloads = fileDownloads,
                translations = translations,
                profileLookup = simpleProfileLookupUseCase::getProfile,
                messageLookup = messageLookupUtil::getMessageByStanzaId,
                includeSenderName = isGroupChat,
                selectedMessagesStableIds = selectedMessagesStableIds.toSet(),
                lastReadMessageStanzaId = lastReadMessageStanzaId,
                highlightedMessageStanzaId = highlightedMessageStanzaId,
            ),
        )
        // The typing item goes after the converted items before reversing; example: items [m1, m2]
        // with typing t become [m1, m2, t], emitted as [t, m2, m1].
        emitter.onNext((typingMessage?.let { messageListItems + it } ?: messageListItems).reversed())
    }

    /**
     * Entry point for UI-driven changes; it hops onto the single-thread scheduler and gives up if
     * no stream is active or the destroy hook has cleared emitter or isGroupChat.
     */
    private fun emitMessages() {
        //As the singleSchedulerProvider is lazily initialized we cannot rely upon that it is initialized.
        if (!singleSchedulerProvider.isInitialized()) return

        Completable.fromAction {
            val emitter: Emitter<List<MessageListItem>> = emitter ?: return@fromAction
            val isGroupChat: Boolean = isGroupChat ?: return@fromAction
            emitMessages(emitter, isGroupChat)
        }
            .subscribeOn(singleThreadScheduler)
            .emptySubscribe()
            .ownedBy(destroyer)
    }

    /**
     * Single selection: with {A} selected, toggling A leaves {}, while toggling B leaves {B}.
     */
    fun toggleMessageSelected(chatMessage: ChatMessage) {
        val stableId: String = getStableId(chatMessage)

        val selected: Boolean = stableId in selectedMessagesStableIds
        selectedMessagesStableIds.clear()

        if (!selected) {
            selectedMessagesStableIds += stableId
        }
        emitMessages()
    }

    /**
     * Passing null clears the highlight.
     */
    fun highlightMessage(stanzaId: String?) {
        highlightedMessageStanzaId = stanzaId
        emitMessages()
    }

    /**
     * These paging calls are forwarded as they are and emit nothing themselves.
     */
    fun onScrolledCloseToTop() {
        messageSourceUseCase.onScrolledCloseToTop()
    }

    fun onScrolledCloseToBottom() {
        messageSourceUseCase.onScrolledCloseToBottom()
    }

    fun onJumpToBottom() {
        messageSourceUseCase.onJumpToBottom()
    }

    /**
     * Returns null until both the source and outgoing lists have arrived; when the source marks
     * its output as a temporary cache, only the source messages are returned.
     */
    fun getVisibleMessages(): List<ChatMessage>? {
        val messages = messages ?: return null
        val outgoingMessages = outgoingMessages ?: return null
        return if (!shouldAppendOutgoingMessages) {
            messages + outgoingMessages
        } else {
            messages
        }
    }

    /**
     * Searches source messages first, so an id present in both lists returns the source copy.
     */
    fun getVisibleMessageById(messageId: MessageId): ChatMessage? {
        return messages?.firstOrNull { it.id == messageId }
            ?: outgoingMessages?.firstOrNull { it.id == messageId }
    }

    private fun observeTypingNotifications(chatId: ChatId): Observable<Optional<MessageListItem.TypingMessage>> {
        return observeTypingNotificationsUseCase(ObserveTypingNotificationsUseCase.Params(chatId = chatId))
    }

    /**
     * Own messages use the query-id based mapping; other senders' messages must carry a stanza id,
     * or the non-null assertion throws.
     */
    private fun getStableId(message: ChatMessage): String = when (message.senderUserId == currentUserId) {
        true -> getStableSentMessageId(stanzaId = message.stanzaId, queryId = message.queryId)
        false -> message.stanzaId!!
    }

    /**
     * @param [stanzaId] may be null
     * @param [queryId] may be null
     * @return the stable [message][ChatMessage] id for the current user's messages. A known stanza id is mapped
     * to the query id it was first seen with.
     */
    private fun getStableSentMessageId(stanzaId: String?, queryId: String?): String = when {
        // Example: stanza "s1" with query "q1" stores s1 to q1 and returns "q1"; a later copy with
        // stanza "s1" and no query also returns "q1"; an unmapped "s2" with no query returns "s2";
        // with no stanza id a query id is required, or the else branch throws.
        stanzaId != null && queryId == null -> messageIdMap[stanzaId] ?: stanzaId
        stanzaId != null && queryId != null -> {
            messageIdMap[stanzaId] = queryId
            queryId
        }
        else -> queryId!!
    }

    data class Params(
        val chatId: ChatId,
        val lastReadMessageStanzaId: String?,
        /**
         * Stanza id of the message the chat messages are loaded from.
         * When set to null [lastReadMessageStanzaId] is used instead.
         */
        val initialMessageStanzaId: String?,
    )
}
