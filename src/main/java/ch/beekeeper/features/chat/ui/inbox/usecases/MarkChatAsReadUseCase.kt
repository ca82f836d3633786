/*
 * Marks the given chats as read or unread in one repository call. The flag and the ids pass
 * straight through.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class MarkChatAsReadUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
) : CompletableParamsUseCase<MarkChatAsReadUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        inboxRepository.markChatsAsRead(params.read, params.chatIds)

    /**
     * One Params covers a whole batch, and the same read flag applies to every id in chatIds.
     */
    data class Params(val read: Boolean, val chatIds: Collection<ChatId>)

}
