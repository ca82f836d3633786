/*
 * Loads the next page of members for a group chat, keeping one paginator per chat so repeated
 * calls continue paging instead of starting over. Each call looks up or creates the chat's
 * paginator and asks it for more.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

internal class FetchGroupChatMembersUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : ParamsUseCase<FetchGroupChatMembersUseCase.Params, Completable>() {
    data class Params(
        val chatId: ChatId.GroupChatId
    )

    /**
     * Paginators live in this instance and entries are never removed, so paging state lasts as
     * long as the use case object.
     */
    private var paginators = mutableMapOf<ChatId, GroupChatMemberPaginator>()

    override fun buildUseCase(params: Params): Completable =
        getOrCreatePaginator(params.chatId).fetchMore() ?: Completable.complete()

    private fun getOrCreatePaginator(chatId: ChatId.GroupChatId): GroupChatMemberPaginator =
        paginators.getOrPut(chatId) { createPaginator(chatId) }

    private fun createPaginator(chatId: ChatId.GroupChatId) = GroupChatMemberPaginator(
        groupChatRepository = groupChatRepository,
        chatId = chatId
    )
}
