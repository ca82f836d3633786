/*
 * Shows a searchable, paginated list of user profiles whose state and decisions live in
 * UserDirectoryViewModel. onCreate hands the view model the optional initial query from the
 * arguments. onViewCreated then builds the list, forwards profile clicks, endless scrolling and
 * invite taps to the view model, and renders every view state it emits. The options menu creates
 * the search view, which view model events can later reset or fill in. Builder is the way an
 * initial query reaches the fragment's arguments.
 */
package ch.beekeeper.sdk.ui.domains.profiles

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.domains.profiles.events.UserDirectoryEvent
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgumentWithTransformation
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToEdgeOnLoadingItem
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.reflect.KProperty
import kotterknife.bindView

class UserDirectoryFragment : BaseFragment() {

    override val layoutResource: Int = R.layout.user_directory_fragment

    /**
     * Both are assigned only in initViews, so any code touching them must run after that call in
     * onViewCreated.
     */
    private lateinit var adapter: ProfileAdapter
    private lateinit var layoutManager: OverScrollLayoutManager

    private val emptyMarker: View by bindView(R.id.list_empty_marker)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val list: RecyclerView by bindView(R.id.items_list)
    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)

    /**
     * Reads the argument written by Builder.initialSearch and passes it through takeUnlessEmpty
     * before onCreate hands it to the view model.
     */
    private val initialQuery by bindOptionalArgumentWithTransformation(ARG_INITIAL_SEARCH) { it: String -> it.takeUnlessEmpty() }

    // Resolved lazily through the injected view model factory
    private val viewModel: UserDirectoryViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(UserDirectoryViewModel::class.java)
    }

    /**
     * Stays null until onCreateOptionsMenu runs, so the search events in handleEvent are skipped
     * before the menu exists.
     */
    private var searchView: SearchView? = null

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onViewCreated, so the view model is initialized once per
        // fragment instance and not again when only the view is recreated.
        viewModel.initialize(initialQuery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.title_user_directory)

        // Order matters: initViews creates the adapter and layout manager that the listener
        // bindings and observers use.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        layoutManager = OverScrollLayoutManager(requireContext())
        adapter = ProfileAdapter(colors, glide)

        list.layoutManager = layoutManager
        // Both scroll helpers get the same layout manager and adapter that the list itself uses.
        list.bindScrollToStartOnNewItem(this, layoutManager, adapter)
        list.bindScrollToEdgeOnLoadingItem(this, layoutManager, adapter)
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        adapter.userEvents.observe(this) {
            // ProfileClicked is the only user event handled; it forwards the clicked user's id.
            when (it) {
                is ProfileAdapter.UserEvent.ProfileClicked -> viewModel.onProfileClicked(it.userId)
            }
        }

        // The view model is passed directly as the target of the endless scrolling binding.
        list.bindEndlessScrolling(this, layoutManager, viewModel)

        floatingActionButton.setThrottledOnClickListener { viewModel.onInviteButtonClicked() }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            with(viewState) {
                adapter.setItems(profiles.data)

                setFooterLoadingView(footerLoadingSpinnerVisible)
                progressBar.setInProgress(progressBarVisible)
                emptyMarker.setVisible(emptyStateVisible)
                // The icon is set only while the button is visible; passing 0 clears the image.
                floatingActionButton.setImageResource(if (inviteButtonVisible.data) R.drawable.ic_invite_user_black_24dp else 0)
                floatingActionButton.setVisible(inviteButtonVisible.data)

                showLoading(loadingSpinnerVisible)
            }
        }

        // Events are observed with the view lifecycle as owner, so each view hierarchy registers a
        // single observer; handleEvent copes with a missing search view through the null-safe calls.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun setFooterLoadingView(loading: Boolean) {
        // The handler, inflater and list are handed to the adapter extension, which adds or
        // removes the footer loading row.
        adapter.setFooterLoadingIndicator(loading, handler, layoutInflater, list)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.user_search)

        searchView = menu.bindSearchView(
            id = R.id.action_search,
            destroyer = destroyer,
            viewModel = viewModel
        )

        // Called after searchView is assigned, so any search event the view model emits in
        // response finds a non-null search view.
        viewModel.onMenuCreated()
    }

    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Always returns true, so the back press is consumed here and the view model decides what
        // follows.
        return true
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is UserDirectoryEvent.ResetSearch -> searchView?.resetSearch()

            is UserDirectoryEvent.SetSearchQuery -> searchView?.let {
                // Expands the search view first so the query is visible; passing false to setQuery
                // fills in the text without submitting it.
                it.isIconified = false
                it.setQuery(event.query, false)
            }

            else -> super.handleEvent(event)
        }
    }

    class Builder : FragmentBuilder<UserDirectoryFragment> {

        /**
         * This Bundle itself, not a copy, becomes the built fragment's arguments.
         */
        private val arguments = Bundle()

        /**
         * Returns the builder, so calls can be chained before build.
         */
        fun initialSearch(query: String) = apply {
            arguments.putString(ARG_INITIAL_SEARCH, query)
        }

        override fun build() = UserDirectoryFragment().apply {
            arguments = this@Builder.arguments
        }
    }

    companion object {
        /**
         * Key shared by Builder.initialSearch and the initialQuery argument binding.
         */
        private const val ARG_INITIAL_SEARCH = "search"
    }

}
