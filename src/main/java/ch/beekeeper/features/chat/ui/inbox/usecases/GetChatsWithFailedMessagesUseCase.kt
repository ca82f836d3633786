/*
 * Streams the set of chat ids that have at least one outgoing message in FAILED status, and
 * re-emits whenever the repository's observable of those messages emits.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetChatsWithFailedMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : UseCase<Observable<Set<ChatId>>>() {

    override fun buildUseCase(): Observable<Set<ChatId>> =
        messageRepository.getObservableOutgoingMessages(status = OutgoingChatMessageStatus.FAILED)
            .map { failedMessages ->
                failedMessages.map { it.chatId }.toSet()
            }

}
