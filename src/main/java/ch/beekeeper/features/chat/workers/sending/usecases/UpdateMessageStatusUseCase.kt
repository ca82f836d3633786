/*
 * Writes a new status for a set of outgoing messages through MessageRepository, doing nothing when
 * the set is empty.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class UpdateMessageStatusUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : CompletableParamsUseCase<UpdateMessageStatusUseCase.Params>() {

    /**
     * The repository Completable is returned as is, so its completion or error reaches the caller.
     */
    override fun buildUseCase(params: Params) =
        if (params.messageIds.isNotEmpty()) {
            messageRepository.updateOutgoingMessageStatus(
                messageIds = params.messageIds,
                newStatus = params.newStatus
            )
        } else {
            // An empty set completes at once without touching the repository.
            Completable.complete()
        }

    data class Params(
        val messageIds: Set<MessageId>,
        val newStatus: OutgoingChatMessageStatus,
    ) {
        /**
         * Wraps one id in a single-element set.
         */
        constructor(messageId: MessageId, newStatus: OutgoingChatMessageStatus) : this(setOf(messageId), newStatus)
    }

}
