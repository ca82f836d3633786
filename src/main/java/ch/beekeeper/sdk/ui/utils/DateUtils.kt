/*
 * Turns dates, intervals and durations into display strings. Timestamps and dates first sort the
 * date relative to the device's current day (tomorrow, today, yesterday, further past or future).
 * They then show a relative label or a locale-formatted date, and optionally the time, depending
 * on the format type. Intervals are rounded to the largest fitting unit and rendered through
 * plural resources, while durations use a clock-style pattern.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import org.apache.commons.lang3.time.DurationFormatUtils

object DateUtils {

    /**
     * The offsets are ordered so that the range check YESTERDAY..TOMORROW covers exactly the three
     * named days and nothing further out.
     */
    private const val FURTHER_IN_THE_PAST = -2
    private const val YESTERDAY = -1
    private const val TODAY = 0
    private const val TOMORROW = 1
    private const val FURTHER_IN_THE_FUTURE = 2

    /**
     * Units have fixed lengths: a year is 365 days (3.1536E10 = 365 × 8.64E7), with no leap-year
     * or daylight-saving adjustment. Floats keep the fraction so each division can be rounded
     * rather than truncated.
     */
    private const val MILLIS_IN_YEAR = 3.1536E10f
    private const val MILLIS_IN_WEEK = 6.048E8f
    private const val MILLIS_IN_DAY = 8.64E7f
    private const val MILLIS_IN_HOUR = 3.6E6f
    private const val MILLIS_IN_MINUTE = 60000.0f
    private const val MILLIS_IN_SECOND = 1000.0f

    fun getFormattedTimestamp(context: Context, date: Date, format: TimestampFormatType = TimestampFormatType.LONG_DEFAULT): String {
        return getFormattedTimestamp(context, date, format, true)
    }

    /**
     * Both strings are built up front even when only one is shown. For example, with LONG_DEFAULT
     * a date two days ago gives only the locale date, while yesterday gives "Yesterday" joined
     * with the time through label_date_time. With SHORT_DEFAULT a date today gives only the time.
     */
    private fun getFormattedTimestamp(context: Context, date: Date, formatType: TimestampFormatType, withTimezone: Boolean): String {
        var formattedDate = getFormattedDate(context, date, withTimezone)
        val formattedTime = getFormattedTime(context, date, withTimezone)

        var showDate = true
        var showTime = false
        val dateOffsetType = getDateOffsetType(date)

        when (formatType) {
            TimestampFormatType.LONG_DEFAULT   -> showTime = dateOffsetType in YESTERDAY..TOMORROW
            TimestampFormatType.SHORT_DEFAULT  -> {
                showDate = dateOffsetType != TODAY
                showTime = dateOffsetType == TODAY
            }

            TimestampFormatType.SHORT_ALWAYS_SHOW_TIME -> {
                showDate = dateOffsetType != TODAY
                showTime = true
            }
        }
        // Showing the date alone keeps formattedDate as it is. SHORT_DEFAULT always sets exactly
        // one of the two flags.
        if (showDate && showTime) {
            formattedDate = getDateAndTimeLabel(context, formattedDate, formattedTime)
        } else if (showTime) {
            formattedDate = formattedTime
        }
        return formattedDate
    }

    private fun getDateAndTimeLabel(context: Context, formattedDate: String, formattedTime: String): String {
        return StringFormatter.format(context.getString(ch.beekeeper.sdk.ui.R.string.label_date_time), formattedDate, formattedTime).toString()
    }

    /**
     * The calendar starts at now and moves to tomorrow, back to today, then to yesterday, and
     * isSameDay compares calendar days. At the end the calendar holds yesterday at the current
     * clock time, so any unmatched date before it is further in the past. Every other unmatched
     * date, from the day after tomorrow onward, counts as further in the future.
     */
    private fun getDateOffsetType(date: Date): Int {
        val calendar = Calendar.getInstance()

        calendar.add(Calendar.DAY_OF_MONTH, 1)
        if (org.apache.commons.lang3.time.DateUtils.isSameDay(date, calendar.time)) {
            return TOMORROW
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        if (org.apache.commons.lang3.time.DateUtils.isSameDay(date, calendar.time)) {
            return TODAY
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return if (org.apache.commons.lang3.time.DateUtils.isSameDay(date, calendar.time)) {
            YESTERDAY
        } else if (date.before(calendar.time)) {
            FURTHER_IN_THE_PAST
        } else {
            FURTHER_IN_THE_FUTURE
        }
    }

    fun getFormattedDate(context: Context, date: Date): String {
        return getFormattedDate(context, date, true)
    }

    /**
     * Formats the date in UTC, independent of the device timezone.
     */
    fun getTimezoneIndependentFormattedDate(context: Context, date: Date): String {
        return getFormattedDate(context, date, false)
    }

    /**
     * The relative-day check always uses the device timezone; only the fallback locale formatter
     * switches to UTC.
     */
    private fun getFormattedDate(context: Context, date: Date, withTimezone: Boolean): String {
        return when (getDateOffsetType(date)) {
            YESTERDAY -> context.getString(ch.beekeeper.sdk.ui.R.string.label_yesterday)
            TODAY     -> context.getString(ch.beekeeper.sdk.ui.R.string.label_today)
            TOMORROW  -> context.getString(ch.beekeeper.sdk.ui.R.string.label_tomorrow)
            else   -> {
                val dateFormat = android.text.format.DateFormat.getDateFormat(context)
                if (!withTimezone) {
                    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                }
                dateFormat.format(date)
            }
        }
    }

    fun getFormattedTime(context: Context, date: Date, withTimezone: Boolean = true): String {
        val dateFormat = android.text.format.DateFormat.getTimeFormat(context)
        if (!withTimezone) {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        return dateFormat.format(date)
    }

    /**
     * Negative intervals are clamped to zero. Each unit is rounded on its own and the checks run
     * from largest to smallest, so the first match wins. For example, 3.5 days gives 0.5 weeks,
     * which rounds to 1 and shows "1 week". 90 minutes rounds to 2 hours, and 55 minutes shows "1
     * hour" through the minutes > 50 branch.
     */
    fun getFormattedInterval(context: Context, interval: Duration): CharSequence {
        val milliseconds = maxOf(interval.inWholeMilliseconds, 0).toFloat()
        val years = (milliseconds / MILLIS_IN_YEAR).roundToInt()
        val weeks = (milliseconds / MILLIS_IN_WEEK).roundToInt()
        val days = (milliseconds / MILLIS_IN_DAY).roundToInt()
        val hours = (milliseconds / MILLIS_IN_HOUR).roundToInt()
        val minutes = (milliseconds / MILLIS_IN_MINUTE).roundToInt()
        val seconds = (milliseconds / MILLIS_IN_SECOND).roundToInt()
        return when {
            // The years count is rounded separately, so 40 weeks (about 0.77 of a year) shows as 1
            // year.
            weeks >= 40 -> QuantityStrings.get(context, ch.beekeeper.sdk.ui.R.plurals.label_years, years)
            weeks >= 1 -> QuantityStrings.get(context, ch.beekeeper.sdk.ui.R.plurals.label_weeks, weeks)
            days >= 2 -> QuantityStrings.get(context, ch.beekeeper.sdk.ui.R.plurals.label_days, days)
            hours > 1 -> QuantityStrings.get(context, ch.beekeeper.sdk.ui.R.plurals.label_hours, hours)
            minutes > 50 -> QuantityStrings.get(context, ch.beekeeper.sdk.ui.R.plurals.label_hours, 1)
            minutes > 1 -> QuantityStrings.get(context, ch.beekeeper.sdk.ui.R.plurals.label_minutes, minutes)
            seconds > 50 -> QuantityStrings.get(context, ch.beekeeper.sdk.ui.R.plurals.label_minutes, 1)
            else -> QuantityStrings.get(context, ch.beekeeper.sdk.ui.R.plurals.label_seconds, seconds)
        }
    }

    /**
     * Durations of one hour or more show hours, for example 3,725,000 ms gives "1:02:05". Shorter
     * durations give minutes and seconds, for example 65,000 ms gives "1:05".
     */
    fun formatDuration(duration: Duration): String {
        val durationMillis = duration.inWholeMilliseconds
        val format = if (durationMillis >= 1.hours.inWholeMilliseconds) "H:mm:ss" else "m:ss"
        return DurationFormatUtils.formatDuration(durationMillis, format, true)
    }

    /**
     * Checks whether two dates are within the given [timeInterval].
     *
     * @param timeInterval The time interval to check within.
     * @return `true` if the two dates are within the given duration, `false` otherwise.
     */
    fun isWithinSameTimeInterval(date1: Date, date2: Date, timeInterval: Duration): Boolean {
        // The boundary is inclusive, and the order of the two dates does not matter because of
        // abs.
        return abs(date1.time - date2.time) <= timeInterval.inWholeMilliseconds
    }
}
