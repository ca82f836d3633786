/*
 * Forwards ListData reads and updater properties to a replaceable inner ListData and passes its
 * change events on to the wrapper's own listeners. Replacing data moves the forwarding listener to
 * the new list and notifies listeners with a null change set.
 */
package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.utils.ProcessedResult
import io.reactivex.Single
import io.realm.OrderedCollectionChangeSet

@Deprecated("Use MVI pattern instead")
class ListDataWrapper<T>(
        data: ListData<T>? = null
): ListData<T>() {

    private val changeListener: (changeSet: OrderedCollectionChangeSet?) -> Unit = {
        notifyChangeListeners(it)
    }

    var data: ListData<T>? = data
        set(value) {
            if (field !== value) {
                field?.removeChangeListener(changeListener)
                field = value

                value?.addChangeListener(changeListener)
                notifyChangeListeners()
            }
        }

    init {
        data?.addChangeListener(changeListener)
    }

    /**
     * When data is null these read as null and assignments are dropped.
     */
    override var initialUpdater: (() -> Single<ProcessedResult>)?
        get() = data?.initialUpdater
        set(value) { data?.initialUpdater = value }

    override var prevUpdater: (() -> Single<ProcessedResult>)?
        get() = data?.prevUpdater
        set(value) { data?.prevUpdater = value }

    override var nextUpdater: (() -> Single<ProcessedResult>)?
        get() = data?.nextUpdater
        set(value) { data?.nextUpdater = value }

    override operator fun get(position: Int): T {
        // Throws when data is null, so callers must stay within count, which is 0 in that case.
        return data!!.get(position)
    }

    override val count: Int
        get() = data?.count ?: 0
}
