/*
 * Builds a live stream of MessageInfo for one chat message. It reads the message from the local
 * repository first, then fetches it from the server. Three subscriptions feed the same
 * emitMessageInfo call, all on one single-thread scheduler, so the shared chatMessage field is
 * read and written on one thread: the message source, profile lookups and message lookups for the
 * chat. Each message seen, whether cached or fetched, also starts background requests for its
 * users' profiles and its replied-to message. When the stream is disposed, its scope takes down
 * the class-level destroyer and clears chatMessage.
 */
package ch.beekeeper.features.chat.ui.messageinfo.usecases

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.getUserIdsFromMessage
import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.toRealmModel
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper
import ch.beekeeper.features.chat.ui.chat.viewmodels.toMessageInfo
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Completable
import io.reactivex.Emitter
import io.reactivex.Observable

import java.util.NoSuchElementException

import javax.inject.Inject

internal class GetOrFetchMessageInfoUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val chatRepository: ChatRepository,
    private val repliedMessageMapper: RepliedMessageMapper,
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase,
    private val messageLookupUtil: MessageLookupUtil,
    private val schedulerProvider: SchedulerProvider,
) : ParamsUseCase<GetOrFetchMessageInfoUseCase.Params, Observable<MessageInfo>>() {

    data class Params(
        val messageId: String,
        val chatId: ChatId,
    )

    /**
     * Owns the single-thread worker and the background profile and reply requests. buildUseCase
     * hands it to the stream's scope so they end with the stream.
     */
    private val destroyer = Destroyer()
    /**
     * Holds the latest visible message. It is null until the first one arrives and is reset when
     * the stream ends.
     */
    private var chatMessage: ChatMessageRealmModel? = null

    /**
     * Created lazily, so the worker only exists once buildUseCase first observes on it.
     */
    private val singleSchedulerProvider = destroyer.destroyableLazy {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }
    private val singleThreadScheduler by singleSchedulerProvider

    override fun buildUseCase(params: Params): Observable<MessageInfo> = observableWithDestroyer { emitter, scopeDestroyer ->
        scopeDestroyer.own(destroyer)
        // May deliver two messages, the cached one and then the fetched one. Each replaces
        // chatMessage and triggers a fresh emission.
        getOrFetchChatMessage(params).observeOn(singleThreadScheduler).subscribe(
            { messageModel ->
                chatMessage = messageModel
                emitMessageInfo(emitter)
            },
            { error ->
                emitter.onError(error)
            }
        ).ownedBy(scopeDestroyer)

        // Its emitted values are ignored. An event only means that toMessageInfo may now resolve
        // more profiles, so the current message is re-emitted.
        simpleProfileLookupUseCase()
            .observeOn(singleThreadScheduler)
            .subscribe(
                {
                    emitMessageInfo(emitter)
                },
                { error ->
                    emitter.onError(error)
                }
            ).ownedBy(scopeDestroyer)

        messageLookupUtil.observe(params.chatId)
            .observeOn(singleThreadScheduler)
            .subscribe(
                {
                    emitMessageInfo(emitter)
                },
                { error ->
                    emitter.onError(error)
                }
            ).ownedBy(scopeDestroyer)

        scopeDestroyer.own {
            chatMessage = null
        }
    }

    /**
     * Does nothing while chatMessage is null, so profile or lookup events that arrive before the
     * message are dropped.
     */
    private fun emitMessageInfo(emitter: Emitter<MessageInfo>) {
        chatMessage?.toMessageInfo(
            repliedMessageMapper = repliedMessageMapper,
            profileLookup = simpleProfileLookupUseCase::getProfile,
            messageLookup = messageLookupUtil::getMessageByStanzaId
        )?.let {
            emitter.onNext(it)
        }
    }

    /**
     * The cached message comes first, then the fetched one. If neither produces a visible message,
     * the stream fails with NoSuchElementException, which reaches the emitter as an error. For
     * example, a cached message marked deleted plus a failed fetch gives that error.
     */
    private fun getOrFetchChatMessage(params: Params): Observable<ChatMessageRealmModel> {
        return getMessageFromCache(params)
            .concatWith(fetchAndStoreMessage(params))
            .switchIfEmpty(Observable.error(NoSuchElementException()))
    }

    /**
     * Profiles and replies are requested before the filter, so deleted or invisible messages still
     * trigger loading. A failed read becomes empty, so the fetch still runs.
     */
    private fun getMessageFromCache(params: Params): Observable<ChatMessageRealmModel> {
        return messageRepository.getMessageByStanzaId(params.messageId)
            .toObservable()
            .doOnNext { message ->
                requestProfilesMessage(message)
                requestReplyForMessage(params.chatId, message)
            }
            .filter {
                !it.isDeleted && !it.isInvisible
            }
            .onErrorResumeNext(Observable.empty())
    }

    /**
     * Only errors from the fetch itself become empty, because the map and later steps come after
     * onErrorResumeNext. The Pair keeps the network Message for the cache update while the Realm
     * model is what gets emitted.
     */
    private fun fetchAndStoreMessage(params: Params): Observable<ChatMessageRealmModel> {
        return messageRepository.fetchMessage(params.chatId, params.messageId)
            .toObservable()
            .onErrorResumeNext(Observable.empty())
            .map { message ->
                Pair(
                    first = message,
                    second = message.toRealmModel(chatRepository.jidTranslator),
                )
            }
            .doOnNext { (_, message) ->
                requestProfilesMessage(message)
                requestReplyForMessage(params.chatId, message)
            }
            .filter { (_, message) ->
                !message.isDeleted && !message.isInvisible
            }
            .flatMap { (fetchedMessage, chatMessage) ->
                updateMessageInCache(fetchedMessage)
                    .andThen(Observable.just(chatMessage))
            }
    }

    /**
     * Write errors are ignored, so a failed cache update never drops the fetched message.
     */
    private fun updateMessageInCache(fetchedMessage: Message): Completable {
        return messageRepository.updateMessageIfExists(fetchedMessage)
            .onErrorComplete()
    }

    private fun requestProfilesMessage(message: ChatMessageRealmModel) {
        simpleProfileLookupUseCase.requestProfiles(message.getUserIdsFromMessage())
            .subscribeOn(schedulerProvider.io())
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    /**
     * listOfNotNull passes an empty list when the message is not a reply.
     */
    private fun requestReplyForMessage(chatId: ChatId, message: ChatMessageRealmModel) {
        messageLookupUtil.requestMessages(chatId, listOfNotNull(message.reply?.stanzaId))
            .subscribeOn(schedulerProvider.io())
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }
}
