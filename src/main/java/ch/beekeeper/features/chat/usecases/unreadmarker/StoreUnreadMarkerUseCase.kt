package ch.beekeeper.features.chat.usecases.unreadmarker

import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Stores the last read message per chat as the chat server reported it. Markers read while the
 * chat connection was down may be outdated, so they are only stored while connected.
 */
class StoreUnreadMarkerUseCase @Inject constructor(
    private val xmppConnectionMonitor: XMPPConnectionMonitor,
    private val unreadMarkerRepository: UnreadMarkerRepository
) : CompletableParamsUseCase<StoreUnreadMarkerUseCase.Params>() {

    data class Params(val unreadMarkers: Map<ChatId, String?>)

    override fun buildUseCase(params: Params): Completable =
        if (params.unreadMarkers.isEmpty() || !xmppConnectionMonitor.isConnected) {
            Completable.complete()
        } else {
            unreadMarkerRepository.storeUnreadMarkers(params.unreadMarkers)
        }
}
