/*
 * Pages through archived chats only by reusing the shared fetch logic with archive set to true, so
 * fetches and saves target the archive.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor
import javax.inject.Inject

class FetchArchiveUseCase @Inject constructor(
    inboxRepository: InboxRepository,
    saveInboxUseCase: SaveInboxUseCase,
    loadingInboxMonitor: LoadingInboxMonitor,
) : BaseFetchInboxUseCase(inboxRepository, saveInboxUseCase, loadingInboxMonitor, archive = true)
