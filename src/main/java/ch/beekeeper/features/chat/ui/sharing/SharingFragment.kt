/*
 * Shows the chat inbox so the user can pick where to send text and files received as fragment
 * arguments. Item clicks and the add button go to SharingViewModel, which answers with
 * SharingEvent values. OpenChat starts ChatActivity carrying the shared payload. OpenChatCreation
 * starts ChatCreationActivity for a result, and a successful result hands the new chat id back to
 * the view model. View state drives the progress bar, the spinner, the empty state and the adapter
 * items.
 */
package ch.beekeeper.features.chat.ui.sharing

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.features.chat.ui.inbox.adapters.InboxAdapter
import ch.beekeeper.features.chat.ui.sharing.events.SharingEvent
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel
import ch.beekeeper.features.chat.ui.sharing.viewstate.SharingViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.reflect.KProperty
import kotterknife.bindView

class SharingFragment : BaseFragment() {

    override val layoutResource = R.layout.sharing_fragment

    private val textToShare by bindOptionalArgument<String>(ARG_TEXT)
    private val filesToShare by bindOptionalArgument<ArrayList<Uri>>(ARG_FILE_URIS)

    // Resolved lazily through the injected view model factory
    private val viewModel: SharingViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(SharingViewModel::class.java)
    }

    private val list by bindView<RecyclerView>(R.id.items_list)
    private val loadingView by bindView<View>(R.id.beekeeper_loading)
    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    private val emptyState by bindView<Illustration>(R.id.empty_state_illustration)
    private val floatingActionButton by bindView<ThemedFloatingActionButton>(
        R.id.floating_action_button
    )

    /**
     * Both are assigned in initViews. bindUserInputListeners and subscribeObservers read them, so
     * initViews must run before either one, or a lateinit access error is thrown.
     */
    private lateinit var layoutManager: OverScrollLayoutManager
    private lateinit var adapter: InboxAdapter

    override fun inject() {
        requireContext().provideChatFragmentSubcomponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. The listeners need the adapter and layout manager, and observers
        // delivering state need the adapter to exist.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager
        adapter = InboxAdapter(colors, glide)
        list.adapter = adapter

        list.bindScrollToStartOnNewItem(
            lifecycleOwner = this,
            layoutManager = layoutManager,
            adapter = adapter
        )

        floatingActionButton.setImageResource(R.drawable.ic_add_bold)

        emptyState.setIconWithColor(R.drawable.illustration_inbox_empty_state, 4)
        emptyState.setTitle(R.string.title_chat_inbox_empty_state)
        emptyState.setText(R.string.subtitle_chat_inbox_empty_state)
    }

    private fun bindUserInputListeners() {
        // Only a click leads anywhere, and it passes the chat id to the view model. A long press
        // is matched but does nothing on this screen.
        adapter.userEvents.observe(this) { event ->
            when (event) {
                is InboxAdapter.UserEvent.InboxItemClicked -> {
                    viewModel.onInboxItemClicked(event.chatId)
                }
                is InboxAdapter.UserEvent.InboxItemLongPressed -> {
                }
            }
        }

        floatingActionButton.setThrottledOnClickListener {
            viewModel.onFloatingActionButtonClicked()
        }

        list.bindEndlessScrolling(
            owner = this,
            layoutManager = layoutManager,
            viewModel = viewModel
        )
    }

    private fun subscribeObservers() {
        // View state touches views, so it follows the view lifecycle. One-off events follow the
        // fragment itself.
        viewModel.viewState.observe(viewLifecycleOwner, ::onViewStateUpdated)
        viewModel.events.observe(this, ::handleEvent)
    }

    /**
     * Each flag maps straight to one view. The adapter receives the whole inboxItems.data list on
     * every update.
     */
    private fun onViewStateUpdated(viewState: SharingViewState) {
        progressBar.setInProgress(viewState.progressBarVisible)
        loadingView.setVisible(viewState.loadingSpinnerVisible)
        emptyState.setVisible(viewState.emptyStateVisible)
        adapter.setItems(viewState.inboxItems.data)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including when the fragment comes back from ChatActivity or
        // ChatCreationActivity.
        viewModel.onStart()
    }

    /**
     * Only the two sharing events are handled here. Every other event falls through to the base
     * fragment.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is SharingEvent.OpenChat -> openChat(event.chatId)
            is SharingEvent.OpenChatCreation -> openChatCreation()
            else -> super.handleEvent(event)
        }
    }

    /**
     * The chat id is always set. Text and files are added only if this fragment received them, so
     * the chat screen gets the same payload the activity was started with.
     */
    private fun openChat(chatId: ChatId) {
        ChatActivity.IntentBuilder()
            .chatId(chatId)
            .apply { textToShare?.let(::textToShare) }
            .apply { filesToShare?.let(::filesToShare) }
            .startActivity(requireContext())
    }

    /**
     * This is started for a result under REQUEST_OPEN_CHAT_CREATION. The id of the created chat
     * then comes back through onActivityResult.
     */
    private fun openChatCreation() {
        ChatCreationActivity.IntentBuilder()
            .preventOpeningChat(true)
            .startActivity(fragment = this, requestCode = REQUEST_OPEN_CHAT_CREATION)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only an OK result for the creation request is handled here. A cancelled creation or
            // any other request code goes to super.
            requestCode == REQUEST_OPEN_CHAT_CREATION && resultCode == RESULT_OK -> {
                // If the result has no "chat_id" string, the method returns without notifying the
                // view model and without calling super. A result with "chat_id" set to some id
                // string is parsed with ChatId.fromString and passed on.
                val id = data?.getStringExtra("chat_id") ?: return
                viewModel.onChatCreated(ChatId.fromString(id))
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Every setter writes into one Bundle held by the builder, and build attaches that Bundle as
     * the new fragment's arguments.
     */
    class Builder : FragmentBuilder<SharingFragment> {

        private val arguments = Bundle()

        fun text(text: String) = apply {
            arguments.putString(ARG_TEXT, text)
        }

        fun files(uris: List<Uri>) = apply {
            // The list is copied because Bundle stores parcelable lists only as ArrayList.
            arguments.putParcelableArrayList(ARG_FILE_URIS, ArrayList(uris))
        }

        override fun build() = SharingFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }

    companion object {
        private const val ARG_TEXT = "text"
        private const val ARG_FILE_URIS = "file_uris"
        /**
         * This request code identifies the chat creation request in onActivityResult.
         */
        private const val REQUEST_OPEN_CHAT_CREATION = 1
    }
}
