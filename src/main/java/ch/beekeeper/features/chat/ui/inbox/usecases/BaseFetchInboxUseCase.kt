/*
 * Shared base for paging through the chat inbox. Each subclass fixes the archive flag, and the
 * paginator built here fetches thirty items at a time. The loading monitor's transformer wraps
 * each run.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor
import ch.beekeeper.sdk.ui.viewmodels.usecases.BasePaginatorUseCase
import io.reactivex.Completable

abstract class BaseFetchInboxUseCase(
    private val inboxRepository: InboxRepository,
    private val saveInboxUseCase: SaveInboxUseCase,
    private val loadingInboxMonitor: LoadingInboxMonitor,
    private val archive: Boolean,
) : BasePaginatorUseCase<InboxPaginator>() {

    /**
     * The Completable from the superclass is passed through the monitor's loadingTransformer, so
     * every fetch run goes through the monitor.
     */
    override fun buildUseCase(): Completable = super.buildUseCase().compose(loadingInboxMonitor.loadingTransformer())

    override fun createPaginator(): InboxPaginator =
        InboxPaginator(inboxRepository, saveInboxUseCase, archive, LIMIT)

    companion object {
        // Page size: InboxPaginator treats a page with this many items or more as a sign that more
        // pages exist.
        private const val LIMIT = 30
    }
}
