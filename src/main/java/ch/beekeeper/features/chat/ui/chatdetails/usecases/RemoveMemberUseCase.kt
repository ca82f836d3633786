/*
 * Removes a member from a group chat and picks the follow-up step by who is removed. Leaving the
 * chat oneself drops the chat from the cache, while removing someone else refreshes the chat. Both
 * steps are chained with andThen, so the follow-up starts only after the removal completes.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class RemoveMemberUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val preferences: UserPreferences,
) : CompletableParamsUseCase<RemoveMemberUseCase.Params>() {

    /**
     * Called while the Completable is built, so the id in preferences at that time is the one
     * removed.
     */
    private fun getCurrentUserId() = preferences.userId

    override fun buildUseCase(params: Params): Completable {
        // Params is sealed, so this when needs no else branch. If removal fails, andThen skips the
        // follow-up and the error reaches the subscriber.
        return when (params) {
            is Params.CurrentUser -> groupChatRepository.removeGroupChatMember(
                groupChatId = params.chatId.groupChatId,
                userId = getCurrentUserId(),
            ).andThen(
                groupChatRepository.removeGroupChatFromCache(params.chatId.groupChatId),
            )

            is Params.OtherUser -> groupChatRepository.removeGroupChatMember(
                groupChatId = params.chatId.groupChatId,
                userId = params.userId,
            ).andThen(
                groupChatRepository.refreshGroupChat(params.chatId.groupChatId),
            )
        }
    }

    /**
     * CurrentUser carries no user id because that id comes from UserPreferences.
     */
    sealed class Params {
        abstract val chatId: ChatId.GroupChatId

        data class CurrentUser(
            override val chatId: ChatId.GroupChatId,
        ) : Params()

        data class OtherUser(
            override val chatId: ChatId.GroupChatId,
            val userId: String,
        ) : Params()
    }
}
