/*
 * Exposes the members of one group chat, looked up by its id, as a stream for the chat details
 * screen. The repository's member stream is converted with toObservableWithValue, so callers get
 * an ObservableWithValue instead of the repository's own stream type.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import javax.inject.Inject

class ObserveGroupChatMembersUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
) : ParamsUseCase<ObserveGroupChatMembersUseCase.Params, ObservableWithValue<List<GroupChatMemberRealmModel>>>() {

    /**
     * Only the plain groupChatId string reaches the repository.
     */
    override fun buildUseCase(params: Params): ObservableWithValue<List<GroupChatMemberRealmModel>> =
        groupChatRepository.getObservableGroupChatMembers(params.groupChatId).toObservableWithValue()

    data class Params(
        val groupChatId: String,
    )
}
