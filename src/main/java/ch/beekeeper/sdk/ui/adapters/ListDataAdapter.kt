/*
 * Drives a header/footer adapter from a ListData source that reports its own changes. setItems
 * detaches the listener from the current list and refreshes the view, but the new list is observed
 * only after start is called. start also runs one initial refresh without a change set, and stop
 * detaches the listener and stops the restarter.
 */
package ch.beekeeper.sdk.ui.adapters

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.ui.utils.extensions.handleChangeSet
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import io.realm.OrderedCollectionChangeSet

/**
 * Use [setItems] in order to set/update the list on this adapter.
 */
@Deprecated("Use RealmResultsObservable and DiffAdapter instead")
abstract class ListDataAdapter<T> : HeaderFooterAdapter<T>(), Restartable {

    private var items: ListData<T>? = null
    protected val restarter: Restarter = Restarter()
    protected open val isScrollOnInsertion: Boolean = false
    /**
     * Kept in a field so the same function instance is passed to both addChangeListener and
     * removeChangeListener; a new lambda each time could not be matched for removal.
     */
    private val changeListener: (OrderedCollectionChangeSet?) -> Unit = { changeSet ->
        onDataChanged(changeSet)
    }

    fun setItems(items: ListData<T>) {
        stop()
        this.items = items
        notifyDataSetChanged()
    }

    protected fun getItems(): ListData<T>? = items

    override fun start() {
        items?.addChangeListener(changeListener)
        items?.let { onDataChanged() } // Execute, for the first time.

        restarter.start()
    }

    override fun stop() {
        items?.removeChangeListener(changeListener)
        restarter.stop()
    }

    override fun getItemAt(position: Int): T = items!![position]

    override fun getCount(): Int = items?.count ?: 0

    private fun onDataChanged(changeSet: OrderedCollectionChangeSet? = null) {
        //Handle base Change set
        handleChangeSet(changeSet, isScrollOnInsertion, ::getPositionForIndex)
    }
}
