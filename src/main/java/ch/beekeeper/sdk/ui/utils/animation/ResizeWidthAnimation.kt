/*
 * A view animation that sets the width in the layout params on each frame, moving from the width
 * read at construction to a target.
 */
package ch.beekeeper.sdk.ui.utils.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates the width of [view] from its current width to [targetWidth] pixels.
 */
class ResizeWidthAnimation(
    private val view: View,
    private val targetWidth: Int
) : Animation() {

    private val startWidth = view.width

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Width grows linearly with interpolated time: from 100 to 300, at 0.5 the width is 200.
        view.layoutParams.width = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
