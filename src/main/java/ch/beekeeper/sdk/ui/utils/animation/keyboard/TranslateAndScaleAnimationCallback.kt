package ch.beekeeper.sdk.ui.utils.animation.keyboard

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * This callback is used to animate the view while the keyboard is animating enter/exit,
 * as well as with gestures.
 *
 * persistentInsetTypes are insets that we want the view to account for *before* the animation starts:
 * the view will be able to move as the keyboard moves, but will always avoid the persistent insets.
 *
 * deferredInsetTypes are insets that are removed from the view when the keyboard is fully visible,
 * but are deferred until *after* the animation ends when the keyboard is hidden.
 */
class TranslateAndScaleAnimationCallback(
    private val view: View,
    @WindowInsetsCompat.Type.InsetsType private val persistentInsetTypes: Int,
    @WindowInsetsCompat.Type.InsetsType private val deferredInsetTypes: Int,
    dispatchMode: Int = DISPATCH_MODE_STOP,
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    private var isKeyboardVisible = false
    /**
     * Captured once at construction and restored in onEnd. It may be null when the view has no
     * layout params yet, or a MATCH_PARENT/WRAP_CONTENT constant.
     */
    private val originalHeight = view.layoutParams?.height
    private var viewHeight = 0

    init {
        // Inset types are bit flags. A type in both masks would be subtracted from itself and
        // never move the view, so any shared bit is rejected.
        if (persistentInsetTypes and deferredInsetTypes != 0) {
            throw IllegalArgumentException("persistentInsetTypes and deferredInsetTypes can not contain any of " +
                    " same WindowInsetsCompat.Type values")
        }
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        // Only refreshed while the keyboard is hidden. A hide animation then scales from the full
        // height rather than the already shrunk one.
        if (!isKeyboardVisible) {
            // If keyboard is invisible, we save into variable the original view.measuredHeight's value
            viewHeight = view.measuredHeight
        }

        // Pins the layout height to a pixel value so the subtraction in onProgress works from a
        // concrete height.
        setViewHeight(view.measuredHeight)

        super.onPrepare(animation)
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // First we get the insets which are potentially deferred
        val typesInset = insets.getInsets(deferredInsetTypes)
        // Then we get the persistent inset types
        val otherInset = insets.getInsets(persistentInsetTypes)
        // The resulting `removeInset` is the currently-running insets
        // specified by deferredInsetTypes that are no longer around due to this animation
        val removeInset = Insets.max(
            Insets.subtract(typesInset, otherInset), Insets.NONE
        )

        // Half the removed inset. With top 0 and bottom 300, translationY is -150 while the height
        // drops by 300.
        view.translationY = (removeInset.top - removeInset.bottom).toFloat() / 2

        // Dynamically scale the view
        setViewHeight(viewHeight - removeInset.bottom)

        // Assign to a variable, if it is visible (bottom > 0) meaning keyboard is visible on screen
        isKeyboardVisible = removeInset.bottom > 0

        return insets
    }

    /**
     * Translation and height are both reset, so the view returns to its construction-time height
     * whether the keyboard ended shown or hidden.
     */
    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Once the animation has finished, reset the values so that our layout
        // logic above will run
        view.translationX = 0f
        view.translationY = 0f

        // Reset view to original height after animation ends.
        setViewHeight(originalHeight)
    }

    /**
     * A null height leaves the params untouched but still requests a layout.
     */
    private fun setViewHeight(height: Int?) {
        view.layoutParams?.let { layoutParams ->
            height?.let {
                layoutParams.height = it
            }
        }

        view.requestLayout()
    }
}
