/*
 * Show, hide and resize animations for views. Fades run either as view animations or through the
 * view's property animator, and vertical expand and collapse go through the shared resize step,
 * which writes the height into the layout params on every frame. Both resize paths put the height
 * back to WRAP_CONTENT when they end, so the view sizes itself again afterwards; collapse also
 * hides the view and restores its alpha to 1 for the next show.
 */
package ch.beekeeper.sdk.ui.utils.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.visible
import android.view.animation.AnimationUtils as AndroidAnimationUtils
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

object AnimationUtils {

    /**
     * Length of a resize at speedFactor 1; resize divides it by the factor, so a factor of 2 gives
     * 150 ms and 0.5 gives 600 ms.
     */
    private const val BASE_RESIZE_DURATION_MS = 300L

    /**
     * For content that should appear almost at once, e.g. a loaded web page.
     */
    val QUICK_FADE_DURATION: Duration = 150.milliseconds

    /**
     * Shows the view and fades it in over [duration].
     */
    fun View.fadeIn(duration: Duration) {
        // Alpha is zeroed before the view is shown, so it never flashes at full opacity.
        alpha = 0f
        visible = true
        // Clearing the listener drops any listener that an earlier animation left on this view's
        // property animator.
        animate().alpha(1f).setDuration(duration.inWholeMilliseconds).setListener(null).start()
    }

    /**
     * Shows the view and fades it in.
     */
    fun fadeIn(view: View) {
        view.visible = true
        view.startAnimation(AndroidAnimationUtils.loadAnimation(view.context, R.anim.fade_in))
    }

    /**
     * Fades the view out; the caller decides in [listener] what happens to it afterwards, and
     * without a listener it is hidden at the end.
     */
    fun fadeOut(view: View, listener: Animation.AnimationListener? = null) {
        val animation = AndroidAnimationUtils.loadAnimation(view.context, R.anim.fade_out)
        animation.setAnimationListener(listener ?: object : AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                view.visible = false
            }
        })
        view.startAnimation(animation)
    }

    /**
     * Shows the view and grows its height from [startHeight] to [height].
     */
    fun expandVertically(
        view: View,
        height: Int = measuredHeightOf(view),
        speedFactor: Float = 1f,
        startHeight: Int = 0,
        animateAlpha: Boolean = false,
        startDelay: Long = 0,
        onUpdate: (() -> Unit)? = null
    ) {
        // The start height is set before the view becomes visible, so its first frame already has
        // that height.
        view.layoutParams.height = startHeight
        view.visible = true
        if (animateAlpha) view.alpha = 0f
        resize(view, startHeight, height, speedFactor, animateAlpha, startDelay, onUpdate) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    /**
     * Shrinks the view from [height] to nothing and hides it.
     */
    fun collapseVertically(
        view: View,
        height: Int = view.measuredHeight,
        speedFactor: Float = 1f,
        animateAlpha: Boolean = false,
        startDelay: Long = 0,
        onUpdate: (() -> Unit)? = null
    ) {
        resize(view, height, 0, speedFactor, animateAlpha, startDelay, onUpdate) {
            view.visible = false
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.alpha = 1f
            view.requestLayout()
        }
    }

    /**
     * Measures at the parent's width (or the view's own width when the parent is not a view) with
     * unbounded height, which gives the full content height even before the view has been laid
     * out.
     */
    private fun measuredHeightOf(view: View): Int {
        val width = (view.parent as? View)?.width ?: view.width
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    private fun resize(
        view: View,
        from: Int,
        to: Int,
        speedFactor: Float,
        animateAlpha: Boolean,
        startDelay: Long,
        onUpdate: (() -> Unit)?,
        onEnd: () -> Unit
    ) {
        ValueAnimator.ofInt(from, to).apply {
            duration = (BASE_RESIZE_DURATION_MS / speedFactor).toLong()
            this.startDelay = startDelay
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                if (animateAlpha && from != to) {
                    // The animated height is divided by the larger end. Expanding from 0 to 200, a
                    // height of 100 gives alpha 0.5; collapsing from 200 to 0, a height of 50
                    // gives 0.25. The from != to check keeps a 0-to-0 resize from dividing by
                    // zero.
                    view.alpha = (it.animatedValue as Int - 0f) / maxOf(from, to)
                }
                view.requestLayout()
                onUpdate?.invoke()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // onUpdate runs once more after onEnd, so callers also see the final layout
                    // state.
                    onEnd()
                    onUpdate?.invoke()
                }
            })
            start()
        }
    }
}
