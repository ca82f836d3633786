/*
 * Cancels sending of outgoing messages in a chat by deleting them through the message repository,
 * returning the repository's Completable unchanged.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class CancelMessageSendingUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : CompletableParamsUseCase<CancelMessageSendingUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // A null messageId is passed on as a null set, not an empty one, while a given id becomes
        // a one-element set.
        return messageRepository.deleteOutgoingMessages(params.chatId, params.messageId?.let { setOf(it) })
    }

    data class Params(
        val chatId: ChatId,
        val messageId: MessageId?,
    )
}
