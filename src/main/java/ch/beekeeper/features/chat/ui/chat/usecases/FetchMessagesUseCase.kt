/*
 * Fetches chat messages once the XMPP connection is available. Without an anchor stanza id it asks
 * the repository for the latest messages up to the limit; with one it loads the messages before
 * and from that id in parallel and joins them, older first. A connection wait that times out is
 * turned into an XMPPException, while other errors pass through.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class FetchMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val xmppConnectionMonitor: XMPPConnectionMonitor,
    private val schedulerProvider: SchedulerProvider
) : ParamsUseCase<FetchMessagesUseCase.Params, Single<List<Message>>>() {

    override fun buildUseCase(params: Params): Single<List<Message>> {
        // The fetch starts only after the connection wait completes, and a failed wait skips the
        // fetch.
        return waitForConnection()
            .andThen(fetchMessages(params))
    }

    private fun fetchMessages(params: Params): Single<List<Message>> {
        return if (params.initialMessageStanzaId != null) {
            fetchMessagesAroundStanzaId(params.chatId, params.limit, params.initialMessageStanzaId)
        } else {
            messageRepository.fetchMessages(params.chatId, params.limit)
        }
    }

    /**
     * Both sides use the same limit, so up to twice the limit can be returned; with a limit of 20
     * the result can hold up to 40 messages. If either side fails, the zipped Single fails.
     */
    private fun fetchMessagesAroundStanzaId(
        chatId: ChatId,
        limit: Int,
        initialMessageStanzaId: String,
    ): Single<List<Message>> =
        Single.zip(
            fetchMessagesBefore(chatId, limit, initialMessageStanzaId),
            fetchMessagesFrom(chatId, limit, initialMessageStanzaId),
        ) { olderMessages, newerMessages ->
            olderMessages + newerMessages
        }

    /**
     * Only the page's data list is kept, and its paging details are dropped.
     */
    private fun fetchMessagesBefore(
        chatId: ChatId,
        limit: Int,
        beforeMessageStanzaId: String,
    ): Single<List<Message>> =
        messageRepository.fetchMessagesBefore(chatId, limit, beforeMessageStanzaId)
            .map(Page<Message>::data)

    private fun fetchMessagesFrom(
        chatId: ChatId,
        limit: Int,
        fromMessageStanzaId: String,
    ): Single<List<Message>> =
        messageRepository.fetchMessagesFrom(chatId, limit, fromMessageStanzaId)
            .map(Page<Message>::data)

    /**
     * Only a TimeoutException is replaced; other errors from the wait pass through unchanged.
     */
    private fun waitForConnection() =
        xmppConnectionMonitor.waitForConnection(schedulerProvider.io())
            .onSpecificErrorResumeNext(
                TimeoutException::class.java
            ) {
                Completable.error(XMPPException("Failed to fetch messages, not connected to XMPP channel"))
            }

    /**
     * When initialMessageStanzaId is set, the limit applies to each direction around it rather
     * than to the whole result.
     */
    data class Params(
        val chatId: ChatId,
        val limit: Int,
        val initialMessageStanzaId: String?
    )
}
