/*
 * Forwards changes to a group chat's title, description and avatar to the repository as one
 * Completable.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import android.net.Uri
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

internal class EditGroupChatUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : CompletableParamsUseCase<EditGroupChatUseCase.Params>() {

    /**
     * Each editable field defaults to null, so callers can build Params with only the fields they
     * pass; what null means for each field is left to editGroupChat.
     */
    data class Params(
        val chatId: ChatId.GroupChatId,
        val title: String? = null,
        val description: String? = null,
        val avatar: Uri? = null
    )

    /**
     * Unlike the member use cases, no refresh of the group chat is chained after the edit.
     */
    override fun buildUseCase(params: Params): Completable =
        groupChatRepository.editGroupChat(params.chatId.groupChatId, params.title, params.description, params.avatar)
}
