/*
 * Holds one Realm object and re-sends its change notifications to this object's listeners.
 * Assigning item goes through updateItem, which moves the Realm listener from the old object to
 * the new one and notifies only when the reference actually differs.
 */
package ch.beekeeper.sdk.core.data

import android.os.Handler

import ch.beekeeper.sdk.core.utils.extensions.cancelAllTransactions

import io.realm.RealmChangeListener
import io.realm.RealmObject

@Deprecated(message = "Use MVI pattern instead")
class RealmSingleItemData<T : RealmObject>(
    item: T? = null
) : SingleItemData<T>() {

    private var internalItem: T? = item

    private val listener = RealmChangeListener { newItem: T ->
        notifyChangeListeners()
    }

    override var item: T?
        get() = internalItem?.takeIf { it.isValid && it.isLoaded }
        set(value) = updateItem(value)

    init {
        updateItem(item)
    }

    override val isLoaded: Boolean
        get() = internalItem?.isLoaded == true

    private fun updateItem(item: T?) {
        val itemChanged = internalItem !== item

        internalItem?.takeIf { it.isValid && it.isManaged }?.let {
            it.removeChangeListener(listener)
        }
        internalItem = item

        if (item != null && canAddChangeListener(item)) {
            // Listeners can't be registered while the realm is in a transaction, so defer it
            if (item.realm?.isInTransaction == true) {
                // While the realm is mid-transaction, registration waits for a later looper
                // message and checks the item again, since it may have been deleted or invalidated
                // meanwhile.
                Handler().post {
                    if (canAddChangeListener(item)) {
                        item.realm?.cancelAllTransactions()
                        item.addChangeListener(listener)
                    }
                }
            } else {
                item.addChangeListener(listener)
            }
        }

        if (itemChanged) {
            notifyChangeListeners()
        }
    }

    /**
     * isLoaded reads the held object, so an object still loading may pass before it is valid;
     * every object must be managed.
     */
    private fun canAddChangeListener(item: T) =
        (!isLoaded || item.isValid) && item.isManaged
}
