/*
 * Sends queued outgoing chat messages group by group and reports whether another attempt is needed
 * later. Groups run strictly one after another. Within a group, messages go in list order until
 * one cannot be sent. Sent messages are marked SENT, and a failure marks that message and the rest
 * of its group FAILED. The emitted Boolean is true if any group hit RETRY_LATER.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ProcessOutgoingMessagesUseCase @Inject constructor(
    private val getOutgoingMessagesUseCase: GetOutgoingMessagesUseCase,
    private val processOutgoingMessageUseCase: ProcessOutgoingMessageUseCase,
    private val updateMessageStatusUseCase: UpdateMessageStatusUseCase,
) : UseCase<Single<Boolean>>() {

    /**
     * The map keys are ignored, and only its value lists are processed, in the map's iteration
     * order.
     */
    override fun buildUseCase() =
        getOutgoingMessagesUseCase()
            .flatMap { outgoingMessagesGroupedByChatId ->
                processOutgoingMessagesOfAllChats(outgoingMessagesGroupedByChatId.values)
            }

    private fun processOutgoingMessagesOfAllChats(
        groupedOutgoingMessages: Collection<List<OutgoingChatMessageRealmModel>>,
    ): Single<Boolean> {
        // Each group is chained onto the previous one with flatMap, so a group starts only after
        // the one before has finished, and its flag is ORed into the running result. With no
        // groups, false is emitted.
        var lastResult: Single<Boolean> = Single.just(false)
        groupedOutgoingMessages.forEach { outgoingMessages ->
            lastResult = lastResult.flatMap { retryNeeded ->
                processOutgoingMessages(outgoingMessages).map { it || retryNeeded }
            }
        }
        return lastResult
    }

    private fun processOutgoingMessages(
        messages: List<OutgoingChatMessageRealmModel>,
    ): Single<Boolean> {
        // Seeded with continueToNextMessage true, so the first message is always attempted.
        var lastResult: Single<Result> = Single.just(Result(continueToNextMessage = true, retryNeeded = false))
        messages.forEach { message ->
            lastResult = lastResult.flatMap { previousResult ->
                if (previousResult.continueToNextMessage) {
                    processOutgoingMessage(message, messages).map { newResult ->
                        newResult.copy(retryNeeded = newResult.retryNeeded || previousResult.retryNeeded)
                    }
                } else {
                    // After a RETRY_LATER or FAILED, later messages in the group are skipped and
                    // the stopping result is passed on unchanged.
                    Single.just(previousResult)
                }
            }
        }
        return lastResult.map { it.retryNeeded }
    }

    /**
     * processOutgoingMessageUseCase runs when this is called inside the previous step's flatMap,
     * so each message is attempted only after the one before it has finished.
     */
    private fun processOutgoingMessage(
        message: OutgoingChatMessageRealmModel,
        messages: List<OutgoingChatMessageRealmModel>
    ): Single<Result> =
        when (processOutgoingMessageUseCase(message)) {
            ProcessOutgoingMessageUseCase.Status.SENT ->
                markMessageAsSent(message.id).toSingleDefault(
                    Result(continueToNextMessage = true, retryNeeded = false)
                )
            ProcessOutgoingMessageUseCase.Status.RETRY_LATER ->
                Single.just(
                    Result(continueToNextMessage = false, retryNeeded = true)
                )
            ProcessOutgoingMessageUseCase.Status.FAILED ->
                markRemainingMessagesAsFailed(messages, message.id).toSingleDefault(
                    Result(continueToNextMessage = false, retryNeeded = false)
                )
        }

    private fun markMessageAsSent(messageId: MessageId) =
        updateMessageStatusUseCase(UpdateMessageStatusUseCase.Params(messageId, OutgoingChatMessageStatus.SENT))

    // Marks the given message and every message after it as failed
    private fun markRemainingMessagesAsFailed(
        messages: List<OutgoingChatMessageRealmModel>,
        messageId: MessageId,
    ) = Completable.defer {
        // With messages [a, b, c] and b failing, messageIndex is 1, subList gives [c], and adding
        // b yields {c, b}, while a is left as it is. If the id is not in the list, every message
        // plus the id is marked.
        val messageIndex = messages.indexOfLast { it.id == messageId }
        val messageIdsToUpdate = if (messageIndex == -1) {
            messages.toList()
        } else {
            messages.subList(messageIndex + 1, messages.size)
        }
        // The set drops the id if it is already in the list.
        val messageIdsToUpdate2 = messageIdsToUpdate.map { it.id }.plus(messageId).toSet()
        updateMessageStatusUseCase(UpdateMessageStatusUseCase.Params(messageIdsToUpdate2, OutgoingChatMessageStatus.FAILED))
    }

    private data class Result(
        val continueToNextMessage: Boolean,
        val retryNeeded: Boolean,
    )

}
