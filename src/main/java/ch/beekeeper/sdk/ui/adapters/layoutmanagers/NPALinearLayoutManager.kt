/*
 * Wraps LinearLayoutManager so that an IllegalStateException thrown while laying out or adding
 * children is passed to logException and swallowed instead of propagating. It also replaces the
 * default smooth scroll with a fixed-speed scroller whose deceleration is capped, and switches off
 * predictive item animations.
 */
package ch.beekeeper.sdk.ui.adapters.layoutmanagers

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.utils.extensions.logException
import kotlin.ranges.coerceAtMost
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * LayoutManager for RecyclerView that encapsulates `IllegalStateException` that
 * can be thrown from method onLayoutChildren() when it tries to add view to RecyclerView.
 */
open class NPALinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (exception: IllegalStateException) {
            logException(exception)
        }
    }

    override fun addView(child: View) {
        try {
            super.addView(child)
        } catch (exception: IllegalStateException) {
            logException(exception)
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // The result is milliseconds per pixel: 35 ms per inch divided by the screen's
                // dots per inch. For example, 35 / 420 dpi ≈ 0.083 ms per pixel, so a 1200 px
                // scroll takes about 100 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            override fun calculateTimeForDeceleration(dx: Int): Int {
                // Whatever deceleration time the base scroller computes is cut to at most 700 ms,
                // and shorter times pass through unchanged.
                return super.calculateTimeForDeceleration(dx).coerceAtMost(
                    MAX_DECELERATION_TIME.inWholeMilliseconds.toInt()
                )
            }

        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 35f
        internal val MAX_DECELERATION_TIME = 700.toDuration(DurationUnit.MILLISECONDS)
    }
}
