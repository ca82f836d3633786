/*
 * Pads a root view by its window insets and holds back the deferred types while they animate.
 * onPrepare raises the deferred flag, and while it is up onApplyWindowInsets leaves those types
 * out of the padding. onEnd clears the flag and dispatches the last insets again, so the padding
 * catches up in one step.
 */
package ch.beekeeper.sdk.ui.utils.animation.keyboard

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the root view by the [persistentInsetTypes] at all times, and by the [deferredInsetTypes]
 * (the keyboard) only when no inset animation runs, so the views animating with the keyboard are
 * not pushed twice while it moves.
 */
class RootViewDeferringInsetsCallback(
    @WindowInsetsCompat.Type.InsetsType private val persistentInsetTypes: Int,
    @WindowInsetsCompat.Type.InsetsType private val deferredInsetTypes: Int
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {

    init {
        // The two masks must share no type bit, since one type cannot be both padded at all times
        // and deferred.
        require(persistentInsetTypes and deferredInsetTypes == 0) {
            "persistentInsetTypes and deferredInsetTypes can not contain any of the same WindowInsetsCompat.Type values"
        }
    }

    private var view: View? = null
    private var lastWindowInsets: WindowInsetsCompat? = null
    private var deferredInsets = false

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastWindowInsets = windowInsets
        // With system bars as persistent types and the IME as deferred, only the bars pad the view
        // while deferring; otherwise both do.
        val types = if (deferredInsets) persistentInsetTypes else persistentInsetTypes or deferredInsetTypes
        val insets = windowInsets.getInsets(types)
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        // The insets are consumed, so views below the root get none from this dispatch.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and deferredInsetTypes != 0) {
            deferredInsets = true
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Only the end of an animation that covers a deferred type ends the deferral; the replayed
        // insets reach onApplyWindowInsets of the view stored there.
        if (deferredInsets && animation.typeMask and deferredInsetTypes != 0) {
            deferredInsets = false
            val currentView = view
            val currentInsets = lastWindowInsets
            if (currentView != null && currentInsets != null) {
                currentView.dispatchApplyWindowInsets(currentInsets.toWindowInsets())
            }
        }
    }
}
