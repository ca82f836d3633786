/*
 * Hides wall-clock and boot-relative time behind an interface; time() derives epoch milliseconds
 * from date().
 */
package ch.beekeeper.sdk.core.utils

import android.os.SystemClock
import java.util.Date

interface Clock {
    fun date(): Date
    fun elapsedRealtime(): Long
    fun time(): Long = date().time

    object DefaultClock : Clock {
        override fun date(): Date = Date()
        override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    }
}
