/*
 * Hosts the chat inbox and the chat archive as child fragments that swap inside one container, and
 * owns the shared add button. Opening the inbox in onCreate finds a fragment restored by tag or
 * creates one, then wires its archive button and its add-button-hidden callback. The archive is
 * shown on top of the inbox through a back-stack entry, and the back button pops that entry to
 * return. The view model's state drives the add button, and its events reach both children, while
 * a push filter is registered only while the tab is visible.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.inbox.events.ChatsTabEvent
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBackButtonListener
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.TabKeepAlive
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCategory
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.isInitialized
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setSlideInTransition
import ch.beekeeper.sdk.ui.utils.extensions.setSlideOutTransition
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotterknife.bindView

class ChatsTabFragment : BaseFragment(), FragmentBackButtonListener, TabReselectedListener, TabKeepAlive {

    override val screenName: String = SCREEN_NAME

    override val layoutResource = R.layout.chats_tab_fragment

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    /**
     * Built on first use, so viewModelFactory is only read after injection has filled it in.
     */
    private val viewModel: ChatsTabViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ChatsTabViewModel::class.java)
    }

    private val floatingActionButton by bindView<ThemedFloatingActionButton>(R.id.floating_action_button)
    private var inboxFragment: InboxFragment? = null
    private var archiveFragment: ArchiveFragment? = null

    /**
     * Kept in a field so that unregisterFilter receives the very lambda instance that
     * registerFilter got, because lambdas compare by identity. It returns true for every category
     * except CHATS.
     */
    private val pushNotificationFilter = { pushNotification: PushNotificationDTO ->
        pushNotification.category != PushNotificationCategory.CHATS
    }

    override fun inject() {
        requireContext().provideChatFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, where the child fragment manager has already restored its
        // fragments, so a restored inbox is found by tag rather than duplicated.
        navigateToInbox()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindUserInputListeners()
        subscribeObservers()
    }

    private fun bindUserInputListeners() {
        floatingActionButton.setThrottledOnClickListener { viewModel.onFloatingActionButtonClicked() }
    }

    private fun subscribeObservers() {
        // Observed with the view's lifecycle because the handler touches floatingActionButton,
        // which belongs to the view, whereas events follow the fragment's own lifecycle.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            updateFloatingActionButtonVisibility(state.fabVisible.data)
        }

        viewModel.events.observe(this, ::handleEvent)
    }

    private fun updateFloatingActionButtonVisibility(visible: Boolean) {
        if (visible) {
            floatingActionButton.setImageResource(R.drawable.ic_add_bold)
        } else {
            floatingActionButton.clear()
        }
    }

    private fun navigateToInbox() {
        val foundFragment = childFragmentManager.findFragmentByTag(INBOX_FRAGMENT_TAG) as? InboxFragment
        // Callbacks are plain properties and are lost when a fragment is recreated, so they are
        // set again on both restored and new instances.
        inboxFragment = foundFragment ?: createInboxFragment()
        inboxFragment?.run {
            archiveButtonListener = { navigateToArchive() }
            fabHiddenChangeListener = this@ChatsTabFragment.viewModel::setFABHidden
        }

        // A tagged inbox that already exists but for which isInitialized() is false only gets its
        // callbacks rewired, and no transaction is run.
        if (foundFragment != null && !foundFragment.isInitialized()) {
            return
        }

        childFragmentManager
            .beginTransaction()
            .apply {
                // The slide-out transition is used only when a tagged inbox already existed, so a
                // freshly created inbox appears without it.
                if (foundFragment != null) {
                    setSlideOutTransition()
                }
            }
            .replace(R.id.fragment_container, inboxFragment!!, INBOX_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    internal fun navigateToArchive() {
        // Guards against a second tap pushing a duplicate archive entry onto the back stack.
        if (isDisplayingArchive()) {
            return
        }

        val foundFragment = childFragmentManager.findFragmentByTag(ARCHIVE_FRAGMENT_TAG) as? ArchiveFragment
        archiveFragment = foundFragment ?: createArchiveFragment()
        archiveFragment?.fabHiddenChangeListener = viewModel::setFABHidden

        if (foundFragment != null && !foundFragment.isInitialized()) {
            return
        }

        // Replacing the fragment and adding it to the back stack under its tag lets onBackButton
        // pop it later. Popping restores the inbox.
        childFragmentManager
            .beginTransaction()
            .apply { setSlideInTransition() }
            .replace(R.id.fragment_container, archiveFragment!!, ARCHIVE_FRAGMENT_TAG)
            .addToBackStack(ARCHIVE_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    fun navigateToArchiveWhenReady() {
        // defer the navigation by posting it to the fragment's handler
        handler.post { navigateToArchive() }
    }

    private fun createInboxFragment() = InboxFragment.Builder().build()

    private fun createArchiveFragment() = ArchiveFragment.Builder().build()

    override fun onBackButton(): Boolean {
        // Returns true and pops only when the archive is visible and the child back stack holds at
        // least one entry. Otherwise it returns false and leaves the press unhandled here.
        return (isDisplayingArchive() && childFragmentManager.backStackEntryCount > 0)
            .also { canHandleBackButton ->
                if (canHandleBackButton) {
                    childFragmentManager.popBackStack()
                }
            }
    }

    /**
     * False when no archive fragment exists yet, or when it exists but is not visible.
     */
    private fun isDisplayingArchive() = archiveFragment?.isVisible == true

    override fun onTabReselected() {
        // Both children are asked to scroll, and a null child is skipped.
        inboxFragment?.scrollToTop()
        archiveFragment?.scrollToTop()
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Tied to the tab's visibility, so the filter is active only while the chats tab is on
            // screen.
            pushNotificationHandler.registerFilter(pushNotificationFilter)
        } else {
            pushNotificationHandler.unregisterFilter(pushNotificationFilter)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Only the transition to hidden is reported, and becoming shown again does nothing
            // here.
            viewModel.onNavigatedAwayFromTab()
        }
    }

    override fun handleEvent(event: BaseActivityEvent) = when (event) {
        is ChatsTabEvent.DismissBulkActionToolbar -> {
            // Both children are told to dismiss, because either one may be showing the toolbar.
            inboxFragment?.dismissBulkActionToolbar()
            archiveFragment?.dismissBulkActionToolbar()
            Unit
        }

        else -> super.handleEvent(event)
    }

    class Builder : FragmentBuilder<ChatsTabFragment> {
        override fun build(): ChatsTabFragment {
            return ChatsTabFragment()
        }
    }

    companion object {
        const val SCREEN_NAME = "Chats"

        private const val INBOX_FRAGMENT_TAG = "InboxFragment"
        private const val ARCHIVE_FRAGMENT_TAG = "ArchiveFragment"
    }

}
