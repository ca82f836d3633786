package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor.LoadingDirection
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.NoSuchElementException
import javax.inject.Inject

internal class MessageSourceUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val fetchMessagesUseCase: FetchMessagesUseCase,
    private val messagePaginatorFactory: MessagePaginatorFactory,
    private val loadingChatMonitor: LoadingChatMonitor,
    private val schedulerProvider: SchedulerProvider
) : ParamsUseCase<MessageSourceUseCase.Params, Observable<MessageSourceUseCase.OutputParams>>() {

    private lateinit var loadingBackwardsTransformer: CompletableTransformer
    private lateinit var loadingForwardTransformer: CompletableTransformer
    private val jumpToBottomSubject = PublishSubject.create<Unit>()

    private var backwardPaginator: MessagePaginator? = null
    private var forwardPaginator: MessagePaginator? = null

    private lateinit var destroyer: Destroyer

    private var triedToLoadOlderMessages = false

    private var temporaryMessages: List<ChatMessageRealmModel>? = null
    private val isUsingTemporaryCache get() = temporaryMessages != null

    override fun buildUseCase(params: Params): Observable<OutputParams> {
        destroyer = Destroyer()
        loadingBackwardsTransformer = loadingChatMonitor.loadingTransformer(
            params.chatId,
            LoadingDirection.TOP
        )
        loadingForwardTransformer = loadingChatMonitor.loadingTransformer(
            params.chatId,
            LoadingDirection.BOTTOM
        )

        val observePersistedMessages = when (params.initialMessageStanzaId) {
            null -> observeAllPersistedMessages(params.chatId, useTemporaryDB = false)
            else -> {
                observeMessagesAroundInitialMessage(params.chatId, params.initialMessageStanzaId)
            }
        }

        return observePersistedMessages
            .observeOn(schedulerProvider.computation())
            .doOnNext {
                // The first and last element are passed, so each paginator continues from the
                // edge of the current list. An empty list gives null at both ends.
                backwardPaginator?.updateNextOffset(it.firstOrNull()?.stanzaId)
                forwardPaginator?.updateNextOffset(it.lastOrNull()?.stanzaId)
            }
            .doOnDispose { destroyer.destroy() }
            .map { messages ->
                val filteredMessages = messages
                    .filter { !it.isInvisible }

                // If all received messages are invisible, nothing would trigger the sync,
                // so older messages are requested right away
                if (filteredMessages.isEmpty() && messages.isNotEmpty()) {
                    onScrolledCloseToTop()
                }

                filteredMessages
            }
            .map { OutputParams(it, isUsingTemporaryCache) }
            .observeOn(schedulerProvider.mainThread())
    }

    /**
     * Sets up the paginators and observes the messages of the main or the temporary cache.
     */
    private fun observeAllPersistedMessages(
        chatId: ChatId,
        useTemporaryDB: Boolean
    ): Observable<List<ChatMessageRealmModel>> {
        // Paginators are created lazily on subscription, so their result streams are owned by the
        // destroyer made in buildUseCase. This is why buildUseCase must assign the destroyer
        // before this runs.
        return Completable.fromAction { setupPaginators(chatId, useTemporaryDB) }
            .andThen(messageRepository.getObservableMessages(chatId, getRealmType(useTemporaryDB)))
            .doOnNext {
                // A chat holding a single message gives no scroll room to trigger paging, so older
                // messages are requested once. The flag keeps later single-item emissions, for
                // example from the main cache after the temporary phase, from paging again.
                if (!triedToLoadOlderMessages && it.size == 1) {
                    triedToLoadOlderMessages = true
                    onScrolledCloseToTop()
                }
            }
    }

    /**
     * Sets [backwardPaginator] and [forwardPaginator]. If the data is temporarily cached, both
     * backward and forward paginators are used. If the data is persisted inside the main cache, only
     * the backward paginator is used.
     *
     * @param chatId
     * @param useTemporaryDB whether the main cache is used or the cache is temporarily created.
     */
    private fun setupPaginators(chatId: ChatId, useTemporaryDB: Boolean) {
        if (useTemporaryDB) {
            backwardPaginator = createPaginator(chatId, forward = false, useTemporaryDB = true)
            forwardPaginator = createPaginator(chatId, forward = true, useTemporaryDB = true)
        } else {
            backwardPaginator = createPaginator(chatId, forward = false, useTemporaryDB = false)
            forwardPaginator = null
        }
    }

    /**
     * Tries to find the [initialMessageStanzaId] message in the main persisted cache. If it is
     * found, we only notify user about messages in our persisted main cache, continuing to
     * synchronize older or newer messages from backend. If it's not in our main cache, we:
     * 1) Synchronize messages in a temporary cache from [initialMessageStanzaId] until we overlap
     * with the oldest or the newest message known from the main cache.
     * 2) Load the results from temporary cache to notify the user, until the user jumps to the
     * bottom.
     * 3) Copy the temporary cached messages to the main cache.
     * 4) Load all messages from the main cache and continue the synchronization of the main cache.
     */
    private fun observeMessagesAroundInitialMessage(
        chatId: ChatId,
        initialMessageStanzaId: String
    ): Observable<List<ChatMessageRealmModel>> {
        // NoSuchElementException from this lookup is the "not in main cache" signal handled below.
        // Other errors pass through to the subscriber.
        return messageRepository.getMessageByStanzaId(initialMessageStanzaId)
            .flatMapObservable {
                // 1) Message is in the main cache and we can safely only work with the main cache
                observeAllPersistedMessages(chatId, useTemporaryDB = false)
            }
            .onSpecificErrorResumeNext(NoSuchElementException::class.java) {
                // 1) Message is not in the main cache and we must synchronize older and newer messages.
                getBoundaryMessageStanzaIds(chatId)
                    .flatMapObservable { boundaryMessageStanzaIds ->
                        // 2) Respond to user until we overlap with any message in main cache.
                        observeTemporaryMessagesUntilOverlapDetected(
                            chatId,
                            initialMessageStanzaId,
                            boundaryMessageStanzaIds
                        )
                            .concatWith(
                                // 3) Copy temporary cache into main cache.
                                copyTemporaryToPersistedCache(chatId)
                            )
                            .takeUntil(jumpToBottomSubject)
                            .onSpecificErrorResumeNext(XMPPException::class.java) { error ->
                                logException(error)
                                // A fetch failure ends the temporary phase without an error, so
                                // the flow still clears the temporary state and falls back to the
                                // main cache.
                                Observable.empty()
                            }
                            .doOnComplete {
                                // This also runs when the jump to bottom cuts the temporary phase
                                // short, which switches OutputParams to report the main cache
                                // again.
                                temporaryMessages = null
                            }
                            // 4) Respond with updates from main cache.
                            .concatWith(observeAllPersistedMessages(chatId, useTemporaryDB = false))
                    }
            }
    }

    /**
     * @return a boundary pair with the stanzaIds of the oldest and the newest message of
     *  the main cache.
     */
    private fun getBoundaryMessageStanzaIds(chatId: ChatId): Single<Pair<String, String>> =
        Single.zip(
            messageRepository.getOldestMessages(chatId, limit = 1).map { it.first() },
            messageRepository.getNewestMessage(chatId),
            { oldest, newest -> Pair(oldest.stanzaId!!, newest.stanzaId!!) }
        )

    /**
     * @param chatId
     * @param initialMessageStanzaId the stanzaId where we start synchronizing from
     * @param boundaryMessageStanzaIds the pair which contains the id of the oldest and newest message got from the main cache.
     * @return messages which we got from [initialMessageStanzaId] to when we overlap with any of the [boundaryMessageStanzaIds].
     * While retrieving this information, the data is temporarily cached.
     */
    private fun observeTemporaryMessagesUntilOverlapDetected(
        chatId: ChatId,
        initialMessageStanzaId: String,
        boundaryMessageStanzaIds: Pair<String, String>
    ): Observable<List<ChatMessageRealmModel>> {
        // Merging the fetch of the page starting at the initial message with the observation of
        // the temporary cache means emissions begin once stored pages arrive. The backward and
        // forward paginators created here keep extending the temporary cache as the user scrolls.
        return observeAllPersistedMessages(chatId, useTemporaryDB = true)
            .mergeWith(fetchAndStoreMessages(chatId, initialMessageStanzaId, true))
            .doOnNext { temporaryMessages = it }
            .takeWhile { tempMessages ->
                tempMessages.none { it.stanzaId == boundaryMessageStanzaIds.first || it.stanzaId == boundaryMessageStanzaIds.second }
            }
    }

    /**
     * Copies all messages from the [temporaryMessages] to the main cache.
     */
    private fun copyTemporaryToPersistedCache(chatId: ChatId): Completable =
        Single.fromCallable { temporaryMessages!! }
            .flatMapCompletable { messages ->
                messageRepository.mergeOrReplaceMessageRealmModels(chatId, messages)
            }

    /**
     * Tries to fetch the older messages relative to the stanzaId of the oldest message currently
     * retrieved.
     */
    fun onScrolledCloseToTop() {
        // Each call starts a separate fetch with no de-duplication here, so calling it repeatedly
        // relies on the paginator to ignore overlapping requests. Nothing happens before
        // buildUseCase has created a paginator.
        backwardPaginator?.fetchMore()
            ?.compose(loadingBackwardsTransformer)
            ?.subscribeWithExceptionLogging()
            ?.ownedBy(destroyer)
    }

    /**
     * Tries to fetch the newer messages relative to the stanzaId of the newest message currently
     * retrieved.
     */
    fun onScrolledCloseToBottom() {
        // Forward paging exists only while the temporary cache is in use. With the main cache this
        // paginator is null and the call does nothing.
        forwardPaginator?.fetchMore()
            ?.compose(loadingForwardTransformer)
            ?.subscribeWithExceptionLogging()
            ?.ownedBy(destroyer)
    }

    /**
     * Stops observing the temporary cache, if it is still in use.
     */
    fun onJumpToBottom() {
        // The subject can complete only once. The check makes repeated jumps harmless, and a jump
        // before the temporary phase starts still ends it immediately through takeUntil.
        if (!jumpToBottomSubject.hasComplete()) {
            jumpToBottomSubject.onComplete()
        }
    }

    private fun createPaginator(
        chatId: ChatId,
        forward: Boolean,
        useTemporaryDB: Boolean
    ): MessagePaginator {
        // Every page the paginator emits is stored in the cache chosen at creation, so paginators
        // made for the temporary cache never write to the main one.
        return messagePaginatorFactory
            .createPaginator(chatId, PAGE_SIZE, forward)
            .also { paginator ->
                paginator.results.subscribe(
                    {
                        storeFetchedMessages(
                            chatId,
                            it.data,
                            useTemporaryDB
                        ).subscribeWithExceptionLogging().ownedBy(destroyer)
                    },
                    paginator::logException
                ).ownedBy(destroyer)
            }
    }

    private fun fetchAndStoreMessages(
        chatId: ChatId,
        lastMessageStanzaId: String,
        useTemporaryDB: Boolean
    ): Completable {
        return fetchMessagesUseCase(
            FetchMessagesUseCase.Params(
                chatId = chatId,
                limit = PAGE_SIZE,
                initialMessageStanzaId = lastMessageStanzaId
            )
        )
            .flatMapCompletable { storeFetchedMessages(chatId, it, useTemporaryDB) }
            .compose(loadingBackwardsTransformer)
    }

    private fun storeFetchedMessages(
        chatId: ChatId,
        messages: List<Message>,
        useTemporaryDB: Boolean
    ): Completable {
        return messageRepository
            .mergeOrReplaceMessages(chatId, messages, getRealmType(useTemporaryDB))
            .ignoreElement()
    }

    /**
     * temporaryCache is true while the messages shown come from the temporary cache around the
     * initial message, not from the main cache.
     */
    data class OutputParams(val messages: List<ChatMessageRealmModel>, val temporaryCache: Boolean)
    data class Params(val chatId: ChatId, val initialMessageStanzaId: String?)

    companion object {
        private fun getRealmType(useTemporaryDB: Boolean) = if (useTemporaryDB)
            ChatsRealmType.TEMPORARY_MESSAGES
        else
            ChatsRealmType.MAIN

        private const val PAGE_SIZE = 50

        private const val SINGLE_MESSAGE_LIST_SIZE = 1
    }
}
