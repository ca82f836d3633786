/*
 * Drives a user directory screen. Two profile streams are observed: one unfiltered, one holding
 * search results. Whichever stream matches the current search mode is mapped to list items and put
 * into the view state. Pages are fetched through a paginator built from the current query and
 * filtering flag; scrolling near the bottom asks for the next page, and a new query cancels the
 * running fetch and discards the paginator. Every subscription is owned by destroyer, so
 * initialize can drop and rebuild them all together.
 */
package ch.beekeeper.sdk.ui.domains.profiles.viewmodels

import android.app.Application
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.profiles.events.UserDirectoryEvent
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory
import ch.beekeeper.sdk.ui.domains.profiles.viewstate.PartialUserDirectoryViewState
import ch.beekeeper.sdk.ui.domains.profiles.viewstate.UserDirectoryViewState
import ch.beekeeper.sdk.ui.domains.profiles.viewstate.UserDirectoryViewStateReducer
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import javax.inject.Inject

class UserDirectoryViewModel @Inject constructor(
    application: Application,
    private val observeProfilesUseCase: ObserveProfilesUseCase,
    private val profileListItemsMapper: ProfileListItemsMapper,
    private val clearFilteredProfilesUseCase: ClearFilteredProfilesUseCase,
    private val profilePaginatorFactory: ProfilePaginatorFactory,
    private val showInviteButtonUseCase: ShowInviteButtonUseCase,
) : BaseActivityViewModel<UserDirectoryViewState, PartialUserDirectoryViewState>(application),
    WithPagination,
    WithFiltering {

    override val viewStateReducer: UserDirectoryViewStateReducer get() = UserDirectoryViewStateReducer

    /**
     * Shared by every page fetch through bindLoadingIndicator; its changes feed the DataLoading
     * part of the view state.
     */
    private val dataLoadingIndicator = LoadingIndicator()

    /**
     * The latest emissions of both streams are kept so that switching search mode can show the
     * other list at once, without waiting for a new emission.
     */
    private var profiles = emptyList<ProfileRealmModel>()
    private var filteredProfiles = emptyList<ProfileRealmModel>()

    /**
     * Starts empty with filtering off, so initialize(null) turns into setFilterQuery(""), which
     * changes nothing.
     */
    private var filterQuery = ""
    private var isFiltering = false

    /**
     * A null paginator means the next fetch builds a fresh one for the current query.
     */
    private var paginator: ProfilePaginator? = null
    /**
     * Holds only the most recent fetch, which is the one a query change cancels.
     */
    private var fetchingDestroyable: Destroyable? = null

    override fun initNewViewState() = UserDirectoryViewState(
        profiles = PartialUserDirectoryViewState.Profiles(emptyList()),
        dataLoading = PartialUserDirectoryViewState.DataLoading(false),
        inviteButtonVisible = PartialUserDirectoryViewState.InviteButtonVisible(false),
        filtering = PartialUserDirectoryViewState.Filtering(false),
    )

    /**
     * Destroying the destroyer drops earlier subscriptions, so calling this again does not
     * duplicate observers. The observers subscribe before the query is set, so the in-memory
     * search results are held open when a non-empty initial query's first page is stored.
     */
    fun initialize(initialQuery: String?) {
        destroyer.destroy()
        initDataObserver()
        setFilterQuery(initialQuery.orEmpty())
    }

    private fun initDataObserver() {
        observeProfilesUseCase(ObserveProfilesUseCase.Params(filtered = false))
            .subscribe(::onProfilesChanged)
            .ownedBy(destroyer)

        observeProfilesUseCase(ObserveProfilesUseCase.Params(filtered = true))
            .subscribe(::onFilteredProfilesChanged)
            .ownedBy(destroyer)

        dataLoadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialUserDirectoryViewState.DataLoading(it)) }
            .ownedBy(destroyer)

        showInviteButtonUseCase()
            .subscribe(
                { updatePartialViewState(PartialUserDirectoryViewState.InviteButtonVisible(it)) },
                { logException(it) }
            )
            .ownedBy(destroyer)
    }

    private fun onProfilesChanged(profiles: List<ProfileRealmModel>) {
        this.profiles = profiles
        if (!isFiltering) {
            updateProfilesInViewState(profiles)
        }
        // Runs on every unfiltered emission, even while searching; the shouldUpdate extension
        // decides from the stored list whether a first page must be fetched.
        fetchInitialProfilesIfNeeded()
    }

    private fun onFilteredProfilesChanged(profiles: List<ProfileRealmModel>) {
        filteredProfiles = profiles
        // Filtered results are stored even when not searching, so they are ready when searching
        // starts.
        if (isFiltering) {
            updateProfilesInViewState(profiles)
        }
    }

    private fun updateProfilesInViewState(profiles: List<ProfileRealmModel>) {
        updatePartialViewState(PartialUserDirectoryViewState.Profiles(profileListItemsMapper(profiles)))
    }

    private fun fetchInitialProfilesIfNeeded() {
        if (profiles.shouldUpdate()) {
            fetchMoreProfiles()
        }
    }

    private fun fetchMoreProfiles() {
        // The paginator is reset whenever the filter query changes
        if (paginator == null) {
            // Query and flag are captured at creation. After a query change this sees the new
            // query with filtering already switched on, because setFiltering runs before the
            // fetch.
            paginator = profilePaginatorFactory(filterQuery, isFiltering)
        }

        // If no paginator exists, this returns without fetching. The success handler is empty
        // because new rows reach the screen through the observed streams; a failure shows the
        // no-connection error instead.
        fetchingDestroyable = (paginator?.fetchMore() ?: return)
            .bindLoadingIndicator(dataLoadingIndicator)
            .subscribe(
                { },
                { handleError(it, R.string.error_no_connection) }
            )
            .ownedBy(destroyer)
    }

    fun onProfileClicked(userId: String) = openLink(UrlRepository.profileUrl(userId))

    fun onInviteButtonClicked() = openLink(UrlRepository.inviteUserUrl())

    override fun onScrolledCloseToBottom() = fetchMoreProfiles()

    /**
     * Typed queries are trimmed, submitted ones are not. Typing "ab " stores "ab", and submitting
     * "ab " then counts as a new query, which resets paging.
     */
    override fun onSearchQueryTyped(query: String) = setFilterQuery(query.trim())

    override fun onSearchQuerySubmitted(query: String) {
        setFilterQuery(query)
        emitEvent(BaseActivityEvent.HideSoftKeyboard)
    }

    fun onBackPressed() {
        // While searching, back clears the query and tells the view to reset its search box;
        // otherwise it closes the window.
        if (isFiltering) {
            setFilterQuery("")
            emitEvent(UserDirectoryEvent.ResetSearch)
        } else {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    fun onMenuCreated() {
        // When the menu is rebuilt during a search, the stored query is sent back so the search
        // field shows it again.
        if (isFiltering) {
            emitEvent(UserDirectoryEvent.SetSearchQuery(filterQuery))
        }
    }

    /**
     * An unchanged query does nothing, which avoids repeated fetches. The filtering flag is
     * switched before the query is stored, so the displayed list changes first. A new query
     * cancels the running fetch and drops the paginator, so the next page comes from a paginator
     * for the new query: a non-empty one then loads page one, an empty one clears the stored
     * filtered results.
     */
    private fun setFilterQuery(filterQuery: String) {
        if (this.filterQuery != filterQuery) {
            setFiltering(filterQuery.isNotEmpty())

            this.filterQuery = filterQuery
            if (filterQuery.isNotEmpty()) {
                fetchingDestroyable?.destroy()
                paginator = null
                fetchMoreProfiles()
            } else {
                fetchingDestroyable?.destroy()
                paginator = null
                clearFilteredProfilesUseCase()
                    .subscribe()
                    .ownedBy(destroyer)
            }
        }
    }

    private fun setFiltering(isFiltering: Boolean) {
        // Changes only when the mode flips. Typing "a" then "ab" keeps filtering on, so the list
        // is not swapped and only the paginator resets.
        if (this.isFiltering != isFiltering) {
            this.isFiltering = isFiltering
            // Shows the stored list for the new mode immediately, before any fetch for the new
            // query completes.
            updateProfilesInViewState(if (isFiltering) filteredProfiles else profiles)
            updatePartialViewState(PartialUserDirectoryViewState.Filtering(isFiltering))
        }
    }
}
