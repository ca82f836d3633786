/*
 * Produces a message link Uri from the chat id and stanza id, and only for group chats.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri

import ch.beekeeper.features.chat.routing.UrlRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import javax.inject.Inject

internal class CreateTaskLinkUseCase @Inject constructor() :
    ParamsUseCase<CreateTaskLinkUseCase.Params, Uri?>() {

    override fun buildUseCase(params: Params): Uri? {
        // The smart cast to GroupChatId lets chatMessageUrl accept the id. Every other ChatId gets
        // null, so callers must handle a missing link.
        return when (params.chatId) {
            is ChatId.GroupChatId -> UrlRepository.chatMessageUrl(params.chatId, params.stanzaId)
            else -> null
        }
    }

    data class Params(val chatId: ChatId, val stanzaId: String)
}
