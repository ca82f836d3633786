package ch.beekeeper.features.chat.ui.messageinfo.usecases

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

internal class HideEmptyTabUseCase @Inject constructor() : ParamsUseCase<HideEmptyTabUseCase.Params, Boolean>() {

    override fun buildUseCase(params: Params): Boolean {
        return if (params.hideReceipts) {
            false
        } else if (params.chatId is ChatId.UserChatId) {
            true
        } else {
            params.numberOfChatMembers <= MAX_GROUP_CHAT_SIZE_WITH_HIDDEN_EMPTY_TAB
        }
    }

    data class Params(val chatId: ChatId, val numberOfChatMembers: Int, val hideReceipts: Boolean = false)

    companion object {
        private const val MAX_GROUP_CHAT_SIZE_WITH_HIDDEN_EMPTY_TAB = 2
    }
}
