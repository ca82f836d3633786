/*
 * Queues failed outgoing messages for another send attempt. Their status goes from FAILED back to
 * PENDING with a fresh creation time from the clock, and then the message sending worker is
 * started.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ResendMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val workerStarter: MessageSendingWorker.Starter,
    private val clock: Clock,
) : CompletableParamsUseCase<ResendMessagesUseCase.Params>() {

    data class Params(
        val chatId: ChatId,
        val messageId: MessageId?
    )

    /**
     * A null messageId passes null ids, which resets every failed outgoing message in the chat
     * rather than a single one; the sent ones, kept for clean-up, stay sent.
     */
    override fun buildUseCase(params: Params): Completable =
        messageRepository.updateOutgoingMessageStatus(
            chatId = params.chatId,
            messageIds = params.messageId?.let { setOf(it) },
            status = OutgoingChatMessageStatus.FAILED,
            newStatus = OutgoingChatMessageStatus.PENDING,
            created = clock.date(),
        ).andThen(
            Completable.fromAction {
                // This runs only after the status update completes, because andThen subscribes to
                // it afterwards, and if the update errors the worker is never started. With
                // messageId m, setOf(m) limits the reset to m, so the worker then finds m pending.
                workerStarter.start()
            },
        )
}
