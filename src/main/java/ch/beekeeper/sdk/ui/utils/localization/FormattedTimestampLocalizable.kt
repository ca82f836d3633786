package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import java.util.Date

/**
 * A point in time, written relative to today in the given [format].
 */
data class FormattedTimestampLocalizable(
    private val timestamp: Date,
    private val format: TimestampFormatType = TimestampFormatType.LONG_DEFAULT
) : Localizable {

    override fun localize(context: Context): CharSequence =
        DateUtils.getFormattedTimestamp(context, timestamp, format)
}
