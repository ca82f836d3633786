/*
 * Drives the screen where the user picks a colleague to start a chat with, or opens group chat
 * creation. Two repository streams, all profiles and search-filtered profiles, feed the single
 * Users part of the view state, and isFiltering decides which stream is shown. Setting filterQuery
 * destroys the running fetch and drops the paginator. It then either starts a filtered fetch or
 * clears the stored filtered results, so the next fetchMoreProfiles builds a paginator for the
 * current query. Loading progress and errors reach the view state through the loading indicator
 * and handleError, and navigation goes out as emitted events.
 */
package ch.beekeeper.features.chat.ui.creation.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity.ResultIntentBuilder
import ch.beekeeper.features.chat.ui.creation.events.ChatCreationEvent
import ch.beekeeper.features.chat.ui.creation.viewstate.ChatCreationViewState
import ch.beekeeper.features.chat.ui.creation.viewstate.ChatCreationViewStateReducer
import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState
import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState.Filtering
import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState.Loading
import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState.Users
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.FinishWithResult
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.HideSoftKeyboard
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.HideWindow
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import javax.inject.Inject

internal class ChatCreationViewModel @Inject constructor(
    application: Application,
    private val preferences: UserPreferences,
    private val profileRepository: ProfileRepository,
    private val canCreateGroupChatUseCase: CanCreateGroupChatUseCase,
    private val profileListItemsMapper: ProfileListItemsMapper
) : BaseActivityViewModel<ChatCreationViewState, PartialChatCreationViewState>(application),
    WithPagination,
    WithFiltering {

    companion object {
        /**
         * Page size passed to every paginator this view model creates.
         */
        private const val LIMIT = 40
    }

    private val loadingIndicator = LoadingIndicator()

    /**
     * Subscription of the latest fetch; destroyed when the query changes so the previous query's
     * request is dropped before a new paginator starts.
     */
    private var fetchingDestroyable: Destroyable? = null
    private var initialized = false
    /**
     * When true, picking a user only finishes with a result and does not open the one-on-one chat
     * link.
     */
    private var preventOpeningChat: Boolean = false

    private val currentUserId: String
        get() = preferences.userId

    /**
     * Lazy, so the repository is queried with the current user's id on first access, which happens
     * in init through initDataObserver.
     */
    private val profiles: ObservableWithValue<List<ProfileRealmModel>> by lazy {
        profileRepository
            .getObservableProfiles(currentUserId)
            .toObservableWithValue()
    }

    /**
     * Holds results for the current query; the repository clears them when the query becomes
     * empty.
     */
    private val filteredProfiles: ObservableWithValue<List<ProfileRealmModel>> by lazy {
        profileRepository
            .getObservableFilteredProfiles(currentUserId)
            .toObservableWithValue()
    }

    /**
     * Only an actual change acts, and the paginator is reset either way so later fetches use the
     * new query. Example: typing "an" after "a" destroys the "a" fetch and fetches the first page
     * for "an".
     */
    private var filterQuery: String = ""
        set(value) {
            if (field != value) {
                isFiltering = value.isNotEmpty()

                // Stored before fetchMoreProfiles so the new paginator is built with this query.
                field = value

                if (value.isNotEmpty()) {
                    fetchingDestroyable?.destroy()
                    paginator = null

                    fetchMoreProfiles()
                } else {
                    fetchingDestroyable?.destroy()
                    paginator = null

                    // For an empty query, the stored filtered results are cleared instead of
                    // fetched.
                    profileRepository
                        .clearFilteredProfiles()
                        .subscribe()
                        .ownedBy(destroyer)
                }
            }
        }

    /**
     * Switching mode immediately shows the latest cached value of the matching stream, or an empty
     * list if that stream has not emitted yet, then publishes the Filtering part.
     */
    private var isFiltering: Boolean = false
        set(value) {
            if (field != value) {
                field = value

                val profiles = if (field) filteredProfiles.value else profiles.value
                updateProfilesInViewState(profiles ?: emptyList())

                updatePartialViewState(Filtering(data = field))
            }
        }

    /**
     * Null means the next fetchMoreProfiles creates a fresh paginator for the current query and
     * mode.
     */
    private var paginator: ProfilePaginator? = null

    override val viewStateReducer = ChatCreationViewStateReducer

    /**
     * Subscriptions start at construction, before initialize is called.
     */
    init {
        initDataObserver()
    }

    /**
     * Starts empty, not loading and not filtering; group chat permission is evaluated when the
     * state is created.
     */
    override fun initNewViewState() = ChatCreationViewState(
        users = Users(data = emptyList()),
        loading = Loading(data = false),
        filtering = Filtering(data = false),
        canCreateGroupChat = canCreateGroupChatUseCase()
    )

    /**
     * Only the first call takes effect, so a repeated call cannot change preventOpeningChat.
     */
    fun initialize(preventOpeningChat: Boolean) {
        if (initialized) return
        initialized = true

        this.preventOpeningChat = preventOpeningChat
    }

    private fun initDataObserver() {
        profiles.subscribe(::onProfilesChanged)
            .ownedBy(destroyer)

        filteredProfiles.subscribe(::onFilteredProfilesChanged)
            .ownedBy(destroyer)

        // Loading indicator changes are mirrored into the Loading part of the view state.
        loadingIndicator.onChanged
            .subscribe { value ->
                updatePartialViewState(Loading(data = value))
            }
            .ownedBy(destroyer)
    }

    /**
     * While filtering, these updates are not displayed, but each emission still checks whether an
     * initial fetch is needed.
     */
    private fun onProfilesChanged(profileList: List<ProfileRealmModel>) {
        if (!isFiltering) {
            updateProfilesInViewState(profileList)
        }

        fetchInitialProfilesIfNeeded()
    }

    /**
     * Filtered results are shown only while a query is active; emissions outside filtering are
     * dropped.
     */
    private fun onFilteredProfilesChanged(profileList: List<ProfileRealmModel>) {
        if (isFiltering) {
            updateProfilesInViewState(profileList)
        }
    }

    private fun updateProfilesInViewState(profileList: List<ProfileRealmModel>) {
        updatePartialViewState(
            Users(data = profileListItemsMapper(profileList))
        )
    }

    /**
     * Fetches only when a cached unfiltered list exists and shouldUpdate returns true for it.
     */
    private fun fetchInitialProfilesIfNeeded() {
        profiles.value?.let { profileList ->
            if (profileList.shouldUpdate()) {
                fetchMoreProfiles()
            }
        }
    }

    private fun fetchMoreProfiles() {
        // One paginator is reused across scroll calls until a query change nulls it; inMemory is
        // true exactly when a query is active.
        if (paginator == null) {
            paginator = createProfilePaginator(
                limit = LIMIT,
                excludedUserId = currentUserId,
                filterQuery = filterQuery,
                inMemory = isFiltering
            )
        }

        // The fetch drives the loading indicator, and failures report the no-connection error. The
        // subscription is kept in fetchingDestroyable so a query change can destroy it.
        paginator?.fetchMore()
            ?.bindLoadingIndicator(loadingIndicator)
            ?.subscribe(
                { },
                {
                    handleError(
                        it,
                        R.string.error_no_connection
                    )
                }
            )
            ?.let { fetchingDestroyable = it.ownedBy(destroyer) }
    }

    private fun createProfilePaginator(
        limit: Int,
        excludedUserId: String,
        filterQuery: String,
        inMemory: Boolean
    ) = ProfilePaginator(
        profileRepository = profileRepository,
        limit = limit,
        excludedUserId = excludedUserId,
        filterQuery = filterQuery,
        inMemory = inMemory
    )

    /**
     * The result is emitted first; the one-on-one chat link is opened only when preventOpeningChat
     * is false.
     */
    fun onUserClicked(userId: String) {
        finishWithResult(ChatId.UserChatId(userId))

        if (!preventOpeningChat) {
            openLink(UrlRepository.oneOnOneChatUrl(userId))
        }
    }

    override fun onScrolledCloseToBottom() {
        fetchMoreProfiles()
    }

    /**
     * Typed text is trimmed, so adding a trailing space leaves the query unchanged and does not
     * restart the search.
     */
    override fun onSearchQueryTyped(query: String) {
        filterQuery = query.trim()
    }

    /**
     * Submitted text is applied as given, without trimming, and the keyboard is hidden.
     */
    override fun onSearchQuerySubmitted(query: String) {
        filterQuery = query

        emitEvent(HideSoftKeyboard)
    }

    /**
     * Back leaves search mode first: clearing the query turns isFiltering off and restores the
     * full list. The window is hidden only when no search is active.
     */
    fun onBackPressed() {
        if (isFiltering) {
            filterQuery = ""
            emitEvent(ChatCreationEvent.ResetSearch)
        } else {
            emitEvent(HideWindow)
        }
    }

    fun onCreateGroupChatButtonClicked() {
        emitEvent(ChatCreationEvent.OpenGroupChatCreation)
    }

    /**
     * Lets a freshly created menu show the query that is still active in the view model.
     */
    fun onMenuCreated() {
        if (isFiltering) {
            emitEvent(ChatCreationEvent.SetSearchQuery(filterQuery))
        }
    }

    /**
     * A group chat created from this screen ends it with that chat's id as the result.
     */
    fun onGroupChatCreated(chatId: ChatId) {
        finishWithResult(chatId)
    }

    /**
     * Wraps the chat id into a result intent through ResultIntentBuilder and asks the activity to
     * finish with it.
     */
    private fun finishWithResult(chatId: ChatId) {
        emitEvent(
            FinishWithResult(
                resultIntent = ResultIntentBuilder(chatId).build()
            )
        )
    }

}
