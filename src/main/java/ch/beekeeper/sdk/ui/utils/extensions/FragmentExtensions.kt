/*
 * Small fragment helpers: arguments that are never null, transaction steps that change visibility
 * only when needed, and checks on lifecycle state.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

/**
 * When no arguments were set, a new empty Bundle is returned, so anything written to it is lost.
 */
val Fragment.args: Bundle
    get() = arguments ?: Bundle()

fun FragmentTransaction.showIfHidden(fragment: Fragment) {
    if (fragment.isHidden) {
        show(fragment)
    }
}

fun FragmentTransaction.hideIfVisible(fragment: Fragment) {
    if (!fragment.isHidden) {
        hide(fragment)
    }
}

/**
 * A null receiver yields false, so this can be called on optional fragment references.
 */
fun Fragment?.isOperational(): Boolean {
    return this != null && isAdded && !isRemoving && !isDetached && activity != null && view != null
}

fun Fragment.isInitialized(): Boolean {
    return this.lifecycle.currentState == Lifecycle.State.INITIALIZED
}
