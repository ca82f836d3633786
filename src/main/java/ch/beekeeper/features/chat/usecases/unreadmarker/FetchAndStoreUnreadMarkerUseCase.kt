package ch.beekeeper.features.chat.usecases.unreadmarker

import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Fetches a chat's unread marker from the chat server (waiting briefly for the connection) and
 * stores it.
 */
class FetchAndStoreUnreadMarkerUseCase @Inject constructor(
    private val unreadMarkerRepository: UnreadMarkerRepository,
    private val storeUnreadMarkerUseCase: StoreUnreadMarkerUseCase,
    private val xmppConnectionMonitor: XMPPConnectionMonitor,
    private val schedulerProvider: SchedulerProvider
) : CompletableParamsUseCase<FetchAndStoreUnreadMarkerUseCase.Params>() {

    data class Params(val chatId: ChatId)

    override fun buildUseCase(params: Params): Completable =
        xmppConnectionMonitor.waitForConnection(schedulerProvider.computation())
            .andThen(unreadMarkerRepository.fetchUnreadMarker(params.chatId))
            .flatMapCompletable { unreadMarker ->
                storeUnreadMarkerUseCase(StoreUnreadMarkerUseCase.Params(mapOf(params.chatId to unreadMarker.id)))
            }
}
