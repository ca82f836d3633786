/*
 * Lets the user build a group conversation: pick members from a checkbox profile list, name the
 * group, optionally set an avatar, then create it. Tapping the avatar asks for camera permission.
 * A granted response opens a file picker, and the first picked file is uploaded through the view
 * model. The returned upload id is set on avatarFileUploadId, whose observer fills avatarUpload,
 * and that in turn triggers updateAvatar. The create action sends the name, the selected user ids
 * and the avatar's medium id to the controller, then returns the new conversation id as the
 * activity result.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setVisiblyEnabled
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationCreateViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A fragment to create a new group conversation.
 *
 * Usage:
 * <pre>
 * // Create a new instance of the fragment
 * val fragment = GroupConversationCreateFragment.Builder().build()
 *
 * // or (Java)
 * fragment = new GroupConversationCreateFragment.Builder().build();
 * </pre>
 *
 * @see GroupConversationCreateActivity
 */
class GroupConversationCreateFragment : BaseProfilesFragment() {

    class Builder : FragmentBuilder<GroupConversationCreateFragment> {
        override fun build() = GroupConversationCreateFragment()
    }

    /**
     * Scoped to this fragment through the injected factory; the lambda ignores both of its
     * arguments.
     */
    private val viewModel by LazyWithTarget<Fragment, GroupConversationCreateViewModel> { _, _ ->
        ViewModelProvider(this, viewModelFactory)[GroupConversationCreateViewModel::class.java]
    }
    /**
     * Built on first use, so the fragment must have a context by then; the destroyer owns it.
     */
    private val conversationController by lazy { destroyer.own(ConversationController(context!!)) }
    private val permissionManager = PermissionManager()

    /**
     * Re-read from the tenant config on every access rather than cached.
     */
    private val maxMembers: Int get() = preferences.tenantConfig.maxUsersInGroupChat
    /**
     * Adds one for the current user, who is excluded from the list, so 3 selected users give 4.
     */
    private val numberOfConversationMembersIncludingMe: Int get() = adapter.selectedUserIds.size + 1

    override val isSearchable = true
    override val isCurrentUserExcluded = true

    private lateinit var header: View
    private lateinit var groupChatName: EditText
    private lateinit var avatarView: AvatarView
    private lateinit var avatarProgress: ProgressBar

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The restarter owns this subscription; only a granted response opens the picker, and a
        // denial does nothing.
        restarter.own(RestarterUtil.attach(permissionManager.permissionResponses) {
            if (it.isGranted) openPictureChangeDialog()
        })

        // A null id is ignored; a non-null id is turned into upload data, which notifies the
        // avatarUpload observer.
        viewModel.avatarFileUploadId.observe(this) {
            if (it != null) viewModel.avatarUpload.data = viewModel.getFileUploadData(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(color(R.color.background_white))

        // Inflated with the root as parent only for layout params (attachToRoot is false); the
        // adapter shows it as the list header.
        header = layoutInflater.inflate(R.layout.group_conversation_create_header, view as ViewGroup, false)

        adapter.headerView = header

        groupChatName = header.findViewById(R.id.group_name_edittext)
        avatarView = header.findViewById(R.id.group_avatar)
        avatarProgress = header.findViewById(R.id.group_avatar_progress)

        // The isAdded check keeps a permission request from starting on a detached fragment.
        avatarView.setOnClickListener {
            if (isAdded) permissionManager.requestCamera(this)
        }

        viewModel.avatarUpload.observe(this) {
            updateAvatar()
        }

        updateSubtitle()
    }

    override fun setupAdapter() {
        adapter.showCheckboxes = true
        adapter.setShowAlphabet(true)
    }

    override fun onUserClicked(user: ProfileRealmModel) {
        val selected = adapter.isUserSelected(user.id)
        // The limit applies only when adding a user, so deselecting always works. With maxMembers
        // 10 and 9 users selected, the count is 10, the add is blocked, and the message reports 9.
        if (!selected && numberOfConversationMembersIncludingMe >= maxMembers) {
            // This shadows the property and holds the number of other members already selected.
            val maxMembers = numberOfConversationMembersIncludingMe - 1
            val message = StringFormatter.format(
                getString(R.string.error_max_group_members_reached),
                maxMembers
            )
            showSnackbar(message)
            return
        }

        adapter.setUserSelected(user.id, !selected)
        groupChatName.clearFocus()
        clearSearchQuery()
        // The subtitle and menu are refreshed because both depend on the selection count.
        updateSubtitle()
        invalidateOptionsMenu()
    }

    private fun updateAvatar() {
        // The create action is disabled while an upload runs, so the menu must be rebuilt on every
        // upload change.
        invalidateOptionsMenu()
        val avatarUrl: Uri? = viewModel.avatarUpload.item?.originalUri
        if (avatarUrl != null) {
            avatarView.setAvatarUrl(avatarUrl, glide)
        } else {
            avatarView.setImageResource(R.drawable.group_avatar_placeholder)
        }

        val inProgress = viewModel.isUploadInProgress()
        avatarProgress.setVisible(inProgress)
        avatarView.setInProgress(inProgress)

        // Checked on every avatarUpload change, so a failed upload shows the snackbar each time it
        // is reported.
        if (viewModel.checkForAvatarUploadError())
            showSnackbar(R.string.error_avatar_upload_failed)
    }

    private fun updateSubtitle() {
        // Both numbers leave out the current user: with maxMembers 10 and 3 users selected, the
        // label gets 3 and 9.
        val options =
            StringFormatter.format(
                getString(R.string.label_x_of_y_group_members),
                numberOfConversationMembersIncludingMe - 1,
                maxMembers - 1
            )
        subtitle = options
    }

    override fun onSearchFocusChanged(hasFocus: Boolean) {
        super.onSearchFocusChanged(hasFocus)

        // Posted so the header swap happens after the current focus event. The header is hidden
        // while search has focus and restored after; the list is scrolled to the top only if it
        // was already at offset 0.
        handler.post {
            if (hasFocus) {
                adapter.headerView = null
            } else {
                adapter.headerView = header
                if (list.computeVerticalScrollOffset() == 0) list.scrollToTop()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.group_conversation_create_activity)
        initSearchView(menu)
        // Enabled only when at least one other user is selected and no avatar upload is running.
        val enabled = numberOfConversationMembersIncludingMe > 1 && !viewModel.isUploadInProgress()
        val actionCreate = menu.findItem(R.id.action_create)
        actionCreate.setVisiblyEnabled(enabled)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.action_create -> {
                createGroup()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun createGroup() {
        val name = groupChatName.text.toString()
        val userIds = adapter.selectedUserIds
        val avatar = viewModel.avatarUpload.item

        // Without an avatar, null is passed as the avatar id; the destroyer owns the subscription,
        // and failures show a generic error message.
        conversationController.createGroupConversation(name, avatar?.medium?.id, userIds)
            .bindBlocking(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                createGroupSucceeded(it)
            }, {
                errorHandler.handle(it, R.string.error_failed_to_create_group)
            })
            .ownedBy(destroyer)
    }

    private fun createGroupSucceeded(conversationId: Int) {
        // The caller reads the new conversation id under this extra key.
        val intent = Intent().putExtra("ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity.groupId", conversationId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun openPictureChangeDialog() {
        startActivityForResult(
            FilePickerIntent.Builder(context!!)
                .title(R.string.title_select_picture)
                .includeCamera(true)
                .multiple(false)
                .build(),
            RESULT_PICTURE_SELECTION
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == RESULT_PICTURE_SELECTION) {
            val results = FilePickerIntent.Parser().getFiles(context!!, data)

            // An empty picker result is reported as a failed image upload.
            if (results.isEmpty()) {
                showSnackbar(R.string.error_group_chat_image_upload_failed)
            } else {
                // Only the first file is used, since the picker is built with multiple(false).
                uploadPicture(results[0])
            }
        }
    }

    private fun uploadPicture(file: Uri) {
        // The upload id from the result is stored in avatarFileUploadId, which drives the observer
        // set up in onCreate.
        viewModel.createGroupChatAvatarUpload(file).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.avatarFileUploadId.value = it
            }, {
                errorHandler.handle(it)
            })
            .ownedBy(destroyer)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwarded so the manager can emit on permissionResponses, which onCreate listens to.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * The request code used for the picker and matched in onActivityResult.
         */
        private const val RESULT_PICTURE_SELECTION = 21
    }
}
