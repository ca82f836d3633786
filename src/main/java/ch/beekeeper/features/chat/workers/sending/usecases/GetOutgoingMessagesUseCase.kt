/*
 * Loads every outgoing message still marked PENDING and groups the messages by chat, so each map
 * entry holds one chat's messages in the order the repository returned them.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Single
import javax.inject.Inject

class GetOutgoingMessagesUseCase @Inject internal constructor(
    private val messageRepository: MessageRepository
) : UseCase<Single<Map<ChatId, List<OutgoingChatMessageRealmModel>>>>() {

    /**
     * A chat with no pending messages gets no key, and an empty result gives an empty map.
     */
    override fun buildUseCase() =
        messageRepository.getOutgoingMessages(status = OutgoingChatMessageStatus.PENDING)
            .map { messages -> messages.groupBy { it.chatId } }
}
