package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Marks the visible messages of other people that are not read yet as read: the server gets the
 * read markers, the inbox item its unread count reset and the chat its read flag, and the unread
 * marker moves to the newest of them when it may.
 */
class MarkMessagesAsReadUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val inboxRepository: InboxRepository,
    private val markChatAsReadUseCase: MarkChatAsReadUseCase,
    private val checkIfCanUpdateUnreadMarkerUseCase: CheckIfCanUpdateUnreadMarkerUseCase,
    private val updateUnreadMarkerUseCase: UpdateUnreadMarkerUseCase,
) : CompletableParamsUseCase<MarkMessagesAsReadUseCase.Params>() {

    data class Params(
        val chatId: ChatId,
        val messages: List<ChatMessage>,
        val currentUserId: String,
    )

    override fun buildUseCase(params: Params): Completable {
        val unreadMessages = params.messages.filter {
            it.stanzaId != null && !it.isMarkedAsRead && it.senderUserId != params.currentUserId
        }
        val newestStanzaId = unreadMessages.maxByOrNull { it.created }?.stanzaId
            ?: return Completable.complete()

        return messageRepository.markMessagesAsRead(
            chatId = params.chatId,
            stanzaIds = unreadMessages.mapNotNull { it.stanzaId },
            lastMessageStanzaId = newestStanzaId,
        )
            .andThen(inboxRepository.resetInboxItemUnreadCount(params.chatId, newestStanzaId))
            .andThen(markChatAsReadUseCase(MarkChatAsReadUseCase.Params(true, listOf(params.chatId))))
            .andThen(
                checkIfCanUpdateUnreadMarkerUseCase(
                    CheckIfCanUpdateUnreadMarkerUseCase.Params(params.chatId, newestStanzaId)
                )
            )
            .flatMapCompletable { canUpdate ->
                if (canUpdate) {
                    updateUnreadMarkerUseCase(UpdateUnreadMarkerUseCase.Params(params.chatId, newestStanzaId))
                } else {
                    Completable.complete()
                }
            }
    }
}
