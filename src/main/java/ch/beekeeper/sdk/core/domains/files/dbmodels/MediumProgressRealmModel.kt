/*
 * Keeps a start time and an estimated finish time, and estimates progress as the elapsed share of
 * that span.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import io.realm.RealmObject
import java.util.Date
import kotlin.math.max
import kotlin.math.min

open class MediumProgressRealmModel : RealmObject() {
    companion object {
        private const val MAX_PERCENTAGE = 98
    }

    var started: Date = Date()
    var eta: Date = Date()

    /**
     * The result is clamped to 0..98, so it never reports completion. For example, started=0s,
     * eta=10s, now=5s gives 100*5000/10000 = 50. A zero span returns 98 directly, which avoids
     * dividing by zero.
     */
    fun calculateProgressPercentage(): Int {
        val now = Date()
        val totalDuration = eta.time - started.time
        if (totalDuration == 0L) return MAX_PERCENTAGE
        val elapsedTime = now.time - started.time
        val percentage = (100 * elapsedTime / totalDuration).toInt()

        return max(min(percentage, MAX_PERCENTAGE), 0)
    }
}
