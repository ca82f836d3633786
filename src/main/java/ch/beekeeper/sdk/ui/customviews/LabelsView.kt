/*
 * Plays a short attention animation on one label of a flow layout: the label's text view shrinks
 * from 105% back to normal size while the stroke of its rounded background fades from the warning
 * color to the regular label background color. Callers pick a label by child index, and the
 * private overload finds the inner text view and its drawable layers, silently doing nothing when
 * that structure is missing.
 */
package ch.beekeeper.sdk.ui.customviews

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen

class LabelsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    /**
     * Stroke start color and stroke width are resolved once, lazily, and reused by every
     * highlight.
     */
    private val errorColor by lazy { context.color(R.color.action_warning) }
    private val strokeWidth by lazy { dimen(R.dimen.material_std_dim_2dp) }

    companion object {
        fun getTextViewFromLabel(label: View): TextView? {
            return label.findViewById(R.id.label_text) as? TextView
        }
    }

    fun highlightLabel(index: Int) {
        val label = getChildAt(index)

        // An index past the last child yields null, and the trailing tail view is not a label, so
        // neither is animated.
        if (label == null || label == tailView) return

        highlightLabel(label)
    }

    private fun highlightLabel(label: View) {
        val labelTextView = getTextViewFromLabel(label) ?: return

        val labelBackground = labelTextView.background
        val layeredDrawable = if (labelBackground is RippleDrawable) labelBackground else null
        // Only a ripple background whose first layer is a gradient shape can be recolored; any
        // other background leaves the label untouched.
        val backgroundDrawable = layeredDrawable?.getDrawable(0) as? GradientDrawable

        if (backgroundDrawable == null) return

        val targetColor = context.color(R.color.label_background)

        val animationLength = 750L // ms
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), errorColor, targetColor).apply {
            duration = animationLength
            addUpdateListener { valueAnimator ->
                backgroundDrawable.setStroke(strokeWidth, valueAnimator.animatedValue as Int)
                layeredDrawable?.setDrawableByLayerId(0, backgroundDrawable)
            }
        }

        val bubbleScaleX = ObjectAnimator.ofFloat(labelTextView, "scaleX", 1.05f, 1f)
        val bubbleScaleY = ObjectAnimator.ofFloat(labelTextView, "scaleY", 1.05f, 1f)

        // 750 * 2 / 3 in integer math is 500 ms, so the scale bounce ends before the 750 ms color
        // fade.
        bubbleScaleX.duration = animationLength * 2 / 3
        bubbleScaleY.duration = animationLength * 2 / 3

        val animatorSet = AnimatorSet()
        // Grouping the animators starts all three at the same moment.
        animatorSet.play(colorAnimation).with(bubbleScaleX).with(bubbleScaleY)

        animatorSet.start()
    }
}
