/*
 * Formats the stored duration through DateUtils.formatDuration and ignores the context it is
 * given.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.DateUtils
import kotlin.time.Duration

/**
 * A running time such as "2:05".
 */
data class DurationLocalizable(private val duration: Duration) : Localizable {

    override fun localize(context: Context): CharSequence = DateUtils.formatDuration(duration)
}
