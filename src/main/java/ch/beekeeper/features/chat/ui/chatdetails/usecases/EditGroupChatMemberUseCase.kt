/*
 * Changes a group chat member's role between ADMIN and MEMBER, then refreshes the group chat, as
 * one Completable.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

internal class EditGroupChatMemberUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : CompletableParamsUseCase<EditGroupChatMemberUseCase.Params>() {

    data class Params(
        val chatId: ChatId.GroupChatId,
        val userId: String,
        /**
         * mark user as admin of the group
         */
        val grantAdmin: Boolean
    )

    /**
     * grantAdmin picks the role: true sends ADMIN, false sends MEMBER, so calling with false on an
     * existing admin demotes them. The refresh runs only after the update completes; if the update
     * fails, it is skipped.
     */
    override fun buildUseCase(params: Params): Completable =
        groupChatRepository.updateGroupChatMember(
            params.chatId.groupChatId,
            params.userId,
            if (params.grantAdmin) GroupChatMember.Role.ADMIN else GroupChatMember.Role.MEMBER
        )
            .andThen(groupChatRepository.refreshGroupChat(params.chatId.groupChatId))
}
