/*
 * Puts a controller's ListData into a RecyclerView. onCreate makes the adapter and first items and
 * registers two restarter-owned helpers: a DataLoader that reloads when shouldUpdate emits true,
 * and a listener that toggles the loading view when loadingIndicator changes. showItems swaps the
 * data and builds a new DataIteratorWithLoadingIndicator, and its EndlessScrollListener is
 * attached to the list through viewRestarter, either in onViewCreated or at once if a view exists.
 * Subclasses supply the adapter, the controller and the first items.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ListDataAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.controllers.BaseController
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.reactivex.Completable
import io.reactivex.Single
import kotterknife.bindView

/**
 * A fragment showing [items] of its controller in a list: loads them when outdated, pages on
 * scrolling and shows the loading view while the list is still empty.
 */
abstract class BaseListFragment<T> : BaseFragment() {

    override val layoutResource: Int
        get() = R.layout.base_list_fragment

    @StringRes
    protected open val loadingErrorStringResource: Int = R.string.error_message_generic_error

    protected val list: RecyclerView by bindView(R.id.list)
    protected lateinit var layoutManager: LinearLayoutManager

    /**
     * Created on first use and owned by destroyer, so it is released in onDestroy.
     */
    private val controller: BaseController by lazy { destroyer.own(createController()) }

    lateinit var items: ListData<T>
        private set

    private lateinit var adapter: ListDataAdapter<T>
    private var iterator: DataIteratorWithLoadingIndicator<T>? = null

    protected abstract fun createAdapter(): ListDataAdapter<T>

    protected abstract fun createController(): BaseController

    protected abstract fun createItems(): ListData<T>

    protected open fun setupAdapter() = Unit

    protected open fun setupClickListeners() = Unit

    /**
     * By default the controller decides whether the current items are outdated.
     */
    open fun shouldUpdate(): Single<Boolean> = controller.shouldUpdate(items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter has to exist before showItems, which hands it the items.
        adapter = createAdapter()
        setupAdapter()
        setupClickListeners()
        showItems(createItems())

        // The loader reloads only when shouldUpdate emits true.
        restarter.own(DataLoader(requireContext()) { shouldUpdate().onTrue { reload() } })
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { updateLoadingView() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new layout manager per view; the scroll listener below reads positions from it.
        layoutManager = NPALinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        list.adapter = adapter
        // Owned by viewRestarter, so the listener is removed from the list when the view is
        // destroyed and attached again for a new view.
        iterator?.let { viewRestarter.own(RestarterUtil.attach(list, destroyer.own(EndlessScrollListener(it, layoutManager, FETCH_MORE_THRESHOLD)))) }
        updateLoadingView()
    }

    /**
     * Shows other items in the list (for example search results) and pages through them.
     */
    protected fun showItems(items: ListData<T>) {
        this.items = items
        adapter.setItems(items)
        // Owning starts the adapter again at once when the fragment is started.
        restarter.own(adapter)
        iterator = DataIteratorWithLoadingIndicator(controller, items, loadingIndicator).apply {
            onError { errorHandler.handle(it, loadingErrorStringResource) }
        }
        if (isViewCreated) {
            // The iterator was assigned just above, so the non-null assertion holds.
            viewRestarter.own(RestarterUtil.attach(list, destroyer.own(EndlessScrollListener(iterator!!, layoutManager, FETCH_MORE_THRESHOLD))))
        }
    }

    /**
     * Resets the iterator to reload from the start; completes immediately when no iterator exists
     * yet.
     */
    fun reload(): Completable = iterator?.reset(true) ?: Completable.complete()

    private fun updateLoadingView() {
        // The full loading view shows only for an empty list: loading with a count of 0 shows it,
        // while loading more with 20 items keeps it hidden.
        showLoading(loadingIndicator.isInProgress && items.count == 0)
    }

    companion object {
        /**
         * Passed as the EndlessScrollListener threshold.
         */
        private const val FETCH_MORE_THRESHOLD = 10
    }
}
