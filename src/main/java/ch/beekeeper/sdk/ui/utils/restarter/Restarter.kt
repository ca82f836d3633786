package ch.beekeeper.sdk.ui.utils.restarter

import ch.beekeeper.sdk.core.utils.ThreadUtils
import ch.beekeeper.sdk.core.utils.extensions.logException

/**
 * A generic propose Restartable Composite Pattern implementation, it allows
 * to "own" an object and call his {@code Restartable#start()} and {@code Restartable#stop()}
 * functions alongside all the Restartable objects that it owns. In here every component that has implemented
 * the {@code Restartable} interface can be owned and added to a {@code Restartable}
 */
@Deprecated("This pattern should no longer be used. Instead use " +
    "androidx's lifecycle observers")
/**
 * Calls from other threads are logged and ignored, because items and started are only changed on
 * the main thread.
 */
class Restarter : Restartable {

    private val items = mutableSetOf<Restartable>()
    private var started = false

    /**
     * Takes ownership of the given Restartable items, if the restarter is already started then the items
     * is started directly
     * @param restartable the item to be added
     */
    infix fun <T : Restartable> own(restartable: T): T = restartable.apply {
        if (!ThreadUtils.isMainThread()) {
            this@Restarter.logException(RuntimeException("Tried to add Restartable from non-UI thread: ${restartable::class.java.simpleName}"))
            return@apply
        }

        // An item added while running is started at once, so it matches the items already owned.
        if (started) {
            restartable.start()
        }
        // A set is used, so owning the same item twice adds it only once; the item is still
        // started again if running.
        items.add(restartable)
    }

    /**
     * Removes ownership of the given Restartable items
     * @param restartable the item to be removed
     */
    fun <T : Restartable> disown(restartable: T): T = restartable.apply {
        if (!ThreadUtils.isMainThread()) {
            this@Restarter.logException(RuntimeException("Tried to remove Restartable from non-UI thread: ${restartable::class.java.simpleName}"))
            return@apply
        }

        // Disowning does not call stop(); the caller must stop the item if it is running.
        items.remove(restartable)
    }

    override fun start() {
        items.forEach { it.start() }
        // The flag is set only after every item has started, so an exception from an item leaves
        // the restarter marked as stopped.
        started = true
    }

    override fun stop() {
        started = false
        items.forEach { it.stop() }
    }

    /**
     * Running items are stopped before they are dropped, so none are left listening after clear.
     */
    fun clear() {
        if (!ThreadUtils.isMainThread()) {
            logException(RuntimeException("Tried to clear Restarter from non-UI thread"))
            return
        }

        if (started) {
            stop()
        }
        items.clear()
    }
}
