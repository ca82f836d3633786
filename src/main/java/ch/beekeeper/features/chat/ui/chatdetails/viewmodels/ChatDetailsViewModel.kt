/*
 * Runs the group chat details screen by holding a view state assembled from partial states and
 * turning user actions into use case calls. initialize must be called with the chat id before
 * anything else. It activates the chat, tracks the opening, starts the observers for the group
 * chat, its members, removal and profile lookups, and then starts the fetches whose results mostly
 * reach the screen through those observers. Title, description, avatar and mute edits change the
 * view state at once and restore the previous value if the call fails. Every subscription is owned
 * by destroyer, and dialog results come back through onDialogEvent.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels

import android.app.Application
import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.toMemberListItem
import ch.beekeeper.features.chat.ui.chatdetails.dialogs.RenameGroupChatDialogConfig
import ch.beekeeper.features.chat.ui.chatdetails.events.ChatDetailsEvent
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatMembersUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase.ActionType
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.LeaveChatConfirmationUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.ChatDetailsViewState
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.ChatDetailsViewStateReducer
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.dialogs.events.MenuItemSelected
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration

/**
 * Each updatePartialViewState call passes partial states to ChatDetailsViewStateReducer, which
 * folds them into the current ChatDetailsViewState that the action handlers below read back.
 */
internal class ChatDetailsViewModel @Inject constructor(
    application: Application,
    private val observeGroupChatMembersUseCase: ObserveGroupChatMembersUseCase,
    private val preferences: UserPreferences,
    private val observeGroupChatUseCase: ObserveGroupChatUseCase,
    private val fetchGroupChatUseCase: FetchGroupChatUseCase,
    private val getAndFetchChatStateUseCase: GetAndFetchChatStateUseCase,
    private val getMutingOptionsUseCase: GetMutingOptionsUseCase,
    private val muteChatUseCase: MuteChatUseCase,
    private val archiveChatUseCase: ArchiveChatUseCase,
    private val fileUploadUseCase: FileUploadUseCase,
    private val editGroupChatUseCase: EditGroupChatUseCase,
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase,
    private val fetchGroupChatMembersUseCase: FetchGroupChatMembersUseCase,
    private val getMemberMenuOptionsUseCase: GetMemberMenuOptionsUseCase,
    private val editGroupChatMemberUseCase: EditGroupChatMemberUseCase,
    private val addChatMemberUseCase: AddChatMemberUseCase,
    private val removeMemberUseCase: RemoveMemberUseCase,
    private val leaveChatConfirmationUseCase: LeaveChatConfirmationUseCase,
    private val removedFromChatUseCase: RemovedFromChatUseCase,
    private val trackChatInfoWindowOpenedUseCase: TrackChatInfoWindowOpenedUseCase,
    private val showProfileUseCase: ShowProfileUseCase,
    private val activeChatMonitor: ActiveChatMonitor,
) : BaseActivityViewModel<ChatDetailsViewState, PartialChatDetailsViewState>(application), WithDialog {

    // Set only by initialize. The lazy members observable and every use case call read it, so
    // touching them earlier throws UninitializedPropertyAccessException.
    private lateinit var chatId: ChatId.GroupChatId

    // True only while the current user's own leave request is in flight. It stops the
    // removed-from-chat observer from closing the screen a second time.
    private var ignoreRemovedEvent = false
    // The setter reacts only to real changes, so repeated chat state emissions do not emit
    // PageLoading(false) again. No shown code sets this flag or groupChatDataLoaded back to false.
    private var chatStateLoaded = false
        set(value) {
            if (field != value) {
                field = value
                updateLoadingStateIfNeeded()
            }
        }
    private var groupChatDataLoaded = false
        set(value) {
            if (field != value) {
                field = value
                updateLoadingStateIfNeeded()
            }
        }

    // One indicator is shared by add, mute, unmute, admin, remove, archive, avatar, title and
    // description calls. Its progress also blocks avatar picking in onAvatarClicked and
    // onFilesPicked.
    private val actionLoadingIndicator = LoadingIndicator()
    private val membersLoadingIndicator = LoadingIndicator()

    // Read from preferences on every access rather than cached.
    private val currentUserId: String
        get() = preferences.userId

    // Lazy, so it is built only after chatId is set. The subscription in initDataObserver and the
    // direct value reads elsewhere share this single observable.
    private val members: ObservableWithValue<List<GroupChatMemberRealmModel>> by lazy {
        observeGroupChatMembersUseCase(ObserveGroupChatMembersUseCase.Params(chatId.groupChatId))
    }

    // Forwards every change of either indicator into the view state, so the UI sees action
    // progress and member fetch progress separately.
    init {
        actionLoadingIndicator.onChanged.subscribe {
            updatePartialViewState(PartialChatDetailsViewState.ActionLoading(it))
        }.ownedBy(destroyer)

        membersLoadingIndicator.onChanged.subscribe {
            updatePartialViewState(PartialChatDetailsViewState.MembersLoading(it))
        }.ownedBy(destroyer)
    }

    override val viewStateReducer get() = ChatDetailsViewStateReducer

    // Page loading starts as true and is cleared only by updateLoadingStateIfNeeded once both chat
    // state and group chat data have arrived.
    override fun initNewViewState(): ChatDetailsViewState {
        return ChatDetailsViewState(
            PartialChatDetailsViewState.PageLoading(true),
            PartialChatDetailsViewState.ActionLoading(false),
            PartialChatDetailsViewState.MembersLoading(false),
            PartialChatDetailsViewState.Permissions(),
            PartialChatDetailsViewState.Title(""),
            PartialChatDetailsViewState.Description(""),
            PartialChatDetailsViewState.Avatar(null),
            PartialChatDetailsViewState.Muted(null),
            PartialChatDetailsViewState.Archived(false),
            PartialChatDetailsViewState.Dialog(null),
            PartialChatDetailsViewState.Members(emptyList()),
        )
    }

    // Repeating the call with the same id does nothing, which tolerates re-initialization with the
    // same chat. A different id fails check with IllegalStateException "Already initialized".
    fun initialize(chatId: ChatId.GroupChatId) {
        if (this::chatId.isInitialized) {
            check(this.chatId == chatId) { "Already initialized" }
            return
        }

        this.chatId = chatId

        // Ties the handle returned by activateChat to destroyer, so its lifetime follows this view
        // model.
        destroyer.own(activeChatMonitor.activateChat(chatId))
        trackChatInfoWindowOpenedUseCase(TrackChatInfoWindowOpenedUseCase.Params(chatId)).subscribe().ownedBy(destroyer)
        // Observers are started before the fetches so that fetched data reaches the screen through
        // them. This is why the fetch success callback below is empty.
        initDataObserver()
        loadGroupChat()
    }

    private fun loadGroupChat() {
        fetchGroupChatUseCase(FetchGroupChatUseCase.Params(chatId))
            .subscribe(
                { /* emitted by chat observable */ },
                {
                    // A forbidden or not-found error closes both this screen and the chat with a
                    // snackbar. Any other error hides the window and shows the generic error.
                    if (it.isNotFoundOrPermissionError()) {
                        emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
                        showSnackbar(R.string.error_title_not_found)
                    } else {
                        hideWindow()
                        handleError(it, R.string.error_message_generic_error)
                    }
                }
            )
            .ownedBy(destroyer)

        // The success path marks chat state as loaded and applies archived and mutedUntil together
        // in one update.
        getAndFetchChatStateUseCase(GetAndFetchChatStateUseCase.Params(chatId))
            .subscribe(
                { state ->
                    chatStateLoaded = true
                    updatePartialViewState(
                        PartialChatDetailsViewState.Archived(state.archived),
                        PartialChatDetailsViewState.Muted(state.mutedUntil),
                    )
                },
                {
                    hideWindow()
                    handleError(it, R.string.error_message_generic_error)
                }
            )
            .ownedBy(destroyer)

        // The fetch can return null, and then nothing is subscribed and the members loading
        // indicator stays untouched.
        fetchGroupChatMembersUseCase(FetchGroupChatMembersUseCase.Params(chatId))?.bindLoadingIndicator(membersLoadingIndicator)
            ?.subscribeWithExceptionLogging()
            ?.ownedBy(destroyer)
    }

    private fun initDataObserver() {
        observeGroupChatUseCase(ObserveGroupChatUseCase.Params(chatId))
            .subscribeWithExceptionLogging { groupChat ->
                groupChatDataLoaded = true
                // Each emission marks the group chat data as loaded. It also refreshes avatar,
                // title, description and the five permissions in one update, and a null avatar
                // stays null.
                updatePartialViewState(
                    PartialChatDetailsViewState.Avatar(groupChat.avatar?.toUri()),
                    PartialChatDetailsViewState.Title(groupChat.title),
                    PartialChatDetailsViewState.Description(groupChat.description),
                    PartialChatDetailsViewState.Permissions(
                        groupChat.canUpdateTitle,
                        groupChat.canUpdateDescription,
                        groupChat.canUpdateAvatar,
                        groupChat.canAddMember,
                        groupChat.canLeave
                    ),
                )
            }
            .ownedBy(destroyer)

        // Every member list emission asks the profile lookup for all member ids. It then builds
        // list items with whatever profiles getProfile already has; profiles that arrive later
        // trigger a rebuild through the lookup subscription below.
        members.subscribe { members ->
            val userIds = members.map { it.userId }.toSet()
            requestMissingProfiles(userIds)
            updatePartialViewState(PartialChatDetailsViewState.Members(members.toMemberListItem(simpleProfileLookupUseCase::getProfile)))
        }.ownedBy(destroyer)

        // Closes the screen and the chat when the user is removed from the group, except while the
        // user's own leave request is running.
        removedFromChatUseCase(RemovedFromChatUseCase.Params(chatId))
            .subscribe {
                if (ignoreRemovedEvent) {
                    return@subscribe
                }
                emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
                showSnackbar(R.string.message_removed_from_group_chat)
            }
            .ownedBy(destroyer)

        // Rebuilds the member list whenever the profile lookup emits, so names and avatars appear
        // as profiles load.
        simpleProfileLookupUseCase().subscribeWithExceptionLogging { updateMembersInViewState() }.ownedBy(destroyer)
    }

    private fun requestMissingProfiles(userIds: Set<String>) {
        simpleProfileLookupUseCase.requestProfiles(userIds).subscribeWithExceptionLogging().ownedBy(destroyer)
    }

    // Uses the latest cached member list, or an empty list if the observable has no value yet.
    private fun updateMembersInViewState() {
        updatePartialViewState(PartialChatDetailsViewState.Members(members.value.orEmpty().toMemberListItem(simpleProfileLookupUseCase::getProfile)))
    }

    // Both flags are required. For example, if group chat data arrives first nothing happens; when
    // chat state then arrives, PageLoading(false) is emitted once.
    private fun updateLoadingStateIfNeeded() {
        if (chatStateLoaded.not() || groupChatDataLoaded.not()) return
        updatePartialViewState(PartialChatDetailsViewState.PageLoading(false))
    }

    // Does nothing without the add permission or before the member list has a value. Otherwise it
    // hands the current member ids to the selector.
    fun onAddMemberClicked() {
        if (currentViewState.permissions.canAddMembers.not()) return
        val userIds = members.value?.map { it.userId } ?: return
        emitEvent(ChatDetailsEvent.OpenNewMemberSelector(userIds))
    }

    fun onNewMemberSelected(userId: String) {
        addChatMemberUseCase(AddChatMemberUseCase.Params(chatId, userId))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
                showSnackbar(R.string.message_chat_member_added)
            }, {
                handleError(it, R.string.error_failed_to_add_group_member)
            }).ownedBy(destroyer)
    }

    // Forwards each event produced by the profile use case unchanged.
    fun onMemberClicked(userId: String) {
        showProfileUseCase(ShowProfileUseCase.Params(userId)).subscribe {
            emitEvent(it)
        }.ownedBy(destroyer)
    }

    // Returns silently if the user is not in the cached member list or the profile is not loaded
    // yet. The use case builds the partial state for the member's menu from the member, profile
    // and current user.
    fun onMemberEllipsisButtonClicked(userId: String) {
        val member = members.value?.firstOrNull { it.userId == userId } ?: return
        val profile = simpleProfileLookupUseCase.getProfile(userId) ?: return
        val partialModel = getMemberMenuOptionsUseCase(GetMemberMenuOptionsUseCase.Params(member, profile, currentUserId))
        updatePartialViewState(partialModel)
    }

    // Only shows the confirmation. A positive button in onDialogEvent then calls leaveGroupChat.
    fun onLeaveButtonClicked() {
        if (currentViewState.permissions.canLeave.not()) return
        updatePartialViewState(leaveChatConfirmationUseCase())
    }

    // The permission is checked again at confirmation time, not only when the confirmation was
    // opened.
    private fun leaveGroupChat() {
        if (currentViewState.permissions.canLeave.not()) return
        // The own removal closes the screen here, not through the removed-from-chat observer
        ignoreRemovedEvent = true
        removeMemberUseCase(RemoveMemberUseCase.Params.CurrentUser(chatId))
            .subscribe({
                closeChatAfterLeaving()
            }, {
                // Clears the flag so that a later removal by someone else closes the screen again.
                ignoreRemovedEvent = false
                handleError(it, R.string.error_failed_to_leave_group)
            }).ownedBy(destroyer)
    }

    private fun closeChatAfterLeaving() {
        emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
        showSnackbar(R.string.message_left_group_chat)
    }

    // A non-null muted date means the chat is muted, so the button toggles between unmuting and
    // offering mute durations.
    fun onNotificationSettingsButtonClicked() {
        if (currentViewState.muted.data != null) {
            unmuteChat()
        } else {
            showMutingOptions()
        }
    }

    // Clears the muted state before the call and keeps the old date to restore if unmuting fails.
    // A null duration in Params is the unmute request here.
    private fun unmuteChat() {
        val oldValue = currentViewState.muted.data
        updatePartialViewState(PartialChatDetailsViewState.Muted(null))
        muteChatUseCase(
            MuteChatUseCase.Params(
                chatId,
                null
            )
        )
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe(
                { showSnackbar(PluralsResLocalizable(R.plurals.message_chats_unmuted, 1)) },
                {
                    updatePartialViewState(PartialChatDetailsViewState.Muted(oldValue))
                    handleError(it, R.string.error_failed_to_unmute_group)
                }
            ).ownedBy(destroyer)
    }

    private fun showMutingOptions() {
        val state = getMutingOptionsUseCase()
        updatePartialViewState(state)
    }

    // The dialog is dismissed first for every event. Menu selections are dispatched by action
    // type, where a mute option carries a duration and a member action carries the user id in
    // dataId. A positive button on an alert dialog leaves the chat.
    override fun onDialogEvent(event: WithDialog.DialogEvent) {
        dismissDialog()
        when (event) {
            is MenuItemSelected<*, *> -> when (val actionType = event.action.type) {
                is GetMutingOptionsUseCase.MuteOption -> muteChat(actionType.time)
                is GetMemberMenuOptionsUseCase.ActionType -> onMemberMenuOptionSelected(actionType, event.action.dataId as String)
            }
            is RenameGroupChatDialogConfig.Submitted -> onRenameDialogSubmitted(event.title)
            is AlertDialogButtonClicked -> if (event.button == AlertDialogButtonClicked.Button.POSITIVE) leaveGroupChat()
        }
    }

    override fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        updatePartialViewState(PartialChatDetailsViewState.Dialog(null))
    }

    // The expected end is computed locally for immediate display. For example, a one hour duration
    // at time T ms gives T + 3,600,000 ms. On failure Muted is set to null, not to a previous
    // value.
    private fun muteChat(duration: Duration) {
        val newValue = Date(Date().time + duration.inWholeMilliseconds)
        updatePartialViewState(PartialChatDetailsViewState.Muted(newValue))
        muteChatUseCase(
            MuteChatUseCase.Params(
                chatId,
                duration
            )
        )
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe(
                { showSnackbar(PluralsResLocalizable(R.plurals.message_chats_muted, 1)) },
                {
                    updatePartialViewState(PartialChatDetailsViewState.Muted(null))
                    handleError(it, R.string.error_failed_to_mute_group)
                }
            ).ownedBy(destroyer)
    }

    // Profile and message options open links built from the user id. Admin changes and removal
    // call the use cases, and any other action type is ignored.
    private fun onMemberMenuOptionSelected(action: ActionType, userId: String) {
        when (action) {
            ActionType.SHOW_PROFILE -> openLink(UrlRepository.profileUrl(userId))
            ActionType.SEND_MESSAGE -> openLink(UrlRepository.oneOnOneChatUrl(userId))
            ActionType.GRANT_ADMIN -> setAdminRights(userId, true)
            ActionType.REVOKE_ADMIN -> setAdminRights(userId, false)
            ActionType.REMOVE -> removeMember(userId)
            else -> Unit
        }
    }

    // A success needs no handling here. The error message depends on whether rights were being
    // granted or revoked.
    private fun setAdminRights(userId: String, grantAdmin: Boolean) {
        editGroupChatMemberUseCase(EditGroupChatMemberUseCase.Params(chatId, userId, grantAdmin))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({}, {
                handleError(it, if (grantAdmin) R.string.error_failed_to_make_admin else R.string.error_failed_to_unmake_admin)
            }).ownedBy(destroyer)
    }

    private fun removeMember(userId: String) {
        removeMemberUseCase(RemoveMemberUseCase.Params.OtherUser(chatId, userId))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({}, {
                handleError(it, R.string.error_failed_to_remove_group_user)
            }).ownedBy(destroyer)
    }

    // Toggles the current archived flag, without changing the view state first. For example,
    // archived false sends archived true, and success closes the screen and the chat with the
    // archived message for a count of 1.
    fun onArchiveButtonClicked() {
        val archived = !currentViewState.archived.data
        archiveChatUseCase(ArchiveChatUseCase.Params(chatId, archived))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({ closeChatAfterArchiving(archived) }, {
                handleError(it, if (archived) R.string.error_failed_to_archive_chat else R.string.error_failed_to_unarchive_chat)
            }).ownedBy(destroyer)
    }

    private fun closeChatAfterArchiving(archived: Boolean) {
        emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
        showSnackbar(
            PluralsResLocalizable(
                if (archived) R.plurals.message_conversations_archived else R.plurals.message_conversations_unarchived,
                1
            )
        )
    }

    // Blocked while any action is in progress, so no new picker opens during an avatar upload or
    // another edit.
    fun onAvatarClicked() {
        if (currentViewState.permissions.canUpdateAvatar.not() || actionLoadingIndicator.isInProgress) return

        emitEvent(ChatDetailsEvent.OpenAvatarFilePicker)
    }

    fun onUpdateAvatarButtonClicked() {
        onAvatarClicked()
    }

    fun onTitleClicked() {
        if (currentViewState.permissions.canUpdateTitle.not()) return
        updatePartialViewState(PartialChatDetailsViewState.Dialog(RenameGroupChatDialogConfig(currentViewState.title.data)))
    }

    fun onRenameChatButtonClicked() {
        onTitleClicked()
    }

    fun onUpdateDescriptionButtonClicked() {
        onDescriptionClicked()
    }

    fun onDescriptionClicked() {
        if (currentViewState.permissions.canUpdateDescription.not()) return

        emitEvent(ChatDetailsEvent.OpenDescriptionEditor(currentViewState.description.data ?: ""))
    }

    // The permission and in-progress checks are repeated because the pick result arrives later.
    // Only the first uri is used, and an empty list shows the upload error.
    fun onFilesPicked(fileUris: List<Uri>) {
        if (currentViewState.permissions.canUpdateAvatar.not() || actionLoadingIndicator.isInProgress) return

        val fileUri = fileUris.firstOrNull()
        if (fileUri == null) {
            showSnackbar(R.string.error_group_chat_image_upload_failed)
            return
        }

        // The local file uri is shown at once, and the old avatar uri is restored if the upload or
        // the edit fails.
        val oldImageUrl = currentViewState.avatar.data
        applyAvatarUrl(fileUri)

        // The image is limited to the pixel size from resources before upload. The resulting
        // uploadedUrl then becomes the new avatar through editGroupChatUseCase.
        val maxImageSize = context.integer(R.integer.avatar_compress_size_in_pixels)
        fileUploadUseCase(FileUploadUseCase.Params(fileUri, FileUsageType.CHAT_GROUP_IMAGE, maxPixelSize = maxImageSize))
            .flatMapCompletable {
                editGroupChatUseCase(EditGroupChatUseCase.Params(chatId, avatar = it.uploadedUrl))
            }
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe(
                { },
                {
                    applyAvatarUrl(oldImageUrl)
                    handleError(it, R.string.error_group_chat_image_upload_failed)
                }
            ).ownedBy(destroyer)
    }

    private fun applyAvatarUrl(url: Uri?) {
        updatePartialViewState(PartialChatDetailsViewState.Avatar(url))
    }

    // The title is trimmed before it is shown and sent, so "  Team " becomes "Team". The old title
    // is restored if the rename fails.
    private fun onRenameDialogSubmitted(newTitle: String) {
        if (currentViewState.permissions.canUpdateTitle.not()) return
        updatePartialViewState(PartialChatDetailsViewState.Dialog(null))
        val oldTitle = currentViewState.title.data
        val cleanNewTitle = newTitle.trim()
        applyTitle(cleanNewTitle)
        editGroupChatUseCase(EditGroupChatUseCase.Params(chatId, title = cleanNewTitle))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
            }, {
                applyTitle(oldTitle)
                handleError(it, R.string.error_failed_to_rename_group)
            }).ownedBy(destroyer)
    }

    private fun applyTitle(title: String) {
        updatePartialViewState(PartialChatDetailsViewState.Title(title))
    }

    // The trimmed text is what gets sent. For example, "   " sends an empty description, and
    // applyDescription stores it as null in the view state.
    fun onDescriptionEditorSubmitted(newDescription: String) {
        if (currentViewState.permissions.canUpdateDescription.not()) return

        dismissDialog()
        val oldDescription = currentViewState.description.data
        val cleanNewDescription = newDescription.trim()

        applyDescription(cleanNewDescription)
        editGroupChatUseCase(EditGroupChatUseCase.Params(chatId, description = cleanNewDescription))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({}, {
                applyDescription(oldDescription)
                handleError(it, R.string.error_failed_to_edit_group_chat_description)
            }).ownedBy(destroyer)
    }

    private fun applyDescription(description: String?) {
        updatePartialViewState(PartialChatDetailsViewState.Description(description?.takeUnlessEmpty()))
    }

    companion object {
        /**
         * Returns true only for a BeekeeperServiceException that is forbidden or not found. Any
         * other throwable makes run evaluate to null, which compares false.
         */
        private fun Throwable.isNotFoundOrPermissionError() = (this as? BeekeeperServiceException)?.run {
            isForbidden || isNotFoundError
        } == true
    }
}
