/*
 * Gives one vibration of a set length, and does nothing when the vibrator service or the vibrator
 * hardware is absent.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import javax.inject.Inject
import kotlin.time.Duration

class VibrationUtils @Inject constructor(private val context: Context) {

    /**
     * A single short buzz, used as haptic feedback.
     */
    fun vibrateOnce(duration: Duration) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // From API 26 the length goes into a one-shot effect at default strength, while older
        // versions take the bare length; fractions of a millisecond are dropped, so 2.7 ms buzzes
        // for 2 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration.inWholeMilliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(duration.inWholeMilliseconds)
        }
    }
}
