/*
 * Shows the details of one group chat: a header with avatar, title, description and action
 * buttons, and the member list below it. The group chat id comes from the fragment arguments and
 * goes to the view model in onCreate. In onViewCreated the header is built inside the member
 * adapter, clicks are passed to the view model, and each view state redraws the screen. View model
 * events open other screens; their results return through onActivityResult by request code and go
 * back to the view model. The avatar picker waits on the camera permission: an event requests it,
 * and a granted response opens the picker.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chatdetails.adapters.GroupChatMemberAdapter
import ch.beekeeper.features.chat.ui.chatdetails.events.ChatDetailsEvent
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.QuantityStrings
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToEdgeOnLoadingItem
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import kotterknife.bindView
import kotlin.reflect.KProperty

class ChatDetailsFragment : BaseFragment() {

    /**
     * Read from the arguments under ARG_GROUP_CHAT_ID, which Builder fills in; a fragment made
     * without Builder has no such argument.
     */
    private val groupChatId: String by bindArgument(ARG_GROUP_CHAT_ID)

    override val layoutResource = R.layout.chat_details_fragment

    private val mainContentView: View by bindView(R.id.main_content)
    private val list: RecyclerView by bindView(R.id.group_chat_members)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)

    /**
     * These header views are assigned in initViews, so any read before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var avatarView: AvatarView
    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var descriptionTitle: View
    private lateinit var avatarProgress: ProgressBar

    private lateinit var renameChatButton: IconButton
    private lateinit var updateDescriptionButton: IconButton
    private lateinit var updateAvatarButton: IconButton
    private lateinit var notificationSettingsButton: IconButton
    private lateinit var archiveButton: IconButton
    private lateinit var leaveButton: IconButton

    private lateinit var participantsCount: TextView

    private lateinit var addButton: ConstraintLayout
    private lateinit var addButtonIcon: ImageView
    private lateinit var addButtonText: TextView

    /**
     * onRequestPermissionsResult feeds this manager, and subscribeObservers listens to its
     * permissionResponses; both must use the same instance.
     */
    private val permissionManager = PermissionManager()

    private lateinit var adapter: GroupChatMemberAdapter

    /**
     * Created on first access, in onCreate, and scoped to this fragment through ViewModelProvider,
     * so it is kept across configuration changes rather than rebuilt with the fragment.
     */
    private val viewModel: ChatDetailsViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory)[ChatDetailsViewModel::class.java]
    }

    override fun inject() = requireContext().provideChatFragmentSubcomponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a recreated fragment calls initialize again with the same id.
        viewModel.initialize(ChatId.GroupChatId(groupChatId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: the listener and observer setup below both use the adapter and the
        // lateinit views assigned here.
        initViews()

        bindUserInputListeners()

        subscribeObservers()
    }

    private fun initViews() {
        adapter = GroupChatMemberAdapter(glide)

        // The header is inflated on its own and given to the adapter, so it scrolls with the
        // members; its child views are found in headerView, not in the fragment root.
        val headerView = inflateView(R.layout.chat_details_header)
        adapter.setHeaderView(headerView)

        avatarView = headerView.findViewById(R.id.group_avatar)
        avatarProgress = headerView.findViewById(R.id.group_avatar_progress)
        titleView = headerView.findViewById(R.id.chat_title)
        descriptionTitle = headerView.findViewById(R.id.chat_description_title)
        descriptionView = headerView.findViewById(R.id.chat_description)

        renameChatButton = headerView.findViewById(R.id.rename_chat)
        updateDescriptionButton = headerView.findViewById(R.id.update_description)
        updateAvatarButton = headerView.findViewById(R.id.update_avatar)
        notificationSettingsButton = headerView.findViewById(R.id.group_notification_settings)
        archiveButton = headerView.findViewById(R.id.archive_chat)
        leaveButton = headerView.findViewById(R.id.group_leave)

        participantsCount = headerView.findViewById(R.id.participants_count)

        addButton = headerView.findViewById(R.id.group_add_member)
        addButtonIcon = headerView.findViewById(R.id.group_add_member_icon)
        addButtonText = headerView.findViewById(R.id.group_add_member_text)

        avatarView.setAvatarType(true, glide)
        leaveButton.setMainTextColor(color(R.color.action_warning))
        leaveButton.setIconColor(color(R.color.action_warning))
        addButtonIcon.setColorFilter(colors.link)
        addButtonText.setTextColor(colors.link)

        val layoutManager = NPALinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        list.adapter = adapter

        // Gets the same layoutManager and adapter that were just attached to the list.
        list.bindScrollToEdgeOnLoadingItem(this, layoutManager, adapter)
    }

    private fun bindUserInputListeners() {
        // Both member events carry the user id of the row, which is passed on as is.
        adapter.userEvents.observe(this) { userEvent ->
            when (userEvent) {
                is GroupChatMemberAdapter.UserEvent.ChatMemberClicked -> viewModel.onMemberClicked(userEvent.userId)

                is GroupChatMemberAdapter.UserEvent.ChatMemberEllipsisButtonClicked -> viewModel.onMemberEllipsisButtonClicked(userEvent.userId)
            }
        }

        // Each listener only tells the view model; any resulting screen change comes back through
        // the viewState or events observed in subscribeObservers.
        avatarView.setThrottledOnClickListener { viewModel.onAvatarClicked() }
        updateAvatarButton.setThrottledOnClickListener { viewModel.onUpdateAvatarButtonClicked() }

        titleView.setThrottledOnClickListener { viewModel.onTitleClicked() }
        renameChatButton.setThrottledOnClickListener { viewModel.onRenameChatButtonClicked() }

        updateDescriptionButton.setThrottledOnClickListener { viewModel.onUpdateDescriptionButtonClicked() }
        descriptionView.setThrottledOnClickListener { viewModel.onDescriptionClicked() }

        archiveButton.setThrottledOnClickListener { viewModel.onArchiveButtonClicked() }
        notificationSettingsButton.setThrottledOnClickListener { viewModel.onNotificationSettingsButtonClicked() }

        leaveButton.setThrottledOnClickListener { viewModel.onLeaveButtonClicked() }

        addButton.setThrottledOnClickListener { viewModel.onAddMemberClicked() }
    }

    private fun subscribeObservers() {
        // Every emission redraws the whole screen from the full state, not from a diff.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showLoading(viewState.pageLoading.data)
            progressBar.setInProgress(viewState.actionLoading.data)

            titleView.text = viewState.title.data

            // A null description hides both the heading and the text; an empty string still shows
            // them.
            descriptionTitle.setVisible(viewState.description.data != null)
            descriptionView.setVisible(viewState.description.data != null)
            descriptionView.text = viewState.description.data
            updateDescriptionButton.setMainText(viewState.updateDescriptionButtonLabel)

            avatarView.setAvatarUrl(viewState.avatar.data, glide)

            archiveButton.setMainText(viewState.archiveButtonLabel)
            archiveButton.setIcon(viewState.archiveButtonIcon)

            notificationSettingsButton.setMainText(viewState.notificationSettingsLabel)
            notificationSettingsButton.setSubText(viewState.notificationSettingsSubtext)
            notificationSettingsButton.setIcon(viewState.notificationSettingsIcon)

            // The view model is passed along so the dialog can report user choices back to it.
            updateDialogState(viewState.dialog.config, viewModel)

            updatePermissionRelatedViews(viewState.permissions)

            updateMemberLoadingIndicator(viewState.membersLoading.data)
            // The count below uses the same list, so header and rows agree; for example, 5 members
            // gives the plural label for 5.
            adapter.setItems(viewState.members.data)

            updateParticipantsCount(viewState.members.data.size)
        }

        // Events and permission responses are tied to the view's lifecycle, so a recreated view
        // subscribes once again and the old view's observers go with it.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)

        // Only a granted response opens the picker; a denied one does nothing.
        permissionManager.permissionResponses.observe(viewLifecycleOwner) { response ->
            if (response.isGranted) openPictureChangeDialog()
        }
    }

    /**
     * Permissions only change visibility; the click listeners stay bound.
     */
    private fun updatePermissionRelatedViews(permissions: PartialChatDetailsViewState.Permissions) {
        renameChatButton.setVisible(permissions.canUpdateTitle)
        updateDescriptionButton.setVisible(permissions.canUpdateDescription)
        updateAvatarButton.setVisible(permissions.canUpdateAvatar)

        addButton.setVisible(permissions.canAddMembers)

        leaveButton.setVisible(permissions.canLeave)
    }

    private fun updateMemberLoadingIndicator(isMembersLoading: Boolean) {
        // The handler, inflater and list are passed so the adapter can add or remove its footer
        // indicator.
        adapter.setFooterLoadingIndicator(isMembersLoading, handler, layoutInflater, list)
    }

    private fun updateParticipantsCount(count: Int) {
        participantsCount.text = QuantityStrings.get(requireContext(), R.plurals.label_group_chat_participants, count)
    }

    /**
     * Also hides the main content while the page loads, so the content and the loading view are
     * not shown at the same time.
     */
    override fun showLoading(loading: Boolean) {
        super.showLoading(loading)

        mainContentView.setVisible(!loading)
    }

    /**
     * Picks one file, with the camera offered; the result returns to onActivityResult under
     * REQUEST_PICTURE_SELECTION.
     */
    private fun openPictureChangeDialog() {
        FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_picture)
            .includeCamera(true)
            .multiple(false)
            .build()
            .startActivity(this, REQUEST_PICTURE_SELECTION)
    }

    /**
     * Only the three chat detail events are handled here; all others go to the base class.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is ChatDetailsEvent.OpenAvatarFilePicker -> requestPermissions()
            is ChatDetailsEvent.OpenDescriptionEditor -> openDescriptionEditor(event.description)
            is ChatDetailsEvent.OpenNewMemberSelector -> openNewMemberSelector(event.disabledUserIds)
            else -> super.handleEvent(event)
        }
    }

    /**
     * Asks only for the camera; the answer comes back through onRequestPermissionsResult and
     * permissionResponses, and a grant opens the picker.
     */
    private fun requestPermissions() {
        permissionManager.requestCamera(this)
    }

    private fun openDescriptionEditor(description: String) {
        EditGroupChatDescriptionActivity.IntentBuilder(description)
            .startActivity(this, REQUEST_EDIT_DESCRIPTION)
    }

    private fun openNewMemberSelector(disabledUserIds: List<String>) {
        AddChatMemberActivity.IntentBuilder(disabledUserIds)
            .startActivity(this, REQUEST_ADD_CHAT_MEMBER)
    }

    override fun onActivityResult(requestCode: Int, responseCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, responseCode, data)
        // A cancelled or failed result is dropped for all three request codes before any parsing.
        if (responseCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The whole parsed list goes to onFilesPicked, even though the picker was built with
            // multiple(false).
            REQUEST_PICTURE_SELECTION -> FilePickerIntent.Parser().getFiles(requireContext(), data).let(viewModel::onFilesPicked)
            REQUEST_EDIT_DESCRIPTION -> {
                // The extra key must match what EditGroupChatDescriptionActivity puts in its
                // result; if it is missing, the view model is not called.
                val updatedDescription = data?.getStringExtra("description") ?: return
                viewModel.onDescriptionEditorSubmitted(updatedDescription)
            }
            REQUEST_ADD_CHAT_MEMBER -> {
                // Likewise, if no "selected_user_id" extra is present, no member is added.
                val userId = data?.getStringExtra("selected_user_id") ?: return
                viewModel.onNewMemberSelected(userId)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Every permission result is passed to the manager, which then emits the response observed
        // in subscribeObservers.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    /**
     * Puts the id in a bundle at construction; build attaches that bundle, so each build shares
     * the same Bundle instance.
     */
    class Builder(groupChatId: String) : FragmentBuilder<ChatDetailsFragment> {
        private val arguments = Bundle().apply {
            putString(ARG_GROUP_CHAT_ID, groupChatId)
        }

        override fun build(): ChatDetailsFragment = ChatDetailsFragment().apply { this.arguments = this@Builder.arguments }
    }

    companion object {
        private const val ARG_GROUP_CHAT_ID = "group_chat_id"

        /**
         * The codes are distinct so onActivityResult can tell the three flows apart.
         */
        private const val REQUEST_PICTURE_SELECTION = 1
        private const val REQUEST_EDIT_DESCRIPTION = 2
        private const val REQUEST_ADD_CHAT_MEMBER = 3
    }
}
