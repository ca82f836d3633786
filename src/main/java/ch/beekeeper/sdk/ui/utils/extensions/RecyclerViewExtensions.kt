package ch.beekeeper.sdk.ui.utils.extensions

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.functions.Consumer
import io.realm.OrderedCollectionChangeSet

fun LinearLayoutManager.getFirstVisiblePosition(): Int? = firstVisiblePosition

fun LinearLayoutManager.getLastVisiblePosition(): Int? = lastVisiblePosition

fun RecyclerView.scrollToTop(smooth: Boolean = false) {
    if (smooth) smoothScrollToPosition(0) else scrollToPosition(0)
}

/**
 * Passes the list's pagination events (close to an edge, over-scrolled) to [viewModel] while
 * [owner] is alive.
 */
fun RecyclerView.bindEndlessScrolling(
    owner: LifecycleOwner,
    layoutManager: OverScrollLayoutManager,
    viewModel: WithPagination,
    threshold: Int = PaginationScrollListener.DEFAULT_THRESHOLD
) {
    val listener = PaginationScrollListener(layoutManager, threshold)
    addOnScrollListener(listener)
    listener.observe(owner, Consumer { viewModel.onScrollEvent(it) })
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeOnScrollListener(listener)
        }
    })
}

/**
 * Keeps the list at its start when new items arrive there while the user was looking at the
 * start, so the newest entries come into view.
 */
internal fun RecyclerView.bindScrollToStartOnNewItem(
    lifecycleOwner: LifecycleOwner,
    layoutManager: LinearLayoutManager,
    adapter: DiffAdapter<*>
) {
    bindDataChangedListener(lifecycleOwner, adapter, object : DiffAdapter.OnDataChangedListener {
        override fun onItemsInsertedAtStart(count: Int) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            if (firstVisible == RecyclerView.NO_POSITION || firstVisible <= count) {
                scrollToPosition(0)
            }
        }
    })
}

/**
 * When a loading item (header or footer) appears at the edge the user is looking at, the list
 * scrolls so that it is seen.
 */
internal fun RecyclerView.bindScrollToEdgeOnLoadingItem(
    lifecycleOwner: LifecycleOwner,
    layoutManager: LinearLayoutManager,
    adapter: HeaderFooterAdapter<*>
) {
    val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            val lastPosition = adapter.itemCount - 1
            val isFooter = adapter.footerView != null && positionStart + itemCount - 1 == lastPosition
            val isHeader = adapter.headerView != null && positionStart == 0
            when {
                isFooter && layoutManager.findLastVisibleItemPosition() >= positionStart - 1 ->
                    // the footer's position now: rows that arrive before the post runs don't move the list to their end
                    post { scrollToPosition(lastPosition) }
                isHeader && layoutManager.findFirstVisibleItemPosition() <= itemCount ->
                    post { scrollToPosition(0) }
            }
        }
    }
    adapter.registerAdapterDataObserver(observer)
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            adapter.unregisterAdapterDataObserver(observer)
        }
    })
}

private fun bindDataChangedListener(
    lifecycleOwner: LifecycleOwner,
    adapter: DiffAdapter<*>,
    listener: DiffAdapter.OnDataChangedListener
) {
    adapter.addOnDataChangedListener(listener)
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            adapter.removeOnDataChangedListener(listener)
        }
    })
}

/**
 * Reports whether the list is being scrolled ([onListScrolled]) and calls [onScrolled] after each
 * scroll step, while [lifecycleOwner] is alive.
 */
fun RecyclerView.bindScrollListener(
    lifecycleOwner: LifecycleOwner,
    onListScrolled: (Boolean) -> Unit = {},
    onScrolled: () -> Unit
) {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            onListScrolled(newState != RecyclerView.SCROLL_STATE_IDLE)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onScrolled()
        }
    }
    addOnScrollListener(listener)
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeOnScrollListener(listener)
        }
    })
}

/**
 * Scrolls to [position] (placed [offset] pixels from the top) once the adapter holds that many
 * items; if it does not yet, the scroll waits for the next data change.
 */
fun RecyclerView.scrollToPositionWhenDataAvailable(
    adapter: RecyclerView.Adapter<*>,
    position: Int,
    smooth: Boolean,
    offset: Int = 0
) {
    fun scroll() {
        val layoutManager = layoutManager as? LinearLayoutManager
        when {
            smooth && layoutManager != null -> {
                val scroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                        super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset
                }
                scroller.targetPosition = position
                layoutManager.startSmoothScroll(scroller)
            }
            layoutManager != null -> layoutManager.scrollToPositionWithOffset(position, offset)
            else -> scrollToPosition(position)
        }
    }
    if (position < adapter.itemCount) {
        scroll()
        return
    }
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = check()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = check()

        private fun check() {
            if (position < adapter.itemCount) {
                adapter.unregisterAdapterDataObserver(this)
                post { scroll() }
            }
        }
    })
}

/**
 * Applies a Realm change set to the adapter: ranges are turned into adapter positions with
 * [indexMapper]. When [scrollOnInsertion] is set, insertions refresh the whole list, so a list
 * held at its edge shows the new items.
 */
fun RecyclerView.Adapter<*>.handleChangeSet(
    changeSet: OrderedCollectionChangeSet?,
    scrollOnInsertion: Boolean,
    indexMapper: (Int) -> Int = ChangeSetIndexMapper
) {
    if (changeSet == null || changeSet.state == OrderedCollectionChangeSet.State.INITIAL) {
        notifyDataSetChanged()
        return
    }
    if (scrollOnInsertion && changeSet.insertions.isNotEmpty()) {
        notifyDataSetChanged()
        return
    }
    changeSet.deletions.sortedDescending().forEach { notifyItemRemoved(indexMapper(it)) }
    changeSet.insertions.sorted().forEach { notifyItemInserted(indexMapper(it)) }
    changeSet.changes.forEach { notifyItemChanged(indexMapper(it)) }
}

/**
 * Shows or removes a loading row at the end of the list. The change is posted, since it may be
 * asked for while the list is laying out or scrolling; with [scrollToIndicator] the list moves to
 * show it.
 */
fun HeaderFooterAdapter<*>.setFooterLoadingIndicator(
    loading: Boolean,
    handler: Handler,
    inflater: LayoutInflater,
    recyclerView: RecyclerView,
    scrollToIndicator: Boolean = false
) {
    handler.post {
        if (loading == (footerView != null)) return@post
        footerView = if (loading) inflater.inflate(R.layout.loading_list_item, recyclerView, false) else null
        if (loading && scrollToIndicator) recyclerView.scrollToPosition(itemCount - 1)
    }
}

/**
 * The header counterpart of [setFooterLoadingIndicator].
 */
fun HeaderFooterAdapter<*>.setHeaderLoadingIndicator(
    loading: Boolean,
    handler: Handler,
    inflater: LayoutInflater,
    recyclerView: RecyclerView,
    scrollToIndicator: Boolean = false
) {
    handler.post {
        if (loading == (headerView != null)) return@post
        headerView = if (loading) inflater.inflate(R.layout.loading_list_item, recyclerView, false) else null
        if (loading && scrollToIndicator) recyclerView.scrollToPosition(0)
    }
}

/**
 * Draws the theme's list divider between items; [hideDivider] says for which adapter positions
 * none is drawn.
 */
fun RecyclerView.addItemDividers(orientation: Int, hideDivider: (Int) -> Boolean = ItemDividerFilter) {
    val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
    val divider = attributes.getDrawable(0)
    attributes.recycle()
    divider ?: return
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION || hideDivider(position)) {
                outRect.setEmpty()
            } else if (orientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, divider.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider.intrinsicWidth, 0)
            }
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                val position = parent.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION || hideDivider(position)) continue
                if (orientation == RecyclerView.VERTICAL) {
                    val top = child.bottom + child.translationY.toInt()
                    divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
                } else {
                    val left = child.right + child.translationX.toInt()
                    divider.setBounds(left, parent.paddingTop, left + divider.intrinsicWidth, parent.height - parent.paddingBottom)
                }
                divider.draw(canvas)
            }
        }
    })
}
