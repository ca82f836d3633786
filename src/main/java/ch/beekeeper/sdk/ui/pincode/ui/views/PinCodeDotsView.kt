/*
 * Lays out a horizontal row of DotViews and sets their filled and error flags. setDotCount must be
 * called first; until then fillDots and setErrorState have no dots to change.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of [DotView]s, one per pin code digit.
 */
class PinCodeDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dots = mutableListOf<DotView>()

    init {
        orientation = HORIZONTAL
    }

    fun setDotCount(count: Int) {
        removeAllViews()
        dots.clear()
        // Converts 16 dp to pixels, e.g. 32 px at density 2; each side gets half that as margin,
        // so neighbouring dots sit one dot width apart.
        val size = (DOT_SIZE_DP * resources.displayMetrics.density).toInt()
        repeat(count) {
            val dot = DotView(context)
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
            dots.add(dot)
        }
    }

    /**
     * Fills the first [filledDots] dots and clears the error state.
     */
    fun fillDots(filledDots: Int) {
        dots.forEachIndexed { index, dot ->
            dot.hasError = false
            dot.isFilled = index < filledDots
        }
    }

    /**
     * Every dot turns red and filled until the next fillDots call clears it.
     */
    fun setErrorState() {
        dots.forEach { it.hasError = true }
    }

    private companion object {
        const val DOT_SIZE_DP = 16
    }
}
