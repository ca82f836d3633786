/*
 * Builds an inbox screen around a list of conversations whose content comes entirely from a view
 * model that each subclass supplies. Taps and long presses from the list adapter, and actions from
 * the bulk action toolbar, are forwarded to that view model. The view model answers through two
 * streams: viewState, which redraws the list, spinners, empty state, toolbar actions, search
 * button and FAB visibility, and events, which trigger one-off UI such as the mute dialog.
 * onViewCreated must create the views before listeners and observers are bound, because both read
 * the adapter, layout manager and action toolbar.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.adapters.InboxAdapter
import ch.beekeeper.features.chat.ui.inbox.events.InboxEvent
import ch.beekeeper.features.chat.ui.inbox.viewmodels.BaseInboxItemsChildViewModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.BaseInboxViewModel
import ch.beekeeper.features.chat.ui.inbox.views.InboxActionToolbar
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewState
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.dialogs.ConversationDialogs
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.ToolbarHider
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotterknife.bindView

abstract class BaseInboxFragment : BaseFragment() {

    override val layoutResource: Int = R.layout.inbox_fragment

    private val list: RecyclerView by bindView(R.id.items_list)
    private val loadingView: View by bindView(R.id.beekeeper_loading)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    /**
     * Protected so subclasses can set their own empty-state title and text.
     */
    protected val emptyState: Illustration by bindView(R.id.empty_state_illustration)

    private lateinit var adapter: InboxAdapter
    private var actionToolbar: InboxActionToolbar? = null
    private lateinit var layoutManager: OverScrollLayoutManager
    /**
     * Optional hook for the host; it is called on every view state update with the current
     * fabHidden value.
     */
    var fabHiddenChangeListener: ((fabHidden: Boolean) -> Unit)? = null
    /**
     * Left null here; when a subclass assigns it, its visibility follows searchVisible from each
     * view state.
     */
    protected var searchButton: MenuItem? = null

    companion object {

        /**
         * Scrolling to the top is smooth only when the first visible row is below this index; from
         * further down the list jumps.
         */
        private const val SMOOTH_SCROLL_THRESHOLD = 20
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(ch.beekeeper.sdk.ui.R.string.title_private_messages)
        // Requires both appBar and toolbar to exist when the view is created, otherwise the
        // non-null assertions throw.
        lifecycle.addObserver(ToolbarHider(appBar!!, toolbar!!))
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        // onViewCreated can run again for a new view on the same fragment, so any previous action
        // toolbar is destroyed before a new one is made and tied to destroyer.
        actionToolbar?.destroy()
        actionToolbar = InboxActionToolbar(activity as AppCompatActivity).ownedBy(destroyer)
        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager
        adapter = InboxAdapter(colors, glide)
        list.adapter = adapter
        list.bindScrollToStartOnNewItem(this, layoutManager, adapter)
        emptyState.setIconWithColor(R.drawable.illustration_inbox_empty_state, 4)
    }

    private fun bindUserInputListeners() {
        // The adapter only reports the chat id; selection and navigation are decided by the view
        // model.
        adapter.userEvents.observe(this) { event ->
            when (event) {
                is InboxAdapter.UserEvent.InboxItemClicked -> {
                    viewModel.onInboxItemClicked(event.chatId)
                }
                is InboxAdapter.UserEvent.InboxItemLongPressed -> {
                    viewModel.onInboxItemLongPressed(event.chatId)
                }
            }
        }

        // Safe to assert non-null because initViews assigned it just before this method runs.
        actionToolbar!!.userEvents.observe(this) { event ->
            when (event) {
                InboxActionToolbar.UserEvent.ArchiveClicked -> viewModel.onArchiveButtonClicked()
                InboxActionToolbar.UserEvent.MuteClicked -> viewModel.onMuteButtonClicked()
                InboxActionToolbar.UserEvent.UnmuteClicked -> viewModel.onUnmuteClicked()
                InboxActionToolbar.UserEvent.UnarchiveClicked -> viewModel.onUnarchiveButtonClicked()
                InboxActionToolbar.UserEvent.MarkAsReadClicked -> viewModel.onMarkAsReadButtonClicked()
                InboxActionToolbar.UserEvent.MarkAsUnreadClicked -> viewModel.onMarkAsUnreadButtonClicked()
                InboxActionToolbar.UserEvent.ToolbarDisabled -> viewModel.onToolbarDisabled()
            }
        }

        list.bindEndlessScrolling(this, layoutManager, viewModel)
    }

    private fun subscribeObservers() {
        // View state and one-off events are tied to the view lifecycle, so updates stop when the
        // view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::onViewStateUpdated)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * Each state carries the full screen, so every widget is updated on every emission instead of
     * applying diffs.
     */
    private fun onViewStateUpdated(viewState: InboxViewState) {
        progressBar.setInProgress(viewState.progressBarVisible)
        loadingView.setVisible(viewState.loadingSpinnerVisible)
        emptyState.setVisible(viewState.emptyStateVisible)

        adapter.setItems(viewState.inboxItems.data)
        actionToolbar?.actions = viewState.toolbarActions.data
        actionToolbar?.setTitle(viewState.actionToolbarTitle)
        fabHiddenChangeListener?.invoke(viewState.fabHidden)
        searchButton?.setVisible(viewState.searchVisible.data)
    }

    /**
     * out variance lets each subclass expose a view model typed with its own child view model.
     */
    internal abstract val viewModel: BaseInboxViewModel<out BaseInboxItemsChildViewModel>

    /**
     * Only ShowMuteOptions is handled here; all other events fall through to the base fragment.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is InboxEvent.ShowMuteOptions -> showMuteOptions()
            else -> super.handleEvent(event)
        }
    }

    /**
     * Anchors the snackbar to the parent of the fragment's root view; if the view is gone or its
     * parent is not a View, the base implementation is used.
     */
    override fun showSnackbar(message: CharSequence) {
        val snackbarAnchor = view?.parent as? View
        if (snackbarAnchor != null) {
            SnackbarUtil.show(snackbarAnchor, message)
        } else {
            super.showSnackbar(message)
        }
    }

    /**
     * A selection with no hours value is ignored; for example, picking 8 hours calls
     * onMuteOptionSelected with an 8-hour Duration. The subscription is disposed with destroyer.
     */
    private fun showMuteOptions() {
        ConversationDialogs
            .showNotificationSettingsDialog(context!!)
            .subscribe { mutedUntilTime ->
                mutedUntilTime.hours?.let { viewModel.onMuteOptionSelected(it.toDuration(DurationUnit.HOURS)) }
            }.ownedBy(destroyer)
    }

    /**
     * The app bar is expanded even when no row is visible yet. Example: first visible row 5 gives
     * a smooth scroll, row 50 gives an instant jump.
     */
    fun scrollToTop() {
        if (isOperational()) {
            appBar?.setExpanded(true, true)
            val firstVisiblePosition = layoutManager.getFirstVisiblePosition() ?: return
            val shouldSmoothScroll = firstVisiblePosition < SMOOTH_SCROLL_THRESHOLD
            list.scrollToTop(shouldSmoothScroll)
        }
    }

    /**
     * The view model decides the outcome; the toolbar changes only through the next view state.
     */
    fun dismissBulkActionToolbar() {
        viewModel.onDismissBulkActionToolbarRequested()
    }

    /**
     * Notifies the view model each time the fragment becomes visible, not only on first creation.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

}
