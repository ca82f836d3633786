/*
 * Streams the stored model of one group chat from the repository for the chat details screen.
 * Callers pass a typed group chat id, and only its plain groupChatId string is handed on.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Observable

import javax.inject.Inject

class ObserveGroupChatUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
) : ParamsUseCase<ObserveGroupChatUseCase.Params, Observable<GroupChatRealmModel>>() {

    /**
     * No operators are added, so errors and completion come straight from the repository's
     * Observable.
     */
    override fun buildUseCase(params: Params): Observable<GroupChatRealmModel> =
        groupChatRepository.getObservableGroupChat(params.chatId.groupChatId)

    data class Params(
        val chatId: ChatId.GroupChatId,
    )
}
