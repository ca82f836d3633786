package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Whether the chat's inbox item counts unread messages; a chat without an inbox item has none.
 */
class HasUnreadMessagesUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
) : ParamsUseCase<HasUnreadMessagesUseCase.Params, Observable<Boolean>>() {

    data class Params(val chatId: ChatId)

    override fun buildUseCase(params: Params): Observable<Boolean> {
        return inboxRepository.getObservableInboxItem(params.chatId)
            .map { (it?.unreadMessageCount ?: 0) > 0 }
            .distinctUntilChanged()
    }
}
