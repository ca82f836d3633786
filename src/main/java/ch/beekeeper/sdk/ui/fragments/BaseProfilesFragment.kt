/*
 * Lists profiles from ProfileController through BaseListFragment, with a search field above the
 * list. One lazy ProfileAdapter serves both as the list adapter and as the target of the click
 * listener. Typing replaces the items through showItems with a filtered query, or with the full
 * list for a blank query, and then reloads; the current user can be left out of both queries. The
 * search field's visibility is set from the menu hook, and tapping a person opens the profile
 * link.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.controllers.BaseController
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

/**
 * A list of people (ProfileController), optionally searchable through the search field above it.
 */
abstract class BaseProfilesFragment : BaseListFragment<ProfileRealmModel>() {

    override val layoutResource: Int
        get() = R.layout.base_profiles_fragment

    /**
     * createAdapter returns this same instance, so the click listener set on it reaches the
     * adapter the list uses.
     */
    protected val adapter: ProfileAdapter by lazy { ProfileAdapter(requireContext(), glide) }

    open val isSearchable: Boolean = false

    open val isCurrentUserExcluded: Boolean = false

    private val searchView: SearchView by bindView(R.id.search_view)

    private val profileController by lazy { ProfileController(requireContext()) }

    /**
     * preferences is injected, so this may only be read after onAttach.
     */
    private val excludedUserId: String?
        get() = if (isCurrentUserExcluded) preferences.userId else null

    override fun createAdapter() = adapter

    override fun createController(): BaseController = profileController

    /**
     * A null query asks for all profiles.
     */
    override fun createItems(): ListData<ProfileRealmModel> = profileController.getProfiles(null, excludedUserId)

    override fun setupClickListeners() {
        adapter.setOnClickListener { onUserClicked(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchView.setOnQueryTextFocusChangeListener { _, hasFocus -> onSearchFocusChanged(hasFocus) }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView itself; only text changes drive
            // the search.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                search(newText)
                return true
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu) = initSearchView(menu)

    /**
     * Shows the search field when the list can be searched; a subclass with a menu of its own
     * calls this from its onCreateOptionsMenu.
     */
    protected fun initSearchView(@Suppress("UNUSED_PARAMETER") menu: Menu) {
        searchView.setVisible(isSearchable)
    }

    private fun search(query: String) {
        // Whitespace-only text counts as blank and restores the unfiltered list.
        val items = if (query.isBlank()) createItems() else profileController.getProfiles(query, excludedUserId)
        showItems(items)
        // Each text change swaps the items and reloads; the subscription lives until onDestroy.
        reload().subscribe({}, { errorHandler.handle(it, loadingErrorStringResource) }).ownedBy(destroyer)
    }

    /**
     * Opens the person's profile.
     */
    open fun onUserClicked(user: ProfileRealmModel) {
        LinkHandler.handle(requireContext(), UrlRepository.profileUrl(user.id))
    }

    open fun onSearchFocusChanged(hasFocus: Boolean) = Unit

    fun clearSearchQuery() {
        searchView.setQuery("", false)
    }
}
