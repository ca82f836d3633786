/*
 * Lets Handler and View schedule delayed work with a Duration, converted to whole milliseconds, so
 * 1.5 seconds becomes 1500 and sub-millisecond parts are dropped.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.os.Handler
import android.view.View
import kotlin.time.Duration

fun Handler.postDelayed(runnable: () -> Unit, delay: Duration) {
    postDelayed({ runnable() }, delay.inWholeMilliseconds)
}

fun Handler.postDelayed(runnable: Runnable, delay: Duration) {
    postDelayed(runnable, delay.inWholeMilliseconds)
}

fun View.postDelayed(runnable: Runnable, delay: Duration) {
    postDelayed(runnable, delay.inWholeMilliseconds)
}
