/*
 * A base adapter that keeps its data in an AsyncListDiffer. Each list passed to setItems is diffed
 * against the current one, and RecyclerView gets per-range insert, remove, move and change
 * notifications mapped to adapter positions by getPositionForIndex. Subclasses define item
 * identity and may refine content equality and change payloads. Registered listeners hear about
 * items added at the start or end, and hear once when the first data fills the list. Scroll state
 * restoration stays blocked until setItems receives a list that is not empty.
 */
package ch.beekeeper.sdk.ui.adapters

import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

abstract class DiffAdapter<T : Any> : HeaderFooterAdapter<T>() {

    /**
     * The last list given to setItems. It can run ahead of differ.currentList until the diff
     * completes, which is why counts and items are read from currentList.
     */
    private var items: List<T>? = null

    /**
     * Turns true on the first insertion that fills an empty list, and is never reset.
     */
    val initialDataProvided: Boolean
        get() = initialDataProvidedDelegate

    private val onDataChangedListeners = ArrayList<OnDataChangedListener>()

    private val listUpdateCallback = object : ListUpdateCallback {

        override fun onInserted(position: Int, count: Int) {
            // Callback positions are data indexes, and getPositionForIndex turns them into adapter
            // positions.
            notifyItemRangeInserted(getPositionForIndex(position), count)

            // Matches when one insertion at index 0 makes up the whole list, for example an empty
            // list receiving 5 items with itemCount 5.
            if (position == 0 && itemCount == count && count > 0) {
                onInitialDataProvided()
            }

            // Items were prepended to a list that already had items. For example, 2 added before
            // 10 existing items gives count 2, below itemCount.
            if (position == 0 && count < itemCount) {
                onItemsInsertedAtStart(count)
            }

            // The first fill also matches here, since position 0 equals itemCount minus count.
            // Listeners then get both onDataProvided and onItemsInsertedAtEnd.
            if (position == itemCount - count) {
                onItemsInsertedAtEnd(count)
            }
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(getPositionForIndex(position), count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(getPositionForIndex(fromPosition), getPositionForIndex(toPosition))

            // A move into or out of index 0 changes the first item, so listeners are told that one
            // item was inserted at the start.
            if (fromPosition == 0 || toPosition == 0) {
                onItemsInsertedAtStart(1)
            }
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(getPositionForIndex(position), count, payload)
        }
    }

    /**
     * Each callback delegates to an overridable adapter method, so subclasses steer the diff
     * without touching the differ.
     */
    private val differ = AsyncListDiffer(
        listUpdateCallback, AsyncDifferConfig.Builder(
            object : DiffUtil.ItemCallback<T>() {

                override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                    return this@DiffAdapter.areItemsTheSame(oldItem, newItem)
                }

                override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                    return this@DiffAdapter.areItemContentsTheSame(oldItem, newItem)
                }

                override fun getChangePayload(oldItem: T, newItem: T): Any? {
                    return this@DiffAdapter.getChangePayload(oldItem, newItem)
                }
            }
        ).build()
    )

    private var initialDataProvidedDelegate = false

    init {
        // Keeps RecyclerView from restoring saved scroll state onto an empty adapter.
        // updateStateRestorationPolicy lifts the block once data arrives.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT
    }

    fun getItems(): List<T>? {
        return items
    }

    fun setItems(value: List<T>?) {
        // Stored before submitList, so getItems returns the new list at once while currentList may
        // still hold the old one.
        items = value

        updateStateRestorationPolicy()

        differ.submitList(value)
    }

    override fun getCount(): Int {
        return differ.currentList.size
    }

    /**
     * This is always true here, so a change of header or footer view instance takes the
     * fine-grained branch below.
     */
    override val usesFineGrainedInsertionNotify: Boolean = true

    override fun notifyHeaderOrFooterChanged(oldItem: View?, newItem: View?, position: Int) {
        // With fine-grained notify, a header or footer added, removed or swapped is notified at its
        // adapter position, which is no data index, and data listeners are not told; the same view
        // instance again falls back to the base behaviour.
        if (newItem !== oldItem && usesFineGrainedInsertionNotify) {
            when {
                oldItem == null && newItem != null -> {
                    notifyItemInserted(position)
                }

                oldItem != null && newItem == null -> {
                    notifyItemRemoved(position)
                }

                else -> {
                    // Both views are present but are different instances, so the slot is rebound
                    // in place.
                    notifyItemChanged(position)
                }
            }
        } else {
            super.notifyHeaderOrFooterChanged(oldItem, newItem, position)
        }
    }

    override fun getItemAt(position: Int): T {
        // Reads the differ's list, which lags behind setItems until the diff completes.
        return differ.currentList[position]
    }

    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    protected open fun areItemContentsTheSame(oldItem: T, newItem: T): Boolean {
        // The default uses equals. Override it when equals does not cover everything the row
        // shows.
        return oldItem == newItem
    }

    protected open fun getChangePayload(oldItem: T, newItem: T): Any? {
        // Returning null makes RecyclerView rebind a changed row in full.
        return null
    }

    interface OnDataChangedListener {

        /**
         * The empty default bodies let a listener override only the events it needs.
         */
        fun onItemsInsertedAtStart(count: Int) {}

        fun onItemsInsertedAtEnd(count: Int) {}

        fun onDataProvided() {}
    }

    fun addOnDataChangedListener(listener: OnDataChangedListener) {
        onDataChangedListeners.add(listener)
    }

    fun removeOnDataChangedListener(listener: OnDataChangedListener) {
        onDataChangedListeners.remove(listener)
    }

    private fun onItemsInsertedAtStart(count: Int) {
        onDataChangedListeners.forEach { it.onItemsInsertedAtStart(count) }
    }

    private fun onItemsInsertedAtEnd(count: Int) {
        onDataChangedListeners.forEach { it.onItemsInsertedAtEnd(count) }
    }

    private fun onInitialDataProvided() {
        // This guard makes onDataProvided fire once per adapter, even if the list is later emptied
        // and filled again.
        if (initialDataProvidedDelegate) return
        initialDataProvidedDelegate = true
        onDataChangedListeners.forEach { it.onDataProvided() }
    }

    private fun updateStateRestorationPolicy() {
        // Acts only while the policy is still PREVENT. Once it becomes ALLOW, it is never set back
        // here.
        if (stateRestorationPolicy != StateRestorationPolicy.PREVENT) return

        // Restore saved items and scroll positions after items are provided for the first time.
        if (items?.isEmpty() == true) return

        // Reached for a null or non-empty list. Only an empty list keeps PREVENT.
        stateRestorationPolicy = StateRestorationPolicy.ALLOW
    }
}
