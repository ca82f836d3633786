/*
 * Tracks whether the app is in the foreground and runs registered callbacks on lifecycle changes.
 * It must be added as an observer to a Lifecycle: ON_RESUME sets the flag to true and runs each
 * resume action, and ON_PAUSE sets it to false and runs each pause action.
 */
package ch.beekeeper.sdk.core.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.logging.Logging
import javax.inject.Inject

@CoreScope
class AppLifecycleObserver @Inject constructor() : LifecycleObserver {

    private var isAppInForeground = false
    fun isAppInForeground(): Boolean = isAppInForeground
    /**
     * Actions are kept for the observer's whole lifetime because nothing removes them, and
     * registering the same lambda twice runs it twice.
     */
    private val runOnAppResume = mutableListOf<() -> Unit>()
    private val runOnAppPause = mutableListOf<() -> Unit>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {
        isAppInForeground = true
        // The flag is updated before the actions run, so an action that reads isAppInForeground
        // sees the new state. An action that throws is logged, and the remaining actions still
        // run.
        for (action in runOnAppResume) {
            try {
                action()
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onMoveToBackground() {
        isAppInForeground = false
        for (action in runOnAppPause) {
            try {
                action()
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }
    }

    fun runOnAppResume(action: () -> Unit) {
        runOnAppResume.add(action)
    }

    fun runOnAppPause(action: () -> Unit) {
        runOnAppPause.add(action)
    }
}
