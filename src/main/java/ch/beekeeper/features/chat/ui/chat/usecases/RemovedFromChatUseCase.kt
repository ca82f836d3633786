/*
 * Produces a stream that emits Unit whenever a group chat stops being available to the current
 * user, through either removal or deletion.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class RemovedFromChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val preferences: UserPreferences,
) : ParamsUseCase<RemovedFromChatUseCase.Params, Observable<Unit>>() {

    private val currentUserId: String
        get() = preferences.getUserId()

    data class Params(
        val chatId: ChatId,
    )

    /**
     * One-to-one chats get an empty Observable that completes at once, because only group events
     * are watched. For group chats, every repository chat event is filtered and each match is
     * mapped to Unit.
     */
    override fun buildUseCase(params: Params): Observable<Unit> = when (params.chatId) {
        is ChatId.UserChatId -> Observable.empty()
        is ChatId.GroupChatId -> chatRepository
            .getChatEvents()
            .filter {
                // The user id is read again for each event, so the removal of another member from
                // the same chat is ignored.
                when (it) {
                    is ChatEvent.RemovedFromGroupChat -> it.chatId == params.chatId && it.userId == currentUserId
                    is ChatEvent.ChatDeleted -> it.chatId == params.chatId
                    else -> false
                }
            }.map {}
    }
}
