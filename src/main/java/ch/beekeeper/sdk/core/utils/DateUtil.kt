/*
 * Formats and parses second-precision UTC timestamps in the "yyyy-MM-dd'T'HH:mm:ss" pattern. Each
 * thread gets its own lazily created SimpleDateFormat through a ThreadLocal, because that class
 * keeps mutable parsing state.
 */
package ch.beekeeper.sdk.core.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    private const val TIMEZONE = "UTC"
    private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    private val DATE_FORMAT = ThreadLocal<SimpleDateFormat>()

    private val dateFormat: DateFormat
        get() {
            var simpleDateFormat = DATE_FORMAT.get()

            if (simpleDateFormat == null) {
                simpleDateFormat = SimpleDateFormat(FORMAT, Locale.ENGLISH)
                simpleDateFormat!!.timeZone = TimeZone.getTimeZone(TIMEZONE)
                DATE_FORMAT.set(simpleDateFormat)
            }

            return simpleDateFormat
        }

    /**
     * Null becomes an empty string; the epoch formats as "1970-01-01T00:00:00".
     */
    fun formatDate(date: Date?): String {
        return date?.let { dateFormat.format(it) } ?: ""
    }

    /**
     * Returns null when the start of the text does not parse. Trailing text after the seconds,
     * such as fractions or a "Z", is ignored.
     */
    fun parseDate(dateString: String): Date? {
        try {
            return dateFormat.parse(dateString)
        } catch (e: ParseException) {
            return null
        }
    }
}
