package ch.beekeeper.sdk.core.utils.extensions

import java.util.Calendar
import java.util.Date
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Returns the actual "now" - date plus the value of this [Duration]
 */
fun Duration.toDateFromNow(): Date {
    val calendar = Calendar.getInstance()
    // A negative duration moves the date into the past.
    calendar.timeInMillis += inWholeMilliseconds
    return calendar.time
}

/**
 * Difference between two [Date]
 */
infix fun Date.until(date: Date): Duration {
    // Positive when the argument is later than the receiver, negative when it is earlier.
    val diffInMilliseconds = date.time - time
    return diffInMilliseconds.toDuration(DurationUnit.MILLISECONDS)
}

operator fun Date.minus(duration: Duration): Date {
    return Date(time - duration.inWholeMilliseconds)
}
