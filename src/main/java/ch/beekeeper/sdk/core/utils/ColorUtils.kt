/*
 * Darkens colors through HSL lightness, replaces alpha and inverts RGB channels on ARGB color
 * ints.
 */
package ch.beekeeper.sdk.core.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils.HSLToColor
import androidx.core.graphics.ColorUtils.colorToHSL
import kotlin.math.max
import kotlin.math.roundToInt

object ColorUtils {
    /**
     * Lightness is scaled by (1 - factor): 0.2 turns L 0.5 into 0.4. Any factor above 1 clamps to
     * 0, which gives black.
     */
    fun darken(@ColorInt color: Int, factor: Float): Int {
        require(factor >= 0) { "The factor argument must be greater than 0" }
        val hsl = FloatArray(3)
        colorToHSL(color, hsl)
        hsl[2] = max(hsl[2] * (1 - factor), 0f)
        return HSLToColor(hsl)
    }

    /**
     * The alpha is replaced, not multiplied, so the original alpha is dropped; a factor of 0.2
     * gives alpha 51.
     */
    fun adjustAlpha(@ColorInt color: Int, factor: Float): Int =
        Color.argb((factor * 255.0f).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))

    /**
     * Flips the RGB bits and keeps alpha, so opaque white becomes opaque black.
     */
    fun invertContrastColor(@ColorInt color: Int): Int = color xor 0x00FFFFFF

    val transparentStatusBarColor: Int = adjustAlpha(Color.BLACK, 0.2f)
}
