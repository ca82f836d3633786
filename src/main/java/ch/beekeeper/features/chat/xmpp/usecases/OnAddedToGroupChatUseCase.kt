/*
 * Fetches and stores the group chat first, then its unread marker. A failed marker fetch is
 * swallowed so the join still completes. A failed chat fetch fails the whole Completable and skips
 * the marker.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Loads a group chat the user was just added to; its unread marker is fetched as well when
 * possible.
 */
class OnAddedToGroupChatUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val fetchAndStoreUnreadMarkerUseCase: FetchAndStoreUnreadMarkerUseCase
) : CompletableParamsUseCase<OnAddedToGroupChatUseCase.Params>() {

    data class Params(val chatId: ChatId.GroupChatId)

    /**
     * The marker step is subscribed only after the chat has been stored.
     */
    override fun buildUseCase(params: Params): Completable =
        groupChatRepository.fetchAndStoreGroupChat(params.chatId.groupChatId)
            .andThen(
                fetchAndStoreUnreadMarkerUseCase(FetchAndStoreUnreadMarkerUseCase.Params(params.chatId))
                    .onErrorComplete()
            )
}
