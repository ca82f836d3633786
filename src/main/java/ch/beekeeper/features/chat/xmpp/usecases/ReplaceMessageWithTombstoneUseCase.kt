/*
 * Marks the message, keyed by chat, sender and stanza id, as deleted in the message store, then
 * does the same for the inbox item. The steps run in sequence, so an error in the first step skips
 * the inbox update and fails the result.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * A deleted message stays in its chat and inbox as a "deleted" placeholder without content.
 */
class ReplaceMessageWithTombstoneUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val inboxRepository: InboxRepository
) : CompletableParamsUseCase<ReplaceMessageWithTombstoneUseCase.Params>() {

    data class Params(val chatId: ChatId, val senderUserId: String, val stanzaId: String)

    override fun buildUseCase(params: Params): Completable =
        messageRepository.markMessageAsDeleted(params.chatId, params.senderUserId, params.stanzaId)
            .andThen(inboxRepository.markInboxItemAsDeleted(params.chatId, params.senderUserId, params.stanzaId))
}
