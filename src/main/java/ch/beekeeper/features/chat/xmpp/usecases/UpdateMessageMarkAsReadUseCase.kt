package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * A message was read on another device of the user: it is marked read here too, its chat's
 * unread count is cleared when it is the chat's last message, the red dot is refetched and the
 * unread marker moves to it.
 */
class UpdateMessageMarkAsReadUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val inboxRepository: InboxRepository,
    private val fetchRedDotUseCase: FetchRedDotUseCase,
    private val updateUnreadMarkerUseCase: UpdateUnreadMarkerUseCase
) : CompletableParamsUseCase<UpdateMessageMarkAsReadUseCase.Params>() {

    data class Params(val stanzaId: String)

    override fun buildUseCase(params: Params): Completable =
        messageRepository.updateMessageMarkAsRead(params.stanzaId)
            .andThen(
                messageRepository.getMessageByStanzaId(params.stanzaId)
                    .flatMapCompletable { message ->
                        inboxRepository.resetInboxItemUnreadCount(message.chatId, params.stanzaId)
                            .onErrorComplete()
                            .andThen(fetchRedDotUseCase().onErrorComplete())
                            .andThen(updateUnreadMarkerUseCase(UpdateUnreadMarkerUseCase.Params(message.chatId, params.stanzaId)))
                    }
                    // A message that is not stored locally leaves nothing else to update.
                    .onErrorComplete { it is NoSuchElementException }
            )
}
