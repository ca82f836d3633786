/*
 * Drives a two-step group chat creation screen: first picking users from a paginated, searchable
 * profile list, then entering a title and avatar and creating the chat. The repository's full and
 * filtered profile streams both feed the view state, but only the one matching the current
 * filtering mode is rendered. The selection, title, search query and uploaded avatar URL are kept
 * as fields and pushed to the view as partial view states. An avatar upload in progress blocks
 * picking another image and creating the chat. After creation the screen finishes with the new
 * chat id as its result and, unless told not to, opens the chat.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewmodels

import android.app.Application
import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.ui.groupcreation.events.GroupChatCreationEvent
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.CreationStep
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.GroupChatCreationViewState
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.GroupChatCreationViewStateReducer
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.profiles.toProfileBadgeList
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import javax.inject.Inject

/**
 * Acts as the pagination and filtering target of the screen: scrolling near the bottom loads the
 * next page, and search callbacks switch between the full and filtered lists.
 */
class GroupChatCreationViewModel @Inject constructor(
    application: Application,
    private val preferences: UserPreferences,
    private val profileRepository: ProfileRepository,
    private val createGroupChatUseCase: CreateGroupChatUseCase,
    private val fileUploadUseCase: FileUploadUseCase,
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase,
    private val profileListItemsMapper: ProfileListItemsMapper,
    private val schedulerProvider: SchedulerProvider,
) : BaseActivityViewModel<GroupChatCreationViewState, PartialGroupChatCreationViewState>(application), WithPagination, WithFiltering {

    /**
     * Read from preferences on each access; it is the user excluded from both profile streams and
     * from every paginator.
     */
    private val currentUserId: String get() = preferences.userId

    override val viewStateReducer = GroupChatCreationViewStateReducer

    /**
     * Resolved once on first use and shared by the live title check and the creation parameters.
     */
    private val groupChatTitleMaxLength by lazy {
        context.integer(R.integer.group_chat_title_character_limit)
    }

    private var initialized = false
    /**
     * Set only by the first initialize call; when true, the created chat is returned as a result
     * without opening its link.
     */
    private var preventOpeningChat: Boolean = false

    /**
     * Server URL of the uploaded avatar, null until an upload succeeds or after one fails; only
     * this value, not the local preview URI, is sent with the creation request.
     */
    private var uploadedAvatarUrl: Uri? = null

    // Loading Indicator

    private val loadingIndicator = LoadingIndicator()
    /**
     * Tracks chat creation, shown as a blocking loader.
     */
    private val blockingLoadingIndicator = LoadingIndicator()
    /**
     * Tracks the avatar upload; while in progress, avatar picking and chat creation are ignored.
     */
    private val avatarUploadLoadingIndicator = LoadingIndicator()

    /**
     * Handle of the current page fetch, kept so a new query can cancel it before its results
     * arrive.
     */
    private var fetchingDestroyable: Destroyable? = null
    /**
     * Set together with filterQuery by setFilterQuery, but leaving the selection step turns
     * filtering off without clearing the query.
     */
    private var isFiltering = false
    private var filterQuery = ""

    /**
     * Built lazily with the query and mode current at the time, and reset to null whenever the
     * query changes so the next fetch starts from the first page.
     */
    private var paginator: ProfilePaginator? = null

    /**
     * Lazy streams that also expose their latest list through value, which setFiltering and
     * onSelectedUsersChanged read synchronously.
     */
    private val profiles by lazy { profileRepository.getObservableProfiles(currentUserId).toObservableWithValue() }
    private val filteredProfiles by lazy { profileRepository.getObservableFilteredProfiles(currentUserId).toObservableWithValue() }

    /**
     * Keeps selection order for the badges; onUserClicked's contains check prevents duplicates.
     */
    private val selectedUserIds = mutableListOf<String>()
    private var groupChatTitle = ""
    private var groupChatTitleTooLong = false

    // Lifecycle

    init {
        // Subscribing at construction means the view state follows the data before initialize is
        // ever called.
        initDataObserver()
    }

    // Initialization

    override fun initNewViewState() = GroupChatCreationViewState(
        visibleUsers = PartialGroupChatCreationViewState.VisibleUsers(emptyList()),
        selectedUsers = PartialGroupChatCreationViewState.SelectedUsers(emptyList()),
        loading = PartialGroupChatCreationViewState.Loading(false),
        blockingLoading = PartialGroupChatCreationViewState.BlockingLoading(false),
        filtering = PartialGroupChatCreationViewState.Filtering(false),
        step = PartialGroupChatCreationViewState.Step(CreationStep.USER_SELECTION),
        groupChatAvatar = PartialGroupChatCreationViewState.GroupChatAvatar(null),
        avatarUploadLoading = PartialGroupChatCreationViewState.AvatarUploadLoading(false),
        titleTooLong = PartialGroupChatCreationViewState.TitleTooLong(false),
    )

    fun initialize(preventOpeningChat: Boolean) {
        if (initialized) return

        initialized = true
        this.preventOpeningChat = preventOpeningChat
    }

    /**
     * Every subscription is owned by destroyer, so all of them end together when the view model is
     * destroyed.
     */
    private fun initDataObserver() {
        profiles
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::onProfilesChanged)
            .ownedBy(destroyer)

        filteredProfiles
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::onFilteredProfilesChanged)
            .ownedBy(destroyer)

        loadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialGroupChatCreationViewState.Loading(it)) }
            .ownedBy(destroyer)

        blockingLoadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialGroupChatCreationViewState.BlockingLoading(it)) }
            .ownedBy(destroyer)

        avatarUploadLoadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialGroupChatCreationViewState.AvatarUploadLoading(it)) }
            .ownedBy(destroyer)

        // Each result of the profile lookup re-renders the selection, so a badge for a user
        // requested in onUserClicked appears once that profile is loaded.
        simpleProfileLookupUseCase()
            .subscribeWithExceptionLogging { onSelectedUsersChanged() }
            .ownedBy(destroyer)
    }

    /**
     * The full list still triggers the initial fetch check while filtering, even though it is not
     * rendered then.
     */
    private fun onProfilesChanged(list: List<ProfileRealmModel>) {
        if (!isFiltering) updateProfilesInViewState(list)

        fetchInitialProfilesIfNeeded()
    }

    private fun onFilteredProfilesChanged(list: List<ProfileRealmModel>) {
        if (isFiltering) updateProfilesInViewState(list)
    }

    /**
     * Visible rows are marked against the selected ids; badges follow selection order and skip ids
     * whose profile the lookup cannot yet return.
     */
    private fun updateProfilesInViewState(visibleProfiles: List<ProfileRealmModel>) {
        updatePartialViewState(
            PartialGroupChatCreationViewState.VisibleUsers(profileListItemsMapper(visibleProfiles, selectedUserIds.toSet())),
            PartialGroupChatCreationViewState.SelectedUsers(
                selectedUserIds.mapNotNull { simpleProfileLookupUseCase.getProfile(it) }.toProfileBadgeList()
            )
        )
    }

    private fun fetchInitialProfilesIfNeeded() {
        // A null cached list or one that does not report shouldUpdate triggers no fetch.
        if (profiles.value?.shouldUpdate() == true) fetchMoreProfiles()
    }

    private fun fetchMoreProfiles() {
        if (paginator == null) {
            paginator = createProfilePaginator(LIMIT, currentUserId, filterQuery, isFiltering)
        }

        // Requests the next page of LIMIT profiles; the loader follows the request, and a failure
        // shows the no-connection error.
        fetchingDestroyable = paginator?.fetchMore()
            ?.bindLoadingIndicator(loadingIndicator)
            ?.subscribe({}, { handleError(it, R.string.error_no_connection) })
            ?.ownedBy(destroyer)
            ?: return
    }

    private fun createProfilePaginator(limit: Int, excludedUserId: String, filterQuery: String, inMemory: Boolean): ProfilePaginator {
        return ProfilePaginator(profileRepository, limit, excludedUserId, filterQuery, inMemory)
    }

    /**
     * Toggles the user; a newly selected user also ends an active search and has their profile
     * requested so the badge can be built.
     */
    fun onUserClicked(userId: String) {
        if (selectedUserIds.contains(userId)) {
            selectedUserIds.remove(userId)

        } else {
            selectedUserIds.add(userId)

            if (isFiltering) {
                setFilterQuery("")
                emitEvent(GroupChatCreationEvent.ResetSearch)
            }

            // ensure selected user is loaded
            simpleProfileLookupUseCase.requestProfiles(setOf(userId))
                .subscribeWithExceptionLogging()
                .ownedBy(destroyer)
        }

        onSelectedUsersChanged()
    }

    /**
     * Re-renders from whichever cached list matches the mode, or from an empty list if none has
     * arrived yet.
     */
    private fun onSelectedUsersChanged() {
        val profilesToUpdate = if (isFiltering) filteredProfiles.value else profiles.value
        updateProfilesInViewState(profilesToUpdate.orEmpty())
    }

    override fun onScrolledCloseToBottom() {
        fetchMoreProfiles()
    }

    /**
     * Typed queries are trimmed but submitted ones are not, so typing "ann " filters by "ann"
     * while submitting "ann " counts as a different query and refetches.
     */
    override fun onSearchQueryTyped(query: String) {
        setFilterQuery(query.trim())
    }

    override fun onSearchQuerySubmitted(query: String) {
        setFilterQuery(query)
        emitEvent(BaseActivityEvent.HideSoftKeyboard)
    }

    /**
     * On the selection step, at least one user is needed to move on; on the metadata step the same
     * button creates the chat.
     */
    fun onNextButtonClicked() {
        when (currentViewState.step.data) {
            CreationStep.USER_SELECTION -> if (selectedUserIds.isNotEmpty()) {
                setFiltering(false)
                updatePartialViewState(PartialGroupChatCreationViewState.Step(CreationStep.META_DATA_INPUT))
            }
            CreationStep.META_DATA_INPUT -> createGroupChat()
        }
    }

    private fun createGroupChat() {
        // Returns silently, so the button does nothing until the upload ends or the title is
        // shortened.
        if (avatarUploadLoadingIndicator.isInProgress || groupChatTitleTooLong) return
        createGroupChatUseCase(
            CreateGroupChatUseCase.Params(
                title = groupChatTitle.takeUnlessEmpty(),
                avatar = uploadedAvatarUrl,
                userIds = selectedUserIds.toSet(),
                maxTitleLength = groupChatTitleMaxLength,
            )
        )
            .bindLoadingIndicator(blockingLoadingIndicator)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::onGroupChatCreated, { handleError(it) })
            .ownedBy(destroyer)
    }

    /**
     * The result is emitted before the optional link is opened.
     */
    private fun onGroupChatCreated(groupChatId: String) {
        finishWithResult(ChatId.GroupChatId(groupChatId))

        if (!preventOpeningChat) {
            openLink(UrlRepository.groupChatUrl(groupChatId))
        }
    }

    /**
     * Back first leaves the metadata step, then clears an active search, and only then hides the
     * window.
     */
    fun onBackPressed() {
        when {
            currentViewState.step.data == CreationStep.META_DATA_INPUT -> updatePartialViewState(
                PartialGroupChatCreationViewState.Step(CreationStep.USER_SELECTION)
            )

            isFiltering -> {
                setFilterQuery("")
                emitEvent(GroupChatCreationEvent.ResetSearch)
            }

            else -> emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    fun onGroupChatTitleInputChanged(title: String) {
        setGroupChatTitle(title)
    }

    fun onProfileBadgeClicked(userId: String) {
        selectedUserIds.remove(userId)
        onSelectedUsersChanged()

        // Removing the last badge on the metadata step returns to user selection, so creation
        // cannot be reached with no users selected.
        if (selectedUserIds.isEmpty()) {
            updatePartialViewState(PartialGroupChatCreationViewState.Step(CreationStep.USER_SELECTION))
        }
    }

    fun onIMEDoneButtonPressed() {
        onNextButtonClicked()
    }

    fun onAvatarClicked() {
        if (avatarUploadLoadingIndicator.isInProgress) return
        emitEvent(GroupChatCreationEvent.OpenAvatarFilePicker)
    }

    /**
     * Only the first picked URI is used; an empty pick is treated as a failed upload.
     */
    fun onFilesPicked(fileUris: List<Uri>) {
        if (avatarUploadLoadingIndicator.isInProgress) return

        if (fileUris.isEmpty()) {
            showSnackbar(R.string.error_group_chat_image_upload_failed)
            return
        }

        val avatar = fileUris[0]
        // Shows the local image as a preview right away, before the upload finishes.
        applyAvatarUrl(avatar)

        fileUploadUseCase(
            FileUploadUseCase.Params(
                uri = avatar,
                usageType = FileUsageType.CHAT_GROUP_IMAGE,
                maxPixelSize = context.integer(R.integer.avatar_compress_size_in_pixels),
            )

        ).bindLoadingIndicator(avatarUploadLoadingIndicator).subscribe({
            uploadedAvatarUrl = it.uploadedUrl
        }, {
            // On failure both the uploaded URL and the preview are cleared, so the chat is created
            // without an avatar unless another upload succeeds.
            uploadedAvatarUrl = null
            applyAvatarUrl(null)
            handleError(it, R.string.error_group_chat_image_upload_failed)

        }).ownedBy(destroyer)
    }

    /**
     * Does nothing if the query is unchanged, which also keeps repeated clears from refetching.
     */
    private fun setFilterQuery(value: String) {
        if (filterQuery != value) {
            // Switches mode before storing the query, and filterQuery is assigned before
            // fetchMoreProfiles so the new in-memory paginator uses the new query.
            setFiltering(value.isNotEmpty())
            filterQuery = value

            if (value.isNotEmpty()) {
                fetchingDestroyable?.destroy()
                paginator = null
                fetchMoreProfiles()

            } else {
                // Clearing to an empty query drops the in-flight fetch and the paginator built for
                // the old query and empties the filtered results, so the full list paginates anew.
                fetchingDestroyable?.destroy()
                paginator = null
                profileRepository.clearFilteredProfiles()
                    .subscribe()
                    .ownedBy(destroyer)
            }
        }
    }

    private fun setFiltering(value: Boolean) {
        if (isFiltering != value) {
            isFiltering = value
            // Re-renders immediately from the cached list of the new mode instead of waiting for
            // the stream to emit again.
            updateProfilesInViewState((if (value) filteredProfiles else profiles).value.orEmpty())

            updatePartialViewState(PartialGroupChatCreationViewState.Filtering(value))
        }
    }

    private fun setGroupChatTitle(value: String) {
        if (groupChatTitle != value) {
            groupChatTitle = value
            // Counts UTF-16 characters; with a limit of 30, a 31-character title sets the flag and
            // 30 characters clears it.
            setGroupChatTitleTooLong(value.length > groupChatTitleMaxLength)
        }
    }

    private fun setGroupChatTitleTooLong(value: Boolean) {
        // Emits only when the flag actually flips.
        if (groupChatTitleTooLong != value) {
            groupChatTitleTooLong = value
            updatePartialViewState(PartialGroupChatCreationViewState.TitleTooLong(value))
        }
    }

    fun onViewReloaded() {
        // Re-sends the stored title so a rebuilt view shows the text typed earlier.
        emitEvent(GroupChatCreationEvent.SetGroupChatTitle(groupChatTitle))
    }

    private fun applyAvatarUrl(url: Uri?) {
        updatePartialViewState(PartialGroupChatCreationViewState.GroupChatAvatar(url))
    }

    fun onMenuCreated() {
        // Restores the search text into a recreated menu while a search is active.
        if (isFiltering) emitEvent(GroupChatCreationEvent.SetSearchQuery(filterQuery))
    }

    // Event Broadcasting

    private fun finishWithResult(chatId: ChatId) {
        // The result intent carries the new id wrapped as a group chat id.
        emitEvent(BaseActivityEvent.FinishWithResult(resultIntent = GroupChatCreationActivity.ResultIntentBuilder(chatId).build()))
    }

    companion object {
        /**
         * Page size for every paginator.
         */
        private const val LIMIT = 40
    }
}
