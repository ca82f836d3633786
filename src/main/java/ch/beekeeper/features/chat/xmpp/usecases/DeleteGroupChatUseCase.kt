package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Removes a group chat the user no longer belongs to from the local store: the chat, its inbox
 * item and members, its messages and its unread marker.
 */
class DeleteGroupChatUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val groupChatRepository: GroupChatRepository,
    private val unreadMarkerRepository: UnreadMarkerRepository
) : CompletableParamsUseCase<DeleteGroupChatUseCase.Params>() {

    data class Params(val chatId: ChatId.GroupChatId)

    override fun buildUseCase(params: Params): Completable =
        groupChatRepository.removeGroupChatFromCache(params.chatId.groupChatId)
            .andThen(messageRepository.removeMessagesFromCache(params.chatId))
            .andThen(unreadMarkerRepository.deleteUnreadMarker(params.chatId))
}
