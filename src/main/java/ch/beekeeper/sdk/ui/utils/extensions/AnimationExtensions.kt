/*
 * Animation helpers: Duration overloads for compat view animators, truncated to whole milliseconds
 * (1.9 ms becomes 1), and paired fragment slide transitions where the second mirrors the first for
 * backward navigation.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.fragment.app.FragmentTransaction
import ch.beekeeper.sdk.ui.R
import kotlin.time.Duration

fun ViewPropertyAnimatorCompat.setDuration(duration: Duration): ViewPropertyAnimatorCompat = setDuration(duration.inWholeMilliseconds)

fun ViewPropertyAnimatorCompat.setStartDelay(duration: Duration): ViewPropertyAnimatorCompat = setStartDelay(duration.inWholeMilliseconds)

fun FragmentTransaction.setSlideInTransition() {
    // The arguments are enter, exit, popEnter and popExit, so popping the back stack replays the
    // reverse slide.
    setCustomAnimations(
        R.anim.slide_in_right_accelerate_decelerate,
        R.anim.slide_out_left_accelerate_decelerate,
        R.anim.slide_in_left_accelerate_decelerate,
        R.anim.slide_out_right_accelerate_decelerate
    )
}

fun FragmentTransaction.setSlideOutTransition() {
    // Uses the same resources as setSlideInTransition with the pairs swapped.
    setCustomAnimations(
        R.anim.slide_in_left_accelerate_decelerate,
        R.anim.slide_out_right_accelerate_decelerate,
        R.anim.slide_in_right_accelerate_decelerate,
        R.anim.slide_out_left_accelerate_decelerate
    )
}
