package ch.beekeeper.sdk.core.database.model

import ch.beekeeper.sdk.core.utils.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

/**
 * A cached model that knows when it was stored ([cacheTimestamp], epoch milliseconds) and how long
 * it stays fresh.
 */
interface Updatable {

    var cacheTimestamp: Long

    val maxCacheAge: Duration
        get() = 5.minutes

    /**
     * True once the object is older than [maxAge], or than [maxCacheAge] when none is given.
     */
    fun isOutdated(maxAge: Duration? = null, clock: Clock = Clock.DefaultClock): Boolean =
        (clock.time() - cacheTimestamp).milliseconds > (maxAge ?: maxCacheAge)

    /**
     * Makes the object count as outdated, so that it is fetched again.
     */
    fun invalidateCacheTimestamp() {
        cacheTimestamp = 0
    }
}
