/*
 * Shows a searchable, endlessly scrolling list of user profiles with a header button for starting
 * a group chat, and passes user actions to ChatCreationViewModel. The view model is initialized in
 * onCreate, views and observers are wired in onViewCreated, and the search view exists only after
 * onCreateOptionsMenu. Results come back as view states that redraw the screen and as events that
 * drive the search view or launch group chat creation, whose result returns through
 * onActivityResult.
 */
package ch.beekeeper.features.chat.ui.creation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.creation.events.ChatCreationEvent
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.reflect.KProperty
import kotterknife.bindView

class ChatCreationFragment : BaseFragment() {

    companion object {
        private const val ARG_PREVENT_OPENING_CHAT = "prevent_opening_chat"
        private const val SCROLL_ITEM_THRESHOLD = 10
        private const val REQUEST_OPEN_GROUP_CHAT_CREATION = 1
    }

    /**
     * Defaults to false when Builder never set it, for example when the activity's intent had no
     * flag.
     */
    private val preventOpeningChat: Boolean by bindArgument(ARG_PREVENT_OPENING_CHAT, false)
    override val layoutResource = R.layout.chat_creation_fragment
    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    private val list by bindView<RecyclerView>(R.id.items_list)
    private val emptyMarker by bindView<View>(R.id.list_empty_marker)

    /**
     * Scoped to this fragment through the injected viewModelFactory; it is first read in onCreate,
     * so injection must be done by then.
     */
    private val viewModel: ChatCreationViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ChatCreationViewModel::class.java)
    }

    private lateinit var adapter: ProfileAdapter
    private lateinit var layoutManager: OverScrollLayoutManager
    private lateinit var header: View
    private lateinit var groupChatCreationButton: IconButton

    /**
     * Stays null until onCreateOptionsMenu runs, so handleEvent uses safe calls and search events
     * that arrive earlier have no effect.
     */
    private var searchView: SearchView? = null

    override fun inject() {
        requireContext().provideChatFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, before any view exists, so the view model knows the
        // flag before user input reaches it.
        viewModel.initialize(preventOpeningChat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        header = inflateView(R.layout.chat_creation_header)
        groupChatCreationButton = header.findViewById(R.id.create_group_button)
        groupChatCreationButton.setIconColor(colors.link)
        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager
        adapter = ProfileAdapter(colors, glide)
        // The header holds the group creation button, so that button scrolls with the profile list
        // instead of staying fixed.
        adapter.setHeaderView(header)
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        adapter.userEvents.observe(this) { userEvent ->
            when (userEvent) {
                is ProfileAdapter.UserEvent.ProfileClicked -> viewModel.onUserClicked(
                    userEvent.userId
                )
            }
        }
        // The view model acts as the paging source, and SCROLL_ITEM_THRESHOLD (10) is the item
        // count handed to the endless-scroll binding.
        list.bindEndlessScrolling(
            this,
            layoutManager,
            viewModel,
            SCROLL_ITEM_THRESHOLD
        )
        groupChatCreationButton.setThrottledOnClickListener { viewModel.onCreateGroupChatButtonClicked() }
    }

    private fun subscribeObservers() {
        // Each emitted state redraws all four views at once, so visibility of the button and the
        // empty marker is decided only in the view model.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            progressBar.setInProgress(state.loading.data)
            adapter.setItems(state.users.data)
            groupChatCreationButton.setVisible(state.groupChatCreationButtonVisible)
            emptyMarker.setVisible(state.emptyStateVisible)
        }
        viewModel.events.observe(this, this::handleEvent)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.user_search)
        // onMenuCreated is called only after searchView is assigned, so a search event the view
        // model sends in response can find the view.
        searchView = menu.bindSearchView(R.id.action_search, destroyer, viewModel)
        viewModel.onMenuCreated()
    }

    /**
     * Always reports the press as handled; what back does is left entirely to the view model.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is ChatCreationEvent.ResetSearch -> searchView?.resetSearch()
            is ChatCreationEvent.SetSearchQuery -> {
                // The view is expanded before the query is set, and passing false fills in the
                // text without submitting it.
                searchView?.isIconified = false
                searchView?.setQuery(event.query, false)
            }
            is ChatCreationEvent.OpenGroupChatCreation -> openGroupChatCreation()
            else -> super.handleEvent(event)
        }
    }

    /**
     * Forwards this fragment's flag, so the group flow obeys the same setting; the result returns
     * under REQUEST_OPEN_GROUP_CHAT_CREATION.
     */
    private fun openGroupChatCreation() {
        GroupChatCreationActivity.IntentBuilder()
            .preventOpeningChat(preventOpeningChat)
            .startActivity(this, REQUEST_OPEN_GROUP_CHAT_CREATION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_OPEN_GROUP_CHAT_CREATION && resultCode == Activity.RESULT_OK) {
            // The id is read under ChatCreationActivity.EXTRA_CHAT_ID, the key ResultIntentBuilder
            // writes, and fromString parses the string form back. With no data or no extra, the
            // method returns without telling the view model and without calling super.
            val chatId = data?.getStringExtra(ChatCreationActivity.EXTRA_CHAT_ID)
                ?.let(ChatId.Companion::fromString)
                ?: return
            viewModel.onGroupChatCreated(chatId)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The bundle only contains the flag when preventOpeningChat was called; otherwise the fragment
     * reads false.
     */
    class Builder : FragmentBuilder<ChatCreationFragment> {
        private val arguments = Bundle()

        fun preventOpeningChat(value: Boolean) = apply {
            arguments.putBoolean(ARG_PREVENT_OPENING_CHAT, value)
        }

        override fun build() = ChatCreationFragment().also {
            it.arguments = arguments
        }
    }
}
