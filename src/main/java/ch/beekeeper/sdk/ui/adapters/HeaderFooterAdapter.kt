/*
 * Wraps the subclass items in a RecyclerView adapter that may add one header row at adapter
 * position 0 and one footer row after the last item. Each RecyclerView callback first decides
 * whether a position is the header, the footer or an item. For items it subtracts headerCount
 * before calling the abstract item methods, so subclasses only see indexes from 0 until
 * getCount(). Header and footer views are shown in a shared FrameLayout holder type, and replacing
 * either view notifies the list through notifyHeaderOrFooterChanged.
 */
package ch.beekeeper.sdk.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter with an optional header view before and footer view after its items. Subclasses
 * work with item indexes; adapter positions include the header.
 */
abstract class HeaderFooterAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The JVM name prevents a clash, since this property setter and setHeaderView(View?) would
     * both compile to setHeaderView.
     */
    @set:JvmName("assignHeaderView")
    var headerView: View? = null
        set(value) {
            val old = field
            field = value
            notifyHeaderOrFooterChanged(old, value, 0)
        }

    @set:JvmName("assignFooterView")
    var footerView: View? = null
        set(value) {
            val old = field
            field = value
            // The footer comes after the header and all items; with a header and 3 items it sits
            // at position 4.
            notifyHeaderOrFooterChanged(old, value, headerCount + getCount())
        }

    /**
     * When false, a header or footer change redraws the whole list.
     */
    protected open val usesFineGrainedInsertionNotify: Boolean = false

    private val headerCount: Int get() = if (headerView != null) 1 else 0

    private val footerCount: Int get() = if (footerView != null) 1 else 0

    abstract fun getItemAt(position: Int): T

    abstract fun getCount(): Int

    protected abstract fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    protected abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    protected open fun getItemItemViewType(position: Int): Int = 0

    protected open fun getItemIdAt(position: Int): Long = RecyclerView.NO_ID

    fun setHeaderView(view: View?) {
        headerView = view
    }

    fun setFooterView(view: View?) {
        footerView = view
    }

    /**
     * The item at an adapter position, or null for the header, the footer or an invalid position.
     */
    fun getItem(position: Int): T? {
        val index = position - headerCount
        // With a header, position 0 gives index -1 and so null, and position 1 gives item 0.
        return if (index in 0 until getCount()) getItemAt(index) else null
    }

    fun getPositionForIndex(index: Int): Int = index + headerCount

    /**
     * The item index of an adapter position.
     */
    protected fun Int.getPositionWithoutHeader(): Int = this - headerCount

    /**
     * Views are compared by identity, so setting the same view again sends nothing. A new view in
     * place of an old one is a change at that position, and gaining or losing a view is an
     * insertion or a removal there.
     */
    protected open fun notifyHeaderOrFooterChanged(oldItem: View?, newItem: View?, position: Int) {
        when {
            oldItem === newItem -> Unit
            !usesFineGrainedInsertionNotify -> notifyDataSetChanged()
            oldItem == null -> notifyItemInserted(position)
            newItem == null -> notifyItemRemoved(position)
            else -> notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = headerCount + getCount() + footerCount

    override fun getItemViewType(position: Int): Int = when {
        position < headerCount -> TYPE_HEADER
        // Any position past the header and the items is the footer, because getItemCount only adds
        // a row there when a footer view is set.
        position >= headerCount + getCount() -> TYPE_FOOTER
        else -> getItemItemViewType(position - headerCount)
    }

    override fun getItemId(position: Int): Long = when (getItemViewType(position)) {
        TYPE_HEADER -> ID_HEADER
        TYPE_FOOTER -> ID_FOOTER
        else -> getItemIdAt(position - headerCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER, TYPE_FOOTER -> ContainerViewHolder(parent)
        else -> getItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContainerViewHolder -> holder.show(if (position < headerCount) headerView else footerView)
            else -> onBindItemViewHolder(holder, position - headerCount)
        }
    }

    /**
     * Holds the header or footer; the view is moved into the holder when bound.
     */
    private class ContainerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    ) {
        fun show(view: View?) {
            val container = itemView as FrameLayout
            // Returns early when the view is already in this container, so binding the same holder
            // again leaves it alone.
            if (view != null && view.parent === container) return
            container.removeAllViews()
            if (view != null) {
                (view.parent as? ViewGroup)?.removeView(view)
                container.addView(view)
            }
        }
    }

    companion object {
        /**
         * These sit near Int.MIN_VALUE, well apart from the view types and ids that subclasses
         * return from getItemItemViewType and getItemIdAt, as long as those avoid these values.
         */
        private const val TYPE_HEADER = Int.MIN_VALUE + 1
        private const val TYPE_FOOTER = Int.MIN_VALUE + 2
        private const val ID_HEADER = Long.MIN_VALUE + 1
        private const val ID_FOOTER = Long.MIN_VALUE + 2
    }
}
