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
 * Makes this view, sized by percent in its ConstraintLayout parent, take [fraction] of the
 * parent's width.
 */
fun View.setPercentWidth(fraction: Float) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.matchConstraintPercentWidth = fraction
    layoutParams = params
}
