/*
 * Observes the outgoing messages of one chat from the message repository and re-emits each list
 * without the messages flagged invisible.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

internal class ObserveOutgoingChatMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : ParamsUseCase<ObserveOutgoingChatMessagesUseCase.Params, Observable<List<OutgoingChatMessageRealmModel>>>() {

    override fun buildUseCase(params: Params): Observable<List<OutgoingChatMessageRealmModel>> {
        return messageRepository.getObservableOutgoingMessages(params.chatId).map { messages ->
            messages.filter { !it.isInvisible }
        }
    }

    data class Params(val chatId: ChatId)

}
