/*
 * Reports whether the inbox needs refreshing by asking InboxRepository.shouldUpdateInbox. The XMPP
 * connection monitor is not used here and is only handed to the UpdateIfNeededUseCase base class.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.sdk.ui.viewmodels.usecases.UpdateIfNeededUseCase

import io.reactivex.Single

import javax.inject.Inject

class UpdateInboxIfNeededUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    network: XMPPConnectionMonitor,
) : UpdateIfNeededUseCase<UpdateInboxIfNeededUseCase.Params>(network) {

    data class Params(
        val archive: Boolean,
    )

    /**
     * The archive flag is forwarded unchanged, so one repository check serves both the archive and
     * the regular inbox.
     */
    override fun shouldUpdate(params: Params): Single<Boolean> =
        inboxRepository.shouldUpdateInbox(params.archive)
}
