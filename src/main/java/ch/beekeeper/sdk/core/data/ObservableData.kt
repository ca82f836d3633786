/*
 * Keeps a list of change-set callbacks and calls each one on notify. A listener is removed only
 * when the same function reference is passed back.
 */
package ch.beekeeper.sdk.core.data

import io.realm.OrderedCollectionChangeSet

@Deprecated("Use MVI pattern instead")
abstract class ObservableData {

    private val listeners = mutableListOf<(changeSet: OrderedCollectionChangeSet?) -> Unit>()

    fun addChangeListener(listener: (changeSet: OrderedCollectionChangeSet?) -> Unit): (changeSet: OrderedCollectionChangeSet?) -> Unit {
        listeners.add(listener)
        return listener
    }

    fun removeChangeListener(listener: (changeSet: OrderedCollectionChangeSet?) -> Unit) {
        listeners.remove(listener)
    }

    fun removeChangeListeners() {
        listeners.clear()
    }

    @JvmOverloads
    fun notifyChangeListeners(changeSet: OrderedCollectionChangeSet? = null) {
        // Iterates over a copy, so listeners can add or remove listeners while being called.
        listeners.toList().forEach {
            it(changeSet)
        }
    }
}
