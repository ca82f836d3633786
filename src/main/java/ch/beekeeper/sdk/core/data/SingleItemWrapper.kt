/*
 * Wraps a replaceable SingleItemData: item and updater read and write through the current
 * delegate, and its notifications, with their change sets, are re-sent to this wrapper's
 * listeners.
 */
package ch.beekeeper.sdk.core.data

import io.reactivex.Completable
import io.realm.OrderedCollectionChangeSet

@Deprecated(message = "Use MVI pattern instead")
class SingleItemWrapper<T>(
    data: SingleItemData<T>? = null
) : SingleItemData<T>() {

    // Readable and assignable as a property, and settable through setData as well.
    @set:JvmName("assignData")
    var data: SingleItemData<T>? = null
        set(value) {
            // Unhooking the old source stops its notifications reaching this wrapper after
            // replacement.
            field?.removeChangeListener(changedListener)
            field = value

            field?.addChangeListener(changedListener)
            notifyChangeListeners()
        }

    private val changedListener = { changeSet: OrderedCollectionChangeSet? ->
        notifyChangeListeners(changeSet)
    }

    /**
     * Runs after changedListener is initialized, so the setter registers a real listener.
     */
    init {
        setData(data)
    }

    override val item: T?
        get() = data?.item

    override var updater: (() -> Completable)?
        get() = data?.updater
        set(value) {
            data?.updater = value
        }

    fun setData(data: SingleItemData<T>?) {
        this.data = data
    }

}
