/*
 * Supplies inbox pages keyed by date. fetchData asks the repository for items before the given
 * date, and nextOffset takes the next cursor from the oldest stored item. onResult saves each
 * page, replacing stored items for the first page and appending after that.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date

class InboxPaginator(
    private val inboxRepository: InboxRepository,
    private val saveInboxUseCase: SaveInboxUseCase,
    private val archive: Boolean,
    private val limit: Int
) : Paginator<List<InboxItem>, Date>() {

    override fun fetchData(offset: Date?): Single<List<InboxItem>> =
        inboxRepository.fetchInbox(archive = archive, limit = limit, before = offset)

    /**
     * A page shorter than limit ends paging; for example, with a limit of 30, a page of 12 items
     * returns false.
     */
    override fun hasMore(result: List<InboxItem>): Boolean = result.size >= limit

    override fun nextOffset(): Maybe<Date> =
        inboxRepository.getOldestInboxItem(archive = archive)
            .map { it.updated }
            .toMaybe()
            .onErrorComplete()

    override fun onResult(offset: Date?, result: List<InboxItem>): Completable =
        saveInboxUseCase(
            SaveInboxUseCase.Params(
                items = result,
                archive = archive,
                mode = if (offset == null) SaveInboxUseCase.Mode.REPLACE else SaveInboxUseCase.Mode.APPEND
            )
        )
}
