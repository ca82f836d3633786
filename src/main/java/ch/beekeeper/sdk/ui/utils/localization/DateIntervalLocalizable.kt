package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.DateUtils
import kotlin.time.Duration

/**
 * A time span in words, such as "12 hours" or "2 weeks".
 */
data class DateIntervalLocalizable(private val interval: Duration) : Localizable {

    override fun localize(context: Context): CharSequence = DateUtils.getFormattedInterval(context, interval)
}
