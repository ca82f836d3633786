/*
 * Refetches all eligible messages in parallel on the io scheduler and writes each fresh copy back
 * only if that message is still stored. Each fetch swallows its own error, so the returned
 * Completable completes even when some fetches fail.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Fetches the current user's visible sent messages that are not fully read yet again, so their
 * receipt icons catch up with reads that happened meanwhile.
 */
class RefetchOwnMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val schedulerProvider: SchedulerProvider,
) : CompletableParamsUseCase<RefetchOwnMessagesUseCase.Params>() {

    data class Params(
        val chatId: ChatId,
        val messages: List<ChatMessage>,
        val currentUserId: String,
    )

    override fun buildUseCase(params: Params): Completable {
        /**
         * Messages without a stanzaId are dropped because the fetch is keyed by it. For example,
         * three own messages that are not fully read, one of them lacking a stanzaId, give two
         * fetches.
         */
        val stanzaIds = params.messages
            .filter {
                it.senderUserId == params.currentUserId &&
                    it.receiptState != ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState.FULLY_READ
            }
            .mapNotNull { it.stanzaId }
        /**
         * If there is nothing to refetch, for example when every own message is already
         * FULLY_READ, this completes at once without touching the scheduler.
         */
        if (stanzaIds.isEmpty()) return Completable.complete()

        /**
         * merge subscribes to every fetch together, and onErrorComplete on each fetch keeps one
         * failure from cancelling the others.
         */
        return Completable.merge(
            stanzaIds.map { stanzaId ->
                messageRepository.fetchMessage(params.chatId, stanzaId)
                    .flatMapCompletable { messageRepository.updateMessageIfExists(it) }
                    .onErrorComplete()
            }
        ).subscribeOn(schedulerProvider.io())
    }
}
