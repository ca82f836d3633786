package ch.beekeeper.sdk.ui.utils.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * The margin this view keeps on [side] (a ConstraintSet side) while the view it is constrained to
 * is gone.
 */
fun View.setGoneMargin(side: Int, margin: Int) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    when (side) {
        ConstraintSet.START, ConstraintSet.LEFT -> params.goneStartMargin = margin
        ConstraintSet.END, ConstraintSet.RIGHT -> params.goneEndMargin = margin
        ConstraintSet.TOP -> params.goneTopMargin = margin
        ConstraintSet.BOTTOM -> params.goneBottomMargin = margin
    }
    layoutParams = params
}

/**
 * Lets the children of this layout that are sized by percent take [fraction] of its width.
 */
fun ConstraintLayout.setPercentWidth(fraction: Float) {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        val params = child.layoutParams as? ConstraintLayout.LayoutParams ?: continue
        if (params.matchConstraintDefaultWidth == ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT) {
            params.matchConstraintPercentWidth = fraction
            child.layoutParams = params
        }
    }
}
