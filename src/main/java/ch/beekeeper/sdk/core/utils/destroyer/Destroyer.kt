package ch.beekeeper.sdk.core.utils.destroyer

/**
 * Owns [Destroyable]s and destroys them together, the last owned first. After [destroy] the
 * destroyer is empty and can own new items again.
 */
class Destroyer : Destroyable {

    private val owned = mutableListOf<Destroyable>()

    infix fun <T : Destroyable> own(destroyable: T): T {
        synchronized(owned) {
            owned.add(destroyable)
        }
        return destroyable
    }

    infix fun own(action: () -> Unit): Destroyable =
        own(object : Destroyable {
            override fun destroy() {
                action()
            }
        })

    fun <T> destroyableLazy(initializer: () -> T): DestroyableLazy<T> = own(DestroyableLazy(initializer))

    override fun destroy() {
        val toDestroy = synchronized(owned) {
            owned.toList().also { owned.clear() }
        }
        toDestroy.asReversed().forEach { it.destroy() }
    }
}
