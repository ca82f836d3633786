/*
 * Shows the More tab as a list whose contents come from a view model, and sends the user's actions
 * back to it. The view model is initialized in onCreate, before any view exists. Once the view is
 * created, the fragment builds the list, passes the adapter's click events to the view model, and
 * renders each view state into the list, the search button and a dialog. Logout and
 * onboarding-restart events are passed on to the hosting activity when it implements TabHost;
 * other events go to the base class.
 */
package ch.beekeeper.sdk.ui.domains.more

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.domains.more.adapters.MoreAdapter
import ch.beekeeper.sdk.ui.domains.more.events.MoreEvent
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.ToolbarHider
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import kotlin.reflect.KProperty
import kotterknife.bindView

class MoreFragment : BaseFragment(), TabReselectedListener {

    override val screenName = SCREEN_NAME

    override val layoutResource = R.layout.more_fragment

    /**
     * The view model is built on first access, which is the initialize call in onCreate, with this
     * fragment as its store, so viewModelFactory must already be set by then.
     */
    private val viewModel: MoreViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory)[MoreViewModel::class.java]
    }

    /**
     * Assigned only in initViews; the listener and observer setup read it, so they must run after
     * it.
     */
    private lateinit var adapter: MoreAdapter
    private lateinit var layoutManager: LinearLayoutManager

    private val itemList: RecyclerView by bindView(R.id.items_list)
    private val onboardingUtil by lazy {
        OnboardingUtils(requireContext())
    }

    /**
     * Stays null until the options menu is created; meanwhile the safe call in the state observer
     * skips the visibility update.
     */
    private var searchButton: MenuItem? = null

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_more_tab)
        // Order matters: initViews creates the adapter that the next two calls use.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        viewLifecycleOwner.lifecycle.addObserver(ToolbarHider(appBar!!, toolbar!!))
        layoutManager = NPALinearLayoutManager(context!!)
        adapter = MoreAdapter(glide)
        itemList.layoutManager = layoutManager
        itemList.adapter = adapter
        itemList.setPadding(0, 0, 0, dimen(R.dimen.material_std_dim_16dp))
    }

    private fun bindUserInputListeners() {
        // Each adapter event goes to the matching view model handler with its id; observation ends
        // when the view is destroyed.
        adapter.userEvents
            .observe(viewLifecycleOwner) {
                when (it) {
                    is MoreAdapter.UserEvent.IconButtonClicked ->
                        viewModel.onIconButtonClicked(it.actionId)
                    is MoreAdapter.UserEvent.NavigationExtensionClicked ->
                        viewModel.onNavigationExtensionClicked(it.navigationExtensionId)
                }
            }
    }

    private fun subscribeObservers() {
        viewModel.viewState
            .observe(viewLifecycleOwner) {
                // Every part of the state is read through its data field, and the dialog state is
                // applied together with the view model.
                it.run {
                    adapter.setItems(items.data)
                    searchButton?.isVisible = searchVisible.data
                    updateDialogState(dialog.data, viewModel)
                }
            }
        // Events are observed with the view lifecycle as owner, so each view registers a single
        // observer; events that come while there is no view wait for the next one.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun displayOnboarding() {
        // Skipped while detached, and when the activity does not implement TabHost the safe cast
        // makes the call a no-op.
        if (isAdded) {
            (activity as? TabHost)?.showOnboarding()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.more_fragment)
        searchButton = menu.findItem(R.id.menubtn_search)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to consume the search click; any other item falls back to the base
        // handling.
        return if (item.itemId == R.id.menubtn_search) {
            viewModel.onSearchButtonClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Handles the two More events here and passes every other event to the base class.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is MoreEvent.Logout -> logout()
            is MoreEvent.RestartOnboarding -> restartOnboarding()
            else -> super.handleEvent(event)
        }
    }

    private fun logout() {
        if (isAdded) {
            (activity as? TabHost)?.logout()
        }
    }

    private fun restartOnboarding() {
        // Onboarding is reset and the restart tracked before it is shown again.
        onboardingUtil.resetOnboarding()
        onboardingUtil.trackOnboardingRestart()
        displayOnboarding()
    }

    /**
     * Reselecting the tab expands the app bar and scrolls the list back to its first item.
     */
    override fun onTabReselected() {
        appBar?.setExpanded(true, true)
        itemList.scrollToTop(true)
    }

    class Builder : FragmentBuilder<MoreFragment> {

        override fun build(): MoreFragment = MoreFragment()
    }

    interface TabHost {

        fun logout()

        fun showOnboarding()
    }

    companion object {

        const val SCREEN_NAME = "More Tab"
    }
}
