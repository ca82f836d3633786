/*
 * Sets up animated keyboard transitions. The activity is switched to handle window insets itself,
 * and its content view gets a callback that keeps system bar insets and defers IME insets.
 * Individual views can also get callbacks that translate them, or translate and scale them, with
 * the same split between persistent system bars and deferred IME insets.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import ch.beekeeper.sdk.ui.utils.animation.keyboard.RootViewDeferringInsetsCallback
import ch.beekeeper.sdk.ui.utils.animation.keyboard.TranslateAndScaleAnimationCallback
import ch.beekeeper.sdk.ui.utils.animation.keyboard.TranslateAnimationCallback

/**
 * Needs an attached fragment, because requireActivity throws otherwise.
 */
fun Fragment.enableFluidKeyboardAnimations() {
    requireActivity().enableFluidKeyboardAnimations()
}

fun Activity.enableFluidKeyboardAnimations() {
    val rootView = window.decorView.findViewById<View>(android.R.id.content)
    // Makes the app, rather than the window, apply system bar and IME insets, which the callback
    // registered next then handles.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    setUiWindowInsets(rootView)
}

private fun setUiWindowInsets(windowContainer: View) {
    // Register a listener for animating from/to IME
    val insetsCallback = RootViewDeferringInsetsCallback(
        WindowInsetsCompat.Type.systemBars(),
        WindowInsetsCompat.Type.ime()
    )
    // One object is registered as both the animation callback and the insets listener, so it sees
    // the animation frames as well as the final applied insets.
    ViewCompat.setWindowInsetsAnimationCallback(windowContainer, insetsCallback)
    ViewCompat.setOnApplyWindowInsetsListener(windowContainer, insetsCallback)
}

/**
 * With the default CONTINUE_ON_SUBTREE mode, child views still get the animation events. Any
 * animation callback already on this view is replaced.
 */
fun View.addTranslateKeyboardAnimationCallback(dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
    ViewCompat.setWindowInsetsAnimationCallback(
        this,
        TranslateAnimationCallback(
            view = this,
            persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
            deferredInsetTypes = WindowInsetsCompat.Type.ime(),
            dispatchMode = dispatchMode
        )
    )
}

/**
 * Works like the translate variant, but the callback also scales the view.
 */
fun View.addTranslateAndScaleKeyboardAnimationCallback(dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
    ViewCompat.setWindowInsetsAnimationCallback(
        this,
        TranslateAndScaleAnimationCallback(
            view = this,
            persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
            deferredInsetTypes = WindowInsetsCompat.Type.ime(),
            dispatchMode = dispatchMode
        )
    )
}
