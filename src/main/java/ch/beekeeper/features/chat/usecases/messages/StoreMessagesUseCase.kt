/*
 * Stores received messages and, when asked, updates the inbox items of their chats afterwards.
 */
package ch.beekeeper.features.chat.usecases.messages

import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Stores received messages; with updateInbox, their chats' inbox items follow them.
 */
class StoreMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val updateInboxOnNewMessagesUseCase: UpdateInboxOnNewMessagesUseCase
) : CompletableParamsUseCase<StoreMessagesUseCase.Params>() {

    data class Params(val messages: List<Message>, val updateInbox: Boolean)

    override fun buildUseCase(params: Params): Completable {
        /**
         * defer starts storing only when the Completable is subscribed, not when the use case is
         * built.
         */
        val storeMessages = Completable.defer { messageRepository.storeMessages(params.messages) }
        /**
         * The inbox update runs only after storing succeeds; a failed store leaves the inbox
         * untouched.
         */
        return if (params.updateInbox) {
            storeMessages.andThen(
                updateInboxOnNewMessagesUseCase(UpdateInboxOnNewMessagesUseCase.Params(params.messages))
            )
        } else {
            storeMessages
        }
    }
}
