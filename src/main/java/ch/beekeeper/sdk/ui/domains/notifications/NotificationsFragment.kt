/*
 * Shows the user's notifications as a scrolling list, driven by NotificationsViewModel. Adapter
 * clicks, endless scrolling and menu taps go to the view model. Its view state comes back and
 * redraws the list, the loading indicators, the empty marker and any dialog, and its one-off
 * events go to handleEvent. The view model is initialized in onCreate, and the views are wired in
 * onViewCreated. While the screen is visible, a push notification filter stays registered with the
 * injected handler.
 */
package ch.beekeeper.sdk.ui.domains.notifications

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCategory
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.ToolbarHider
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToEdgeOnLoadingItem
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject
import kotterknife.bindView

class NotificationsFragment : BaseFragment(), TabReselectedListener {
    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    private lateinit var adapter: NotificationAdapter
    private lateinit var layoutManager: OverScrollLayoutManager

    private val list: RecyclerView by bindView(R.id.items_list)
    private val emptyMarker: View by bindView(R.id.list_empty_marker)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    /**
     * Created on first access through the fragment's ViewModelProvider, so viewModelFactory must
     * already be set when onCreate first reads this.
     */
    private val viewModel: NotificationsViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(this, viewModelFactory)[NotificationsViewModel::class.java]
    }

    override fun inject() = provideUIFragmentSubcomponent(requireContext()).inject(this)

    override val screenName: String = SCREEN_NAME
    override val layoutResource: Int = R.layout.base_list_with_toolbar_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists; observers attach later in
        // onViewCreated.
        viewModel.initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.title_notifications)
        // The non-null assertions mean the layout must provide both an app bar and a toolbar,
        // otherwise this throws.
        lifecycle.addObserver(ToolbarHider(appBar!!, toolbar!!))
        // The order matters: initViews assigns the lateinit adapter and layoutManager, which the
        // next two calls read; swapping them would throw UninitializedPropertyAccessException.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        layoutManager = OverScrollLayoutManager(requireContext())
        adapter = NotificationAdapter(requireContext(), glide, colors)

        list.layoutManager = layoutManager
        // The scroll helpers receive the same layoutManager and adapter that the list uses, so
        // their position checks match what is on screen.
        list.bindScrollToStartOnNewItem(this, layoutManager, adapter)
        list.bindScrollToEdgeOnLoadingItem(this, layoutManager, adapter)
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        // Adapter events are observed with the fragment itself as owner, while the view state
        // below uses viewLifecycleOwner.
        adapter.userEvents.observe(this) { userEvent ->
            when (userEvent) {
                is NotificationAdapter.UserEvent.NotificationClicked -> {
                    viewModel.onNotificationClicked(userEvent.notificationId)
                }
                is NotificationAdapter.UserEvent.AvatarClicked -> {
                    viewModel.onAvatarClicked(userEvent.notificationId)
                }
            }
        }

        // The view model is passed as the endless-scroll target, so reaching the list end asks it
        // for the next page.
        list.bindEndlessScrolling(this, layoutManager, viewModel)
    }

    private fun subscribeObservers() {
        // Each emission rebuilds the whole screen from one state object, so every visible element
        // always matches the latest state.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            adapter.setItems(viewState.notifications.data)
            setFooterLoadingView(viewState.footerLoadingSpinnerVisible)
            progressBar.setInProgress(viewState.progressBarVisible)
            emptyMarker.setVisible(viewState.emptyStateVisible)
            showLoading(viewState.loadingSpinnerVisible)
            // The view model is passed along, presumably so dialog actions can report back to it.
            updateDialogState(viewState.dialog.data, viewModel)
        }

        viewModel.events.observe(this, ::handleEvent)
    }

    private fun setFooterLoadingView(isLoading: Boolean) {
        // The fragment's handler, inflater and list go to the extension that adds or removes the
        // footer loading row.
        adapter.setFooterLoadingIndicator(isLoading, handler, layoutInflater, list)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.notifications_fragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Handled ids return true below; any other id goes to the superclass.
            R.id.menubtn_mark_all_read -> viewModel.onMarkAllAsReadButtonClicked()
            R.id.menubtn_notification_settings -> viewModel.onNotificationSettingsButtonClicked()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onTabReselected() {
        // Expand the toolbar and scroll back to the top of the list,
        // smoothly only when already close to the top
        appBar?.setExpanded(true, true)
        // With no visible position known, nothing scrolls, though the toolbar above is still
        // expanded.
        val firstVisibleItem = layoutManager.getFirstVisiblePosition() ?: return
        // With the first visible item at 5, 5 < 20 gives a smooth scroll; at 50 the list jumps
        // straight to the top.
        list.scrollToTop(smooth = firstVisibleItem < SMOOTH_SCROLL_THRESHOLD)
    }

    class Builder : FragmentBuilder<NotificationsFragment> {
        override fun build(): NotificationsFragment {
            return NotificationsFragment()
        }
    }

    /* Accepts every push notification except those of the STREAMS category */
    private val pushNotificationFilter = { pushNotification: PushNotificationDTO ->
        pushNotification.category != PushNotificationCategory.STREAMS
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        if (visible)
            // The filter is kept in a field, so the same lambda instance is both registered and
            // unregistered.
            pushNotificationHandler.registerFilter(pushNotificationFilter)
        else
            pushNotificationHandler.unregisterFilter(pushNotificationFilter)
    }

    companion object {
        /**
         * Counted in adapter positions, as returned by getFirstVisiblePosition.
         */
        private const val SMOOTH_SCROLL_THRESHOLD = 20
        const val SCREEN_NAME = "Notifications"
    }
}
