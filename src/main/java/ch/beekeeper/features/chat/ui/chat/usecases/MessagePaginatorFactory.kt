/*
 * Creates MessagePaginator instances bound to the injected repository, so callers only supply the
 * chat, page size and direction.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import javax.inject.Inject

internal class MessagePaginatorFactory @Inject constructor(
    private val messageRepository: MessageRepository
) {

    fun createPaginator(chatId: ChatId, limit: Int, forward: Boolean): MessagePaginator =
        MessagePaginator(messageRepository, chatId, limit, forward)
}
