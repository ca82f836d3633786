package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.usecases.messages.StoreMessagesUseCase
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Prepares a chat before its messages are shown: while connected the unread marker is fetched from
 * the server first, then the stored marker decides where the chat opens. A failed fetch falls back
 * to the stored marker.
 */
class ChatBootstrappingUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val xmppConnectionMonitor: XMPPConnectionMonitor,
    private val schedulerProvider: SchedulerProvider,
    private val storeMessagesUseCase: StoreMessagesUseCase,
    private val loadingChatMonitor: LoadingChatMonitor,
    private val unreadMarkerRepository: UnreadMarkerRepository,
    private val fetchAndStoreUnreadMarkerUseCase: FetchAndStoreUnreadMarkerUseCase,
    private val getUnreadMarkerUseCase: GetUnreadMarkerUseCase,
) : SingleParamsUseCase<ChatBootstrappingUseCase.Params, ChatBootstrappingUseCase.OutputParams>() {

    data class Params(val chatId: ChatId)

    /**
     * initialStanzaId is the message the list opens at (the last read one); null opens at the
     * newest message.
     */
    data class OutputParams(
        val initialStanzaId: String?,
        val unreadMarker: UnreadMarkerRealmModel?,
    )

    override fun buildUseCase(params: Params): Single<OutputParams> {
        val fetchUnreadMarker = if (xmppConnectionMonitor.isConnected) {
            fetchAndStoreUnreadMarkerUseCase(FetchAndStoreUnreadMarkerUseCase.Params(params.chatId))
                .compose(loadingChatMonitor.loadingTransformer(params.chatId))
                .onErrorComplete()
        } else {
            Completable.complete()
        }

        // The latest page is fetched as well, so a chat whose messages were never synced opens with them.
        val fetchLatestMessages = if (xmppConnectionMonitor.isConnected) {
            messageRepository.fetchMessages(params.chatId, LATEST_MESSAGES_LIMIT)
                .flatMap { messageRepository.mergeOrReplaceMessages(params.chatId, it) }
                .ignoreElement()
                .compose(loadingChatMonitor.loadingTransformer(params.chatId))
                .onErrorComplete()
        } else {
            Completable.complete()
        }

        return fetchUnreadMarker
            .andThen(fetchLatestMessages)
            .andThen(getUnreadMarkerUseCase(GetUnreadMarkerUseCase.Params(params.chatId)))
            .map { unreadMarker ->
                OutputParams(
                    initialStanzaId = unreadMarker.value?.lastReadMessageStanzaId,
                    unreadMarker = unreadMarker.value,
                )
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
    }

    companion object {
        private const val LATEST_MESSAGES_LIMIT = 50
    }
}
