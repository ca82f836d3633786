package ch.beekeeper.features.chat.usecases.unreadmarker

import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Moves a chat's stored unread marker to the given message when that is a step forward. While
 * the chat connection is down the server's marker cannot follow, so the local one stays as well.
 */
class UpdateUnreadMarkerUseCase @Inject constructor(
    private val xmppConnectionMonitor: XMPPConnectionMonitor,
    private val unreadMarkerRepository: UnreadMarkerRepository,
    private val checkIfCanUpdateUnreadMarkerUseCase: CheckIfCanUpdateUnreadMarkerUseCase
) : CompletableParamsUseCase<UpdateUnreadMarkerUseCase.Params>() {

    data class Params(val chatId: ChatId, val stanzaId: String)

    override fun buildUseCase(params: Params): Completable {
        if (!xmppConnectionMonitor.isConnected) return Completable.complete()
        return checkIfCanUpdateUnreadMarkerUseCase(
            CheckIfCanUpdateUnreadMarkerUseCase.Params(params.chatId, params.stanzaId)
        ).flatMapCompletable { canUpdate ->
            if (canUpdate) {
                unreadMarkerRepository.storeUnreadMarker(params.chatId, params.stanzaId)
            } else {
                Completable.complete()
            }
        }
    }
}
