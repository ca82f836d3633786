/*
 * Refreshes a group chat from the repository, and when the refresh fails, falls back to reading
 * the existing group chat so the call can still complete.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

internal class FetchGroupChatUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : CompletableParamsUseCase<FetchGroupChatUseCase.Params>() {

    data class Params(
        val chatId: ChatId.GroupChatId
    )

    override fun buildUseCase(params: Params): Completable =
        groupChatRepository.refreshGroupChat(params.chatId.groupChatId)
            .onErrorResumeNext { error ->
                // if refreshing fails, fall back to the existing group chat; if that fails too, report the original error
                groupChatRepository.getGroupChat(params.chatId.groupChatId)
                    .ignoreElement()
                    .onErrorResumeNext { Completable.error(error) }
            }
}
