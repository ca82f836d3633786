/*
 * Lets the user pick members for a new group chat, set its title and avatar, and passes every user
 * action to GroupChatCreationViewModel. The screen is redrawn from the view state that the view
 * model emits. onCreate initializes the view model once with the argument that prevents opening
 * the chat. onViewCreated builds the list with a header of selected-user badges, tells the view
 * model the view was reloaded, then binds input listeners and observers. One-off events from the
 * view model change the search view and title text, or start avatar picking. Avatar picking runs
 * as a camera permission request, then the file picker, then onActivityResult back into the view
 * model.
 */
package ch.beekeeper.features.chat.ui.groupcreation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.groupcreation.events.GroupChatCreationEvent
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FlowLayout
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileBadgeAdapter
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setTextIfDifferent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setVisiblyEnabled
import ch.beekeeper.sdk.ui.utils.extensions.bindInjectableViewModel
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import com.google.android.material.textfield.TextInputLayout
import kotterknife.bindView

class GroupChatCreationFragment : BaseFragment() {

    /**
     * Set by Builder through the fragment arguments; false when the key is absent, as when the
     * fragment is created without Builder.
     */
    private val preventOpeningChat by bindArgument(ARG_PREVENT_OPENING_CHAT, false)

    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val list: RecyclerView by bindView(R.id.items_list)
    private val emptyMarker: View by bindView(R.id.list_empty_marker)
    private val metaInputContainer: View by bindView(R.id.meta_input_container)
    private val groupChatTitleInputLayout: TextInputLayout by bindView(R.id.group_chat_title_input_layout)
    private val groupChatTitleInput: EditText by bindView(R.id.group_chat_title_input)
    private val groupAvatar: AvatarView by bindView(R.id.group_avatar)
    private val groupAvatarProgressSpinner: ProgressBar by bindView(R.id.group_avatar_progress)

    private lateinit var profileAdapter: ProfileAdapter
    private lateinit var profileBadgeAdapter: ProfileBadgeAdapter
    /**
     * nextButton and searchView stay null until onCreateOptionsMenu runs, so state updates before
     * that skip them through safe calls.
     */
    private var nextButton: MenuItem? = null
    private var searchView: SearchView? = null
    private lateinit var layoutManager: OverScrollLayoutManager

    private val viewModel by bindInjectableViewModel<GroupChatCreationViewModel>()
    /**
     * Created with the fragment rather than the view, and onRequestPermissionsResult forwards
     * every permission result to it.
     */
    private val permissionManager = PermissionManager()

    override val layoutResource: Int = R.layout.group_chat_creation_fragment

    override fun inject() {
        requireContext().provideChatFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so it runs once per fragment instance and not again when only the
        // view is rebuilt.
        viewModel.initialize(preventOpeningChat = preventOpeningChat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must come first: the adapters and layoutManager are lateinit, and the
        // listeners and the state observer use them.
        initViews()

        viewModel.onViewReloaded()

        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        // Given to profileAdapter as its header view, so the badges of selected users scroll
        // together with the profile list.
        val header = inflateView(R.layout.group_chat_creation_header)
        val selectedUsersList = header.findViewById<FlowLayout>(R.id.selected_users_list)
        selectedUsersList.setPaddingHorizontal(dimen(R.dimen.profile_badge_spacing_horizontal))
        selectedUsersList.setPaddingVertical(dimen(R.dimen.profile_badge_spacing_vertical))

        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager

        profileAdapter = ProfileAdapter(this.colors, this.glide)
        profileAdapter.setShowCheckboxes(showCheckboxes = true)
        profileAdapter.setHeaderView(header)
        list.adapter = profileAdapter

        profileBadgeAdapter = ProfileBadgeAdapter(this.colors, this.glide)
        selectedUsersList.adapter = profileBadgeAdapter
    }

    private fun bindUserInputListeners() {
        profileAdapter.userEvents.observe(this) { event ->
            if (event is ProfileAdapter.UserEvent.ProfileClicked) {
                viewModel.onUserClicked(event.userId)
            }
        }

        // Lets the view model load further pages as the list nears its end, using a threshold of
        // SCROLL_ITEM_THRESHOLD, 10 items.
        list.bindEndlessScrolling(
            owner = this,
            layoutManager = layoutManager,
            viewModel = viewModel,
            threshold = SCROLL_ITEM_THRESHOLD
        )

        profileBadgeAdapter.userEvents.observe(this) { event ->
            if (event is ProfileBadgeAdapter.UserEvent.ProfileClicked) {
                viewModel.onProfileBadgeClicked(event.userId)
            }
        }

        // Owned by viewDestroyer, so the binding is tied to the current view and not to the whole
        // fragment.
        groupChatTitleInput.bindTextChangeListener { text ->
            viewModel.onGroupChatTitleInputChanged(text)
        }.ownedBy(viewDestroyer)

        groupChatTitleInput.bindEditorActionListener(EditorInfo.IME_ACTION_DONE) {
            viewModel.onIMEDoneButtonPressed()
        }.ownedBy(viewDestroyer)

        groupAvatar.setThrottledOnClickListener {
            viewModel.onAvatarClicked()
        }
    }

    private fun subscribeObservers() {
        // Every field is applied on each emission, so the screen always reflects the latest state
        // as a whole rather than partial updates.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            progressBar.setInProgress(state.loading.data)
            // Blocking loading is handled by the base fragment, separately from the thin progress
            // bar above.
            setBlockingLoading(state.blockingLoading.data)

            profileAdapter.setItems(state.profiles)
            profileBadgeAdapter.setItems(state.selectedUsers.data)

            emptyMarker.setVisible(state.emptyStateVisible)
            subtitle = state.subtitle.localize(requireContext())
            // nextButton is not hidden when the confirm state is false; setVisiblyEnabled is used
            // instead.
            nextButton?.setVisiblyEnabled(state.confirmButtonEnabled)
            searchView?.setVisible(state.searchVisible)

            metaInputContainer.setVisible(state.metaInputVisible)
            setAvatar(state.groupChatAvatar.data)
            groupAvatar.setInProgress(state.avatarUploadLoading.data)
            groupAvatarProgressSpinner.setVisible(state.avatarUploadLoading.data)
            // A null helper text clears any text shown before.
            groupChatTitleInputLayout.helperText = state.titleInputHelperText?.localize(requireContext())
        }

        // Events and permission results are observed with viewLifecycleOwner, so the observers are
        // removed with each view and a rebuilt view holds only one of each.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)

        // Only a granted response opens the picker; a refusal leaves the screen as it is.
        permissionManager.permissionResponses.observe(viewLifecycleOwner) { response ->
            if (response.isGranted) openPictureChangeDialog()
        }
    }

    private fun setAvatar(avatarUrl: Uri?) {
        // Without a URL the placeholder drawable is shown, so an avatar cleared by the view model
        // does not keep the old image.
        if (avatarUrl != null) groupAvatar.setAvatarUrl(avatarUrl, glide)
        else groupAvatar.setImageResource(R.drawable.group_avatar_placeholder)
    }

    private fun openPictureChangeDialog() {
        // Allows one picture, with the camera offered as a source. The result comes back in
        // onActivityResult under REQUEST_PICTURE_SELECTION.
        FilePickerIntent.Builder(context = requireContext())
            .title(ch.beekeeper.sdk.ui.R.string.title_select_picture)
            .includeCamera(true)
            .multiple(false)
            .build()
            .startActivity(
                fragment = this,
                requestCode = REQUEST_PICTURE_SELECTION,
            )
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.group_chat_creation)

        nextButton = menu.findItem(R.id.action_next)
        // Bound with destroyer, which is not the viewDestroyer used for the title input listeners.
        searchView = menu.bindSearchView(
            id = R.id.action_search,
            destroyer = destroyer,
            viewModel = viewModel
        )

        // Called after nextButton and searchView are assigned, so the view model is told once both
        // references are available.
        viewModel.onMenuCreated()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the click as handled; any other item goes to the base class.
        if (item.itemId == R.id.action_next) {
            viewModel.onNextButtonClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Always returns true, so the press is never passed on; what back does is left to
     * onBackPressed.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun handleEvent(event: BaseActivityEvent) {
        // Events not matched here fall through to the base fragment's handler.
        when (event) {
            is GroupChatCreationEvent.ResetSearch -> {
                searchView?.resetSearch()
            }
            is GroupChatCreationEvent.SetSearchQuery -> {
                // The search view is expanded first so the query is visible; passing false to
                // setQuery fills the field without submitting it.
                searchView?.isIconified = false
                searchView?.setQuery(event.query, false)
            }
            is GroupChatCreationEvent.OpenAvatarFilePicker -> requestPermissions()
            is GroupChatCreationEvent.SetGroupChatTitle -> groupChatTitleInput.setTextIfDifferent(event.title)
            else -> super.handleEvent(event)
        }
    }

    private fun requestPermissions() {
        // The answer comes back through onRequestPermissionsResult into permissionManager, whose
        // responses are observed in subscribeObservers.
        permissionManager.requestCamera(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // A cancelled picker or a result for another request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICTURE_SELECTION) {
            // The picked files are parsed from the result intent, which may be null.
            val uris = FilePickerIntent.Parser().getFiles(context = requireContext(), intent = intent)
            viewModel.onFilesPicked(uris)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Does not call super; every permission result goes to permissionManager.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    /**
     * Collects arguments in a Bundle and attaches it to a new fragment in build; calling
     * preventOpeningChat again overwrites the earlier value.
     */
    class Builder : FragmentBuilder<GroupChatCreationFragment> {

        private val arguments = Bundle()

        fun preventOpeningChat(value: Boolean): Builder = apply {
            arguments.putBoolean(ARG_PREVENT_OPENING_CHAT, value)
        }

        override fun build() = GroupChatCreationFragment().also {
            it.arguments = arguments
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the picture picker's result.
         */
        private const val REQUEST_PICTURE_SELECTION = 1

        private const val ARG_PREVENT_OPENING_CHAT = "prevent_opening_chat"

        private const val SCROLL_ITEM_THRESHOLD = 10
    }
}
