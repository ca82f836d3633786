/*
 * Keeps an in-memory map of chat messages from the detached-messages realm and asks the repository
 * to fetch missing ones by stanza id. observe refreshes that map from the repository stream, and
 * when the stream ends it destroys the destroyer that owns the fetch subscriptions and the worker
 * scheduler. requestMessages does its bookkeeping on that single-thread worker.
 * getMessageByStanzaId only reads the latest map.
 */
package ch.beekeeper.features.chat.ui.chat.utils

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Fetches a [ChatMessage] for a given stanza id.
 * If no message for the stanza id exists, it will be fetched from the server and stored in a
 * detached realm.
 */
internal class MessageLookupUtil @Inject constructor(
    private val messageRepository: MessageRepository,
    private val schedulerProvider: SchedulerProvider,
) {
    private val destroyer = Destroyer()
    /**
     * Replaced as a whole on each emission rather than mutated.
     */
    private var loadedMessages: Map<String, ChatMessage> = mapOf()
    /**
     * Stanza ids already requested; an id is removed again only when its fetch fails with an
     * XMPPException.
     */
    private var observedStanzaIds: Set<String> = setOf()
    private val scheduler by destroyableLazy(destroyer) { schedulerProvider.createSingleThreadWorker(destroyer) }

    fun observe(chatId: ChatId): Observable<Unit> {
        return messageRepository.getObservableMessages(chatId = chatId, realmType = ChatsRealmType.DETACHED_MESSAGES)
            .doOnNext { messages ->
                loadedMessages = buildMap(capacity = messages.size) {
                    // A message with a null stanza id throws here and errors the stream; duplicate
                    // ids keep the last message.
                    messages.forEach { message -> put(key = message.stanzaId!!, value = message) }
                }
            }
            .map { Unit }
            .doFinally { destroyer.destroy() }
    }

    fun requestMessages(chatId: ChatId, stanzaIds: Collection<String>): Completable {
        return Completable.fromAction {
            // For example, requesting {a, b} after {b} was already requested fetches only {a}.
            val newStanzaIds = (stanzaIds - observedStanzaIds).toSet()
            if (newStanzaIds.isNotEmpty()) {
                messageRepository.fetchAndStoreDetachedMessagesIfNeeded(
                    chatId = chatId,
                    stanzaIds = newStanzaIds,
                    maxAge = MAX_CACHE_AGE
                )
                    .observeOn(schedulerProvider.io())
                    .subscribe(
                        /* onComplete = */ { /* Ok */ },
                        /* onError = */ { error ->
                            if (error is XMPPException) {
                                // Forget the ids so that a later request fetches them again.
                                observedStanzaIds -= newStanzaIds
                            }
                        }
                    )
                    .ownedBy(destroyer)
            }

            // Every requested id is recorded, so repeating a call with the same ids starts no new
            // fetch.
            observedStanzaIds += stanzaIds
        }
            .subscribeOn(scheduler)
    }

    fun getMessageByStanzaId(stanzaId: String): ChatMessage? = loadedMessages[stanzaId]

    companion object {
        /**
         * Passed as maxAge to each detached-message fetch.
         */
        private val MAX_CACHE_AGE = 1.toDuration(DurationUnit.HOURS)
    }
}
