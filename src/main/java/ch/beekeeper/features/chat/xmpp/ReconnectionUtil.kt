/*
 * Chooses a random reconnect delay in whole seconds, with a range that widens as attempts grow.
 */
package ch.beekeeper.features.chat.xmpp

import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object ReconnectionUtil {

    fun getDelay(attempts: Int): Duration {
        val lowerBound: Long
        val upperBound: Long
        when {
            attempts < 6 -> {
                lowerBound = 2L
                upperBound = 5L
            }
            attempts < 12 -> {
                lowerBound = 5L
                upperBound = 15L
            }
            else -> {
                lowerBound = 10L
                upperBound = 45L
            }
        }
        // The upper bound is exclusive, so 0–5 attempts give 2–4 s, 6–11 give 5–14 s and 12 or
        // more give 10–44 s.
        return Random.nextLong(lowerBound, upperBound).toDuration(DurationUnit.SECONDS)
    }
}
