/*
 * Lets the user pick someone to add to a chat. It shows the current user's stored profiles,
 * switches to a separate filtered profile stream while the search query is non-empty, and pages
 * more profiles through a ProfilePaginator as the list nears its end or when the stored list needs
 * refreshing. initialize must run first: it fixes the disabled ids and wires both profile streams
 * and the loading indicator into partial view states. Clicking a user finishes with a result
 * intent, and back either clears the search or hides the window.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels

import android.app.Application
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity
import ch.beekeeper.features.chat.ui.chatdetails.toAddMemberProfileItem
import ch.beekeeper.features.chat.ui.chatdetails.events.AddChatMemberEvent
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.AddChatMemberViewState
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.AddChatMemberViewStateReducer
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialAddChatMemberViewState
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import javax.inject.Inject

internal class AddChatMemberViewModel @Inject constructor(
  application: Application,
  private val preferences: UserPreferences,
  private val profileRepository: ProfileRepository
) : BaseActivityViewModel<AddChatMemberViewState, PartialAddChatMemberViewState>(application),
  WithPagination,
  WithFiltering
{

  override fun onScrolledCloseToBottom() { fetchMoreProfiles() }

  // Typed queries are trimmed but submitted ones are not, so submitting "ab " after typing "ab"
  // counts as a new query and restarts the fetch.
  override fun onSearchQueryTyped(query: String) = setFilterQuery(query.trim())

  override fun onSearchQuerySubmitted(query: String) { setFilterQuery(query) ; emitEvent(BaseActivityEvent.HideSoftKeyboard) }

  private val loadingIndicator = LoadingIndicator()

  companion object {
    // Page size passed to every paginator this model creates.
    private const val LIMIT = 40
  }

  private val currentUserId: String get() = preferences.userId

  // Set once by initialize and read on every list update, so search callbacks must not run before
  // initialize.
  private lateinit var disabledUserIds: Set<String>

  private var filterQuery: String = ""

  private var isFiltering = false

  // Lazy, so currentUserId is read on first subscription rather than at construction.
  private val profiles by lazy { profileRepository.getObservableProfiles(currentUserId).toObservableWithValue() }

  private val filteredProfiles by lazy { profileRepository.getObservableFilteredProfiles(currentUserId).toObservableWithValue() }

  // Null means the next fetch builds a fresh paginator from the current filterQuery and filtering
  // mode.
  private var paginator: ProfilePaginator? = null

  // Holds the latest fetch subscription so a query change can stop it before results for the old
  // query arrive.
  private var fetchingDestroyable: Destroyable? = null

  private fun setFilterQuery(value: String) {
    if (filterQuery != value) {
      // setFiltering only acts when the mode flips: going from "a" to "ab" keeps filtering, and
      // the list changes only when the filtered stream emits again.
      setFiltering(value.isNotEmpty())

      filterQuery = value
      if (value.isNotEmpty()) {
        fetchingDestroyable?.destroy()
        paginator = null
        fetchMoreProfiles()
      } else {
        // Leaving filter mode stops the fetch for the previous query, drops its paginator so the
        // next fetch pages the unfiltered list, and empties the stored filtered results; the next
        // query begins from an empty list.
        fetchingDestroyable?.destroy()
        paginator = null
        profileRepository
          .clearFilteredProfiles()
          .subscribe()
          .ownedBy(destroyer)
      }
    }
  }

  private fun setFiltering(value: Boolean) {
    if (isFiltering != value) {
      // Takes the last cached value of the stream being switched to, so the visible list changes
      // at once instead of waiting for a new emission.
      val profiles = if (value) filteredProfiles.value else profiles.value
      isFiltering = value

      updateProfilesInViewState(profiles.orEmpty())
      updatePartialViewState(PartialAddChatMemberViewState.Filtering(value))
    }
  }

  fun initialize(disabledUserIds: Set<String>) {
    // A repeat call with an equal set is ignored, while a different set raises
    // IllegalStateException.
    if (::disabledUserIds.isInitialized) {
      if (this.disabledUserIds != disabledUserIds) {
        error("Already initialized")
      }

      return
    }

    this.disabledUserIds = disabledUserIds
    initDataObserver()
  }

  override val viewStateReducer: AddChatMemberViewStateReducer = AddChatMemberViewStateReducer

  override fun initNewViewState(): AddChatMemberViewState = AddChatMemberViewState(
    partialAddGroupMembersViewState = PartialAddChatMemberViewState.Users(emptyList()),
    partialLoadingViewState = PartialAddChatMemberViewState.Loading(false),
    partialFilteringViewState = PartialAddChatMemberViewState.Filtering(false)
  )

  private fun initDataObserver() {
    profiles
      .subscribe(::onProfilesChanged)
      .ownedBy(destroyer)

    filteredProfiles
      .subscribe(::onFilteredProfilesChanged)
      .ownedBy(destroyer)

    loadingIndicator
      .onChanged
      .subscribe { updatePartialViewState(PartialAddChatMemberViewState.Loading(it)) }
      .ownedBy(destroyer)
  }

  private fun onProfilesChanged(profiles: List<ProfileRealmModel>) {
    if (!isFiltering) {
      updateProfilesInViewState(profiles)
    }

    // Every unfiltered emission, even during filtering, checks whether the stored list needs a
    // first fetch.
    fetchInitialProfilesIfNeeded()
  }

  private fun onFilteredProfilesChanged(profiles: List<ProfileRealmModel>) {
    if (isFiltering) {
      updateProfilesInViewState(profiles)
    }
  }

  private fun updateProfilesInViewState(profiles: List<ProfileRealmModel>) {
    updatePartialViewState(
      PartialAddChatMemberViewState.Users(
        profiles.toAddMemberProfileItem(disabledUserIds)
      )
    )
  }

  private fun fetchInitialProfilesIfNeeded() {
    profiles
      .value
      ?.takeIf { it.shouldUpdate() }
      ?.let { fetchMoreProfiles() }
  }

  // The paginator's inMemory flag follows the mode when it is created, so pages fetched for a
  // query are stored separately from the unfiltered list.
  private fun fetchMoreProfiles() {
    // Reuses the current paginator or starts a new one for the current filter
    (paginator
      ?: ProfilePaginator(
        profileRepository = profileRepository,
        limit = LIMIT,
        excludedUserId = currentUserId,
        filterQuery = filterQuery,
        inMemory = isFiltering
      ).also { paginator = it })
      ?.fetchMore()
      ?.bindLoadingIndicator(loadingIndicator)
      ?.subscribe()
      ?.ownedBy(destroyer)
      ?.let { fetchingDestroyable = it }
  }

  fun onUserClicked(userId: String) {
    emitEvent(BaseActivityEvent.FinishWithResult(resultIntent = AddChatMemberActivity.ResultIntentBuilder(userId = userId).build()))
  }

  // While filtering, back clears the query and asks the screen to reset its search field instead
  // of closing.
  fun onBackPressed() = when {
    isFiltering -> {
      setFilterQuery("")
      emitEvent(AddChatMemberEvent.ResetSearch)
    }
    else -> emitEvent(BaseActivityEvent.HideWindow)
  }

}
