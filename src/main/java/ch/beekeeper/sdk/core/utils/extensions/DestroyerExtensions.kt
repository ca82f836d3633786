package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import io.reactivex.disposables.Disposable

/**
 * Converts a [Disposable] to a [Destroyable] instance.
 *
 * @receiver The Disposable object to be converted.
 * @return A Destroyable instance wrapping the Disposable object.
 */
fun Disposable.toDestroyable() = object : Destroyable {
    // The isDisposed check makes repeated destroy calls harmless.
    override fun destroy() {
        if (!isDisposed) {
            dispose()
        }
    }
}

/**
 * Converts the current Disposable object to a Destroyable and adds it to the specified Destroyer.
 *
 * @param destroyer The Destroyer to which the Destroyable object will be added.
 * @return The Destroyable object.
 */
infix fun Disposable.ownedBy(destroyer: Destroyer) = toDestroyable().ownedBy(destroyer)

/**
 * Adds the current Destroyable object to the specified Destroyer.
 *
 * @param destroyer The Destroyer to which the Destroyable object will be added.
 * @return The Destroyable object.
 */
infix fun <T : Destroyable> T.ownedBy(destroyer: Destroyer): T {
    apply {
        destroyer.own(this)
    }
    return this
}
