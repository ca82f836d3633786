/*
 * Resettable lazy value: the first read, and the first read after destroy, runs the initializer
 * under a lock, and other reads return the cached holder without locking.
 */
package ch.beekeeper.sdk.core.utils.destroyer

/**
 * A [Lazy] whose value is dropped on [destroy]; the next access creates it again.
 */
class DestroyableLazy<T>(private val initializer: () -> T) : Lazy<T>, Destroyable {

    private val lock = Any()

    @Volatile
    private var holder: Holder<T>? = null

    override val value: T
        get() {
            holder?.let { return it.value }
            return synchronized(lock) {
                // Checked again under the lock, so threads racing past the unlocked read run the
                // initializer only once.
                holder ?: Holder(initializer()).also { holder = it }
            }.value
        }

    override fun isInitialized(): Boolean = holder != null

    override fun destroy() {
        synchronized(lock) {
            holder = null
        }
    }

    private class Holder<T>(val value: T)
}

fun <T> destroyableLazy(destroyer: Destroyer, initializer: () -> T): DestroyableLazy<T> =
    destroyer.destroyableLazy(initializer)
