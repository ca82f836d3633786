/*
 * Fetches one chat's messages page by page in a fixed direction, using a nullable String cursor as
 * the offset. The factory creates each instance with its chat, page size and direction.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.sdk.core.utils.ObservablePaginator
import ch.beekeeper.sdk.core.utils.Page
import io.reactivex.Single

internal class MessagePaginator(
    private val messageRepository: MessageRepository,
    private val chatId: ChatId,
    private val limit: Int,
    private val forward: Boolean
) : ObservablePaginator<Page<Message>, String?>(true) {

    /**
     * forward picks messages after the offset, otherwise messages before it. The limit is the page
     * size. A null offset is passed straight to the repository.
     */
    override fun fetchData(offset: String?): Single<Page<Message>> {
        return if (forward) {
            messageRepository.fetchMessagesFrom(chatId, limit, offset)
        } else {
            messageRepository.fetchMessagesBefore(chatId, limit, offset)
        }
    }

    // An unknown (null) value is treated as "there may be more".
    override fun hasMore(result: Page<Message>): Boolean = result.hasMore != false
}
