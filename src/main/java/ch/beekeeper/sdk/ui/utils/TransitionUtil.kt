package ch.beekeeper.sdk.ui.utils

import android.content.Intent

/**
 * Screens name their entry animation in their companion object (`transitionIn`); this finds it for
 * the screen an intent starts.
 */
object TransitionUtil {

    /**
     * The animation resource, or 0 when the intent names no screen or the screen declares none.
     */
    fun findTransition(intent: Intent): Int {
        val className = intent.component?.className ?: return 0
        return try {
            val activityClass = Class.forName(className)
            val companion = activityClass.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
                ?: return 0
            companion.javaClass.getMethod("getTransitionIn").invoke(companion) as? Int ?: 0
        } catch (e: ReflectiveOperationException) {
            0
        }
    }
}
