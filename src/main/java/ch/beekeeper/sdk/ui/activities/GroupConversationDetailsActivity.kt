/*
 * Shows a group chat's details: a header with the avatar, name, mute, archive, leave and
 * add-member controls sits above a paged list of members. The conversation id from the intent
 * extra keys everything. The controller supplies the conversation and member data, and listeners
 * on them refresh the header whenever either changes. Each action runs a controller Rx call
 * observed on the main thread, with failures routed to errorHandler. Changing the avatar is a
 * chain: permission grant, then the file picker, then the view model upload, then the upload id,
 * then the observed upload data, then updateAvatar, which finally calls changeGroupImage. Leaving
 * or (un)archiving reports back to the caller through the EVENT_* result codes and closes the
 * screen.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ConversationMemberAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.EmojiTextView
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.dialogs.ConversationDialogs
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import ch.beekeeper.sdk.ui.utils.extensions.bindInjectableViewModel
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationDetailsViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Locale

import javax.inject.Inject

import kotterknife.bindView

import ly.iterative.itly.ChatArchived

class GroupConversationDetailsActivity : BaseActivity() {

    companion object {
        val transitionIn = R.anim.slide_in_right

        /**
         * These are passed to setResult in place of Activity.RESULT_OK, so the caller tells the
         * outcome apart by the resultCode value itself.
         */
        const val EVENT_LEFT_CHAT = 32
        const val EVENT_ARCHIVE_CHAT = 33
        const val EVENT_UNARCHIVE_CHAT = 34

        private const val EXTRA_CONVERSATION_ID = "ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity.conversationId"

        /**
         * Request codes passed to startActivityForResult; onActivityResult matches on them after
         * filtering out non-OK results.
         */
        private const val RESULT_PICTURE_SELECTION = 0x53
        private const val RESULT_USER_SELECTION = 0x54

        /**
         * Passed unchanged to the EndlessScrollListener created in setupScrollListener as its
         * fetch threshold.
         */
        private const val MEMBER_FETCH_MORE_THRESHOLD = 5
    }

    @Inject
    lateinit var chatAnalytics: LegacyChatAnalytics

    override val transitionOut: Int
        get() = R.anim.slide_out_right

    override fun inject() = provideUIActivitySubcomponent().inject(this)

    /**
     * onCreate finishes before any use when this extra is absent, so the lazy members below that
     * read conversationId are never created without it.
     */
    private val conversationId: Int by bindExtra(EXTRA_CONVERSATION_ID)
    private val viewModel: GroupConversationDetailsViewModel by bindInjectableViewModel()

    /**
     * Created on first access and registered with destroyer; conversationData, conversationMembers
     * and memberIterator all go through this single instance.
     */
    internal val conversationController: ConversationController by lazy { destroyer.own(ConversationController(context)) }
    internal val conversationData: SingleItemData<Conversation> by lazy {
        this.conversationController.getConversation(this.conversationId)
    }
    private val conversationMembers: ListData<ConversationMember> by lazy {
        this.conversationController.getConversationMembers(this.conversationId)
    }

    /**
     * Built once, on first access, with the live member list as its items; the header is set in
     * onCreate and the footer is toggled by listLoadingIndicator.
     */
    private val conversationMemberAdapter: ConversationMemberAdapter by lazy {
        restarter.own(ConversationMemberAdapter(this.glide)).apply {
            setItems(this@GroupConversationDetailsActivity.conversationMembers)
        }
    }
    /**
     * Drives the top progress bar (see setupLoadingIndicators) and is bound to the archive, role,
     * remove and rename calls.
     */
    internal val loadingIndicator = LoadingIndicator()
    /**
     * Bound only to changeGroupAvatar; each change re-runs updateAvatar so the avatar spinner
     * follows it.
     */
    private val avatarLoadingIndicator = LoadingIndicator()
    /**
     * Reported to by memberIterator while more members load; setupLoadingIndicators shows a footer
     * row in the list while it is in progress.
     */
    private val listLoadingIndicator = LoadingIndicator()

    private val layoutManager: LinearLayoutManager by lazy { NPALinearLayoutManager(context) }

    private val memberList: RecyclerView by bindView(R.id.beekeeper_group_conversation_members)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)

    // Header view
    private lateinit var avatarView: AvatarView
    /**
     * All header fields are assigned in onCreate from the inflated header, and
     * setupOnClickHandlers, updateViews and updateAvatar assume that has happened.
     */
    private lateinit var chatName: EmojiTextView
    private lateinit var avatarProgress: ProgressBar
    private lateinit var renameChatButton: IconButton
    private lateinit var uploadCoverPhotoButton: IconButton
    private lateinit var notificationSettingsButton: IconButton
    private lateinit var archiveButton: IconButton

    private lateinit var addButton: ConstraintLayout
    private lateinit var addButtonIcon: ImageView
    private lateinit var addButtonText: TextView
    private lateinit var leaveButton: IconButton

    /**
     * Pages through conversationMembers via the controller and is driven by the endless scroll
     * listener as the list nears its end.
     */
    internal val memberIterator: DataIterator by lazy {
        DataIteratorWithLoadingIndicator(
            controller = conversationController,
            data = conversationMembers,
            loadingIndicator = listLoadingIndicator
        )
    }

    private val permissionManager = PermissionManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exits before setContentView, so no view or data listener is set up for a screen opened
        // without a conversation id.
        if (!this.extras.containsKey(EXTRA_CONVERSATION_ID)) {
            finish()
            return
        }

        setContentView(R.layout.group_conversation_details_activity)
        title = getString(R.string.title_chat_details)

        // Add header to recycler view
        val header = layoutInflater.inflate(R.layout.group_conversation_details_header, baseView, false)
        this.conversationMemberAdapter.setHeaderView(header)

        // These assignments must precede the attach calls below, because those listeners call
        // updateViews and updateAvatar, which touch these fields.
        this.avatarView = header.findViewById(R.id.beekeeper_group_avatar)
        this.chatName = header.findViewById(R.id.beekeeper_chat_name)
        this.avatarProgress = header.findViewById(R.id.beekeeper_group_avatar_progress)
        this.renameChatButton = header.findViewById(R.id.beekeeper_rename_chat)
        this.uploadCoverPhotoButton = header.findViewById(R.id.beekeeper_upload_cover_photo)
        this.notificationSettingsButton = header.findViewById(R.id.beekeeper_group_notification_settings)
        this.archiveButton = header.findViewById(R.id.beekeeper_archive_chat)
        this.leaveButton = header.findViewById(R.id.beekeeper_group_leave)
        this.addButton = header.findViewById(R.id.beekeeper_group_add_member)
        this.addButtonIcon = header.findViewById(R.id.beekeeper_group_add_member_icon)
        this.addButtonText = header.findViewById(R.id.beekeeper_group_add_member_text)

        this.leaveButton.setMainTextColor(color(R.color.action_warning))
        this.leaveButton.setIconColor(color(R.color.action_warning))
        this.addButtonIcon.setColorFilter(this.colors.link)
        this.addButtonText.setTextColor(this.colors.link)

        // Setup member list
        this.memberList.layoutManager = this.layoutManager
        this.memberList.adapter = this.conversationMemberAdapter

        // The avatar and upload buttons only request the camera permission; the picker opens here,
        // and only once a granted response arrives.
        restarter.own(permissionManager.permissionResponses.attach { if (it.isGranted) openPictureChangeDialog() })

        setupLoadingIndicators()

        // A null item closes the screen; otherwise the header, avatar and options menu are redrawn
        // from the new conversation state.
        restarter.own(this.conversationData.attach {
            if (this.conversationData.item == null) {
                finish()
            } else {
                updateViews()
                updateAvatar()
                invalidateOptionsMenu()
            }
        })

        // Member changes can change hasAdminRights, so visibility of the admin-only controls is
        // recomputed.
        restarter.own(this.conversationMembers.attach {
            updateViews()
            invalidateOptionsMenu()
        })

        // Each loader's lambda receives ignoreOfflineErrors and only asks the controller for fresh
        // data when shouldUpdate reports the stored data needs it.
        restarter.own(DataLoader(context) { ignoreOfflineErrors ->
            this.conversationController.shouldUpdate(this.conversationData).onTrue {
                this.conversationController.updateConversation(this.conversationId, ignoreOfflineErrors)
            }
        })

        restarter.own(DataLoader(context) { ignoreOfflineErrors ->
            this.conversationController.shouldUpdate(this.conversationMembers).onTrue {
                this.conversationController.updateConversationMembers(this.conversationId, ignoreOfflineErrors)
            }
        })

        setupOnClickHandlers()
        setupScrollListener()
        setupAvatar()
        // Renders whatever conversation and member data is already stored before any listener
        // fires.
        updateViews()
    }

    private fun setupLoadingIndicators() {
        // Attached via destroyer, unlike the two listeners below, which go through restarter.
        destroyer.own(this.progressBar.attachLoadingIndicator(this.loadingIndicator))
        restarter.own(this.listLoadingIndicator.onChanged.attach {
            // Passing null removes the footer, so the loading row exists only while the list
            // indicator is in progress.
            this.conversationMemberAdapter.setFooterView(
                if (it) {
                    layoutInflater.inflate(R.layout.group_conversation_details_footer, baseView, false)
                } else {
                    null
                }
            )
        })
        restarter.own(this.avatarLoadingIndicator.onChanged.attach { updateAvatar() })
    }

    private fun setupOnClickHandlers() {
        // Non-admins can tap the avatar without effect; admins first go through the camera
        // permission request.
        this.avatarView.setOnClickListener {
            if (this.hasAdminRights()) {
                this.permissionManager.requestCamera(this)
            }
        }

        this.renameChatButton.setOnClickListener { this.openRenameDialog() }
        this.chatName.setOnClickListener { this.openRenameDialog() }

        this.uploadCoverPhotoButton.setOnClickListener { this.permissionManager.requestCamera(this) }

        this.notificationSettingsButton.setOnClickListener { this.unmuteOrShowMuteSettingsDialog() }

        this.archiveButton.setOnClickListener {
            // Requests the opposite of the current state: archived gives false, unarchived gives
            // true, and a missing item gives null == false, which is false, so an unarchive is
            // requested.
            archiveConversation(this.conversationData.item?.isArchived == false)
        }

        this.leaveButton.setOnClickListener { this.showLeaveDialog() }

        this.addButton.setOnClickListener { this.openUserSelection() }

        this.conversationMemberAdapter.onItemClickListener = {
            onConversationMemberClicked(RealmSingleItemData(it))
        }
    }

    /**
     * The current user's own member entry decides, using isChatAdmin. If that entry is not loaded,
     * the conversation's isAdmin flag is used, else false. For example, an own entry with
     * isChatAdmin false yields false even when the conversation says isAdmin true.
     */
    private fun hasAdminRights(): Boolean =
        this.conversationMembers.asSequence()
            .firstOrNull { it.user?.id == authenticationManager.user?.id }
            ?.isChatAdmin
            ?: this.conversationData.item?.isAdmin
            ?: false

    private fun openUserSelection() {
        if (this.hasAdminRights() && this.isAuthenticated) {
            // The ids include the current user and are passed as preselected, so the count
            // compares against the full member total.
            val excludedUserIds = this.userIds
            val maxGroupChatMembers = this.preferences.tenantConfig.maxUsersInGroupChat
            // Example: with maxUsersInGroupChat 50 and 50 loaded members, a snackbar with the
            // formatted limit is shown and the picker does not open.
            if (excludedUserIds.size >= maxGroupChatMembers) {
                this.showSnackbar(StringFormatter.format(this.getString(R.string.error_max_group_members_reached), maxGroupChatMembers))
                return
            }
            GroupConversationAddUserActivity.IntentBuilder(this.conversationId)
                .selected(excludedUserIds)
                .startActivity(this, RESULT_USER_SELECTION)
        }
    }

    /**
     * Every loaded member must carry a user, since the !! throws on a member without one.
     */
    private val userIds: List<String> get() = this.conversationMembers.map { it.user!!.id }

    private fun unmuteOrShowMuteSettingsDialog() {
        // A muted chat is unmuted in one tap by passing null hours; otherwise the dialog's chosen
        // option supplies the hours.
        if (this.conversationData.item?.isMuted == true) {
            muteConversation(null)
        } else {
            ConversationDialogs.showNotificationSettingsDialog(context)
                .subscribe { conversation -> muteConversation(conversation.hours) }
                .ownedBy(destroyer)
        }
    }

    /**
     * Null hours means unmute, which selects the unmute error text. Success has no handler, so the
     * header only changes once updateViews runs from a data listener.
     */
    private fun muteConversation(hours: Long?) {
        this.conversationController.mute(listOf(conversationId), hours)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                errorHandler.handle(
                    ErrorHandler.Builder(it)
                        .message(if (hours != null) R.string.error_failed_to_mute_group else R.string.error_failed_to_unmute_group)
                        .ignoreOffline()
                )
            })
            .ownedBy(destroyer)
    }

    private fun archiveConversation(archive: Boolean) {
        // Success leads to onArchiveStateChange, which closes the screen; failures go to
        // errorHandler without a custom message.
        this.conversationController.archive(this.conversationId, archive, ChatArchived.TriggeredFrom.CHAT_INFO_WINDOW)
            .bindLoadingIndicator(this.loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onArchiveStateChange(archive) }, { errorHandler.handle(it) })
            .ownedBy(destroyer)
    }

    private fun onArchiveStateChange(isArchived: Boolean) {
        // Tells the caller which way the archive state went before closing.
        setResult(if (isArchived) EVENT_ARCHIVE_CHAT else EVENT_UNARCHIVE_CHAT)
        finish()
    }

    private fun showLeaveDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.btn_leave_chat)
            .setMessage(R.string.warning_confirm_leave_chat)
            .setPositiveButton(R.string.btn_yes) { _, _ -> leaveChat() }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()
    }

    private fun leaveChat() {
        // Bound with bindBlocking rather than a loading indicator; on success the caller gets
        // EVENT_LEFT_CHAT and the screen closes.
        this.conversationController.leave(this.conversationId)
            .bindBlocking(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setResult(EVENT_LEFT_CHAT)
                finish()
            }, {
                errorHandler.handle(ErrorHandler.Builder(it)
                    .message(R.string.error_failed_to_leave_group)
                    .ignoreOffline()
                )
            })
            .ownedBy(destroyer)
    }

    private fun setupScrollListener() {
        // The scroll listener is owned by destroyer, while its attachment to memberList is owned
        // by restarter.
        restarter.own(
            attach(memberList,
                destroyer.own(
                    EndlessScrollListener(
                        this.memberIterator,
                        this.layoutManager,
                        MEMBER_FETCH_MORE_THRESHOLD
                    )
                )
            )
        )
    }

    private fun setupAvatar() {
        // A null id is ignored, so avatarUpload keeps its current data; a non-null id replaces it
        // with that upload's data, whose changes then reach updateAvatar.
        viewModel.avatarFileUploadId.observe(this) {
            it?.let { uploadId -> viewModel.avatarUpload.data = viewModel.getFileUploadData(uploadId) }
        }
        viewModel.avatarUpload.observe(this) {
            updateAvatar()
        }
    }

    /**
     * Admin-only controls follow hasAdminRights on every call; the name, mute and archive parts
     * are skipped while no conversation item is stored.
     */
    private fun updateViews() {
        val fromAdmin = this.hasAdminRights()
        this.renameChatButton.setVisible(fromAdmin)
        this.uploadCoverPhotoButton.setVisible(fromAdmin)
        this.addButton.setVisible(fromAdmin)

        this.conversationData.item?.let {
            updateMutedState(it)

            this.chatName.text = it.name.orEmpty()

            // The icon and label show the action a tap would take: unarchive for an archived chat,
            // archive otherwise.
            this.archiveButton.setIcon(if (it.isArchived) R.drawable.ic_unarchive else R.drawable.ic_archive)
            this.archiveButton.setMainText(if (it.isArchived) R.string.btn_unarchive_chat else R.string.btn_archive_chat)
        }
    }

    private fun updateAvatar() {
        // The picked image's local uri takes precedence, so it shows during the upload; otherwise
        // the conversation's stored avatar is used.
        val uri = viewModel.avatarUpload.item?.originalUri

        if (uri != null) {
            this.avatarView.setAvatarUrl(uri, this.glide)
        } else {
            this.avatarView.setAvatarUrl(this.conversationData.item?.avatar, this.glide)
        }

        // The spinner shows while either the file upload or the changeGroupImage call is running.
        val isInProgress = viewModel.isUploadInProgress() || avatarLoadingIndicator.isInProgress
        this.avatarProgress.setVisible(isInProgress)
        this.avatarView.setInProgress(isInProgress)

        if (viewModel.checkForAvatarUploadError()) {
            showSnackbar(R.string.error_failed_to_change_group_picture)
        }

        // When the view model reports a finished upload medium, it is applied to the group through
        // the controller.
        val newAvatar = viewModel.checkForNewAvatar()
        if (newAvatar != null) {
            changeGroupAvatar(newAvatar)
        }
    }

    private fun updateMutedState(conversation: Conversation) {
        // A muted conversation must have mutedUntil set, since the !! below relies on it.
        if (conversation.isMuted) {
            notificationSettingsButton.setMainText(R.string.btn_unmute_notifications)
            val formattedTimestamp = DateUtils.getFormattedTimestamp(
                context,
                conversation.mutedUntil!!,
                TimestampFormatType.SHORT_ALWAYS_SHOW_TIME
            )
            // The timestamp is lowercased with the default locale before being inserted into the
            // "muted until" label.
            val text = StringFormatter.format(
                getString(R.string.label_muted_until_x),
                formattedTimestamp.lowercase(Locale.getDefault())
            )
            notificationSettingsButton.setSubText(text)
            notificationSettingsButton.setIcon(R.drawable.ic_bell_filled)
        } else {
            notificationSettingsButton.setMainText(R.string.btn_mute_notifications)
            notificationSettingsButton.setSubText(null)
            notificationSettingsButton.setIcon(R.drawable.ic_bell_off_filled)
        }
    }

    private fun onConversationMemberClicked(conversationMemberData: SingleItemData<ConversationMember>) {
        // Members without a user id or display name get no menu.
        val userId = conversationMemberData.item?.user?.id ?: return
        val displayName = conversationMemberData.item?.user?.displayName ?: return
        val isOwnMember = authenticationManager.user?.id == userId

        // Menu entries depend on the viewer and the member. Example: an admin tapping another
        // admin sees send message, show profile, unmake admin and remove. A non-admin tapping
        // themself sees only show profile. Each entry re-reads the item when tapped, so a member
        // gone by then does nothing.
        MenuDialogBuilder(context).apply {
            if (!isOwnMember) {
                addEntry(R.string.btn_send_message) {
                    conversationMemberData.item?.user?.let { openConversationWith(it) }
                }
            }
            addEntry(R.string.btn_show_profile) {
                conversationMemberData.item?.user?.let { showProfileOf(it) }
            }
            // The == true and == false checks on isChatAdmin keep the make and unmake entries
            // mutually exclusive, and both are absent when the item is null.
            if (this@GroupConversationDetailsActivity.hasAdminRights() && !isOwnMember && conversationMemberData.item?.isChatAdmin == true) {
                addEntry(R.string.btn_unmake_admin) {
                    conversationMemberData.item?.user?.let { unmakeUserAdmin(it) }
                }
            }
            if (this@GroupConversationDetailsActivity.hasAdminRights() && !isOwnMember && conversationMemberData.item?.isChatAdmin == false) {
                addEntry(R.string.btn_make_admin) {
                    conversationMemberData.item?.user?.let { makeUserAdmin(it) }
                }
            }
            if (this@GroupConversationDetailsActivity.hasAdminRights() && !isOwnMember) {
                addEntry(R.string.btn_remove_from_chat) {
                    conversationMemberData.item?.user?.let { removeUserFromGroup(it) }
                }
            }
            setTitle(displayName.wrapEmojis(this@GroupConversationDetailsActivity.context))
            showIfPossible()
        }
    }

    internal fun openConversationWith(user: ConversationMemberUser) {
        // The analytics event is recorded before the one-on-one chat URL is handed to LinkHandler.
        this.chatAnalytics.trackConversationCreatedWithUser()
        LinkHandler.handle(context, UrlRepository.legacyOneOnOneChatUrl(user.id))
    }

    internal fun showProfileOf(user: ConversationMemberUser) {
        LinkHandler.handle(context, UrlRepository.profileUrl(user.id))
    }

    internal fun makeUserAdmin(user: ConversationMemberUser) {
        // The role is sent as the literal "admin"; unmakeUserAdmin sends "member" through the same
        // call.
        this.conversationController.setConversationMemberRole(this.conversationId, user.id, "admin")
            .bindLoadingIndicator(this.loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                errorHandler.handle(
                    ErrorHandler.Builder(it)
                        .message(R.string.error_failed_to_make_admin)
                        .ignoreOffline()
                )
            })
            .ownedBy(destroyer)
    }


    internal fun unmakeUserAdmin(user: ConversationMemberUser) {
        this.conversationController.setConversationMemberRole(this.conversationId, user.id, "member")
            .bindLoadingIndicator(this.loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                errorHandler.handle(
                    ErrorHandler.Builder(it)
                        .message(R.string.error_failed_to_unmake_admin)
                        .ignoreOffline()
                )
            })
            .ownedBy(destroyer)
    }

    internal fun removeUserFromGroup(user: ConversationMemberUser) {
        // Success has no handler here; a change to the member list arrives, if at all, through the
        // conversationMembers listener.
        this.conversationController.removeFromGroup(this.conversationId, user.id)
            .bindLoadingIndicator(this.loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                errorHandler.handle(
                    ErrorHandler.Builder(it)
                        .message(R.string.error_failed_to_remove_group_user)
                        .ignoreOffline()
                )
            })
            .ownedBy(destroyer)
    }

    private fun openRenameDialog() {
        // Non-admins can tap the name or the rename button without effect.
        if (!this.hasAdminRights()) {
            return
        }

        val dialogView = layoutInflater.inflate(R.layout.group_conversation_rename_dialog, null)
        val textBox = dialogView.findViewById<EditText>(R.id.beekeeper_group_conversation_rename_textbox)

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setTitle(R.string.title_rename_chat)
            .setMessage(R.string.label_rename_chat)
            .setPositiveButton(R.string.btn_rename, null)
            .setNegativeButton(R.string.btn_cancel, null)
            .create()

        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                // Empty input sets an error on the field and keeps the dialog open; any non-empty
                // text, even only spaces, is sent.
                if (textBox.length() == 0) {
                    textBox.error = getString(R.string.error_enter_group_name)
                    return@setOnClickListener
                }

                // The keyboard is hidden before dismissal, because soft input is forced always
                // visible for this dialog.
                hideSoftKeyboard()
                dialog.dismiss()

                this.conversationController.rename(this.conversationId, textBox.text.toString())
                    .bindLoadingIndicator(this.loadingIndicator)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {
                        errorHandler.handle(
                            ErrorHandler.Builder(it)
                                .message(R.string.error_failed_to_rename_group)
                                .ignoreOffline()
                        )
                    })
                    .ownedBy(destroyer)
            }

            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setOnClickListener {
                hideSoftKeyboard()
                dialog.dismiss()
            }
        }

        dialog.showIfPossible()

        // The current name is filled in after showing; both the conversation item and its name
        // must be non-null here, or the !! throws.
        textBox.setText(this.conversationData.item!!.name!!)
        textBox.requestFocus()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun openPictureChangeDialog() {
        // Opens a single-file picker that also offers the camera; its result comes back to
        // onActivityResult as RESULT_PICTURE_SELECTION.
        startActivityForResult(
            FilePickerIntent.Builder(context)
                .title(R.string.title_select_picture)
                .includeCamera(true)
                .multiple(false)
                .build(),
            RESULT_PICTURE_SELECTION
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            RESULT_PICTURE_SELECTION -> {
                val files = FilePickerIntent.Parser().getFiles(context, data)
                // With multiple(false) only the first file is used; an empty result is reported as
                // an upload failure.
                if (files.isEmpty()) {
                    showSnackbar(R.string.error_group_chat_image_upload_failed)
                } else {
                    uploadPicture(files[0])
                }
            }
        }
    }

    private fun uploadPicture(file: Uri) {
        viewModel.createGroupChatAvatarUpload(file)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.avatarFileUploadId.value = it }, errorHandler::handleActionError)
            .ownedBy(destroyer)
    }

    private fun changeGroupAvatar(medium: MediumRealmModel) {
        this.conversationController.changeGroupImage(this.conversationId, medium.id)
            .bindLoadingIndicator(this.avatarLoadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                errorHandler.handle(
                    ErrorHandler.Builder(it)
                        .message(R.string.error_failed_to_change_group_picture)
                        .ignoreOffline()
                )
                // On failure the id is cleared; the id observer ignores null, so avatarUpload
                // keeps its last data.
                viewModel.avatarFileUploadId.value = null
            })
            .ownedBy(destroyer)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwarded so that permissionResponses in onCreate can open the picker once the
        // permission is granted.
        this.permissionManager.handle(requestCode, permissions, grantResults)
    }

    /**
     * Callers must build intents through this so the conversation id extra that onCreate checks is
     * present.
     */
    class IntentBuilder(conversationId: Int) : ActivityIntentBuilder(GroupConversationDetailsActivity::class.java) {
        init {
            this.intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
        }
    }

}
