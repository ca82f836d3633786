/*
 * Pages through the non-archived inbox by reusing the shared fetch logic with archive set to
 * false, so saved items are regular inbox entries.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor
import javax.inject.Inject

class FetchInboxUseCase @Inject constructor(
    inboxRepository: InboxRepository,
    saveInboxUseCase: SaveInboxUseCase,
    loadingInboxMonitor: LoadingInboxMonitor,
) : BaseFetchInboxUseCase(inboxRepository, saveInboxUseCase, loadingInboxMonitor, archive = false)
