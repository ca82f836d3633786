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
class TranslateAnimationCallback(
        private val view: View,
        @WindowInsetsCompat.Type.InsetsType private val persistentInsetTypes: Int,
        @WindowInsetsCompat.Type.InsetsType private val deferredInsetTypes: Int,
        dispatchMode: Int = DISPATCH_MODE_STOP,
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    /**
     * Inset types are bit flags. A type present in both masks would cancel itself in the
     * subtraction, so any overlap is rejected.
     */
    init {
        if (persistentInsetTypes and deferredInsetTypes != 0) {
            throw IllegalArgumentException("persistentInsetTypes and deferredInsetTypes can not contain any of " +
                    " same WindowInsetsCompat.Type values")
        }
    }

    /**
     * For example, a deferred IME bottom of 800 and a persistent navigation bar bottom of 120 give
     * a removed bottom of 680 and a translationY of -680. Insets.max with NONE clamps negative
     * results to 0 when the persistent inset is larger.
     */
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
        // Translate the view to reflect the views removal (or reappearance)
        view.translationY = (removeInset.top - removeInset.bottom).toFloat()
        // The insets are returned unchanged, because this callback only moves the view.
        return insets
    }

    /**
     * Translation is cleared so the final layout alone positions the view.
     */
    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Once the animation has finished, reset the translationY value so that our layout
        // logic above will run
        view.translationY = 0f
    }
}
