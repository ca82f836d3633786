/*
 * Turns the repository's inbox items into a sync limit inside a Single: the default of 25, or the
 * item count held between 25 and 200 when even the oldest item is not outdated by the three-minute
 * window.
 */
package ch.beekeeper.features.chat.workers.sync.usecases

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase

import io.reactivex.Single

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DetermineInboxLimitUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val clock: Clock,
) : UseCase<Single<Int>>() {

    companion object {
        private const val DEFAULT_LIMIT = 25
        private const val MAX_LIMIT = 200
        private val RECENT_MAX_AGE = 3.toDuration(DurationUnit.MINUTES)
    }

    override fun buildUseCase(): Single<Int> =
        inboxRepository.getInboxItems(false)
            .map(::determineInboxLimit)

    // Uses the default limit unless every inbox item was updated recently.
    private fun determineInboxLimit(inboxItems: List<InboxItemRealmModel>): Int {
        // Null only for an empty list; the item with the smallest updated value is the one tested
        // against the window.
        val oldestInboxItem = inboxItems.minByOrNull { inboxItem -> inboxItem.updated }

        return if (oldestInboxItem == null || oldestInboxItem.isOutdated(RECENT_MAX_AGE, clock)) {
            DEFAULT_LIMIT
        } else {
            // For example, 10 items give max(10, 25) = 25 and 300 items give min(300, 200) = 200.
            min(max(inboxItems.size, DEFAULT_LIMIT), MAX_LIMIT)
        }
    }
}
