/*
 * Base for single-item sources: subclasses supply item, may override isLoaded, and get listener
 * handling from ObservableData.
 */
package ch.beekeeper.sdk.core.data

import io.reactivex.Completable

@Deprecated(message = "Use MVI pattern instead")
abstract class SingleItemData<T> : ObservableData() {

    open var updater: (() -> Completable)? = null

    abstract val item: T?

    open val isLoaded: Boolean
        get() = true

    fun hasItem(): Boolean {
        return item != null
    }

}
