/*
 * Adds a user to a group chat with the MEMBER role and then refreshes that group chat, all as one
 * Completable.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

internal class AddChatMemberUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : CompletableParamsUseCase<AddChatMemberUseCase.Params>() {

    data class Params(
        val chatId: ChatId.GroupChatId,
        val userId: String
    )

    /**
     * The refresh is chained with andThen, so it starts only after the add completes; if the add
     * fails, the refresh never runs and that error reaches the subscriber.
     */
    override fun buildUseCase(params: Params): Completable =
        groupChatRepository.addGroupChatMember(params.chatId.groupChatId, params.userId, GroupChatMember.Role.MEMBER)
            .andThen(groupChatRepository.refreshGroupChat(params.chatId.groupChatId))
}
