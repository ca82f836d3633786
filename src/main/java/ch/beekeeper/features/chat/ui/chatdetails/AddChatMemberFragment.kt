/*
 * Lists users to pick from, with search and endless paging, driven by AddChatMemberViewModel. The
 * disabled ids arrive as arguments and go to the view model once in onCreate. After the view is
 * created, row clicks go to the view model, its view state redraws the progress bar, list and
 * empty marker, and its events return through handleEvent, where ResetSearch clears the search
 * field.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chatdetails.adapters.AddChatMemberAdapter
import ch.beekeeper.features.chat.ui.chatdetails.events.AddChatMemberEvent
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.reflect.KProperty
import kotterknife.bindView

class AddChatMemberFragment : BaseFragment() {

    companion object {
        private const val ARG_DISABLED_USER_IDS = "disabled_user_ids"
        private const val SCROLL_ITEM_THRESHOLD = 10
    }

    private val disabledUserIds: ArrayList<String> by bindArgument(ARG_DISABLED_USER_IDS)
    override val layoutResource = R.layout.add_chat_member_fragment
    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    private val list by bindView<RecyclerView>(R.id.items_list)
    private val emptyMarker by bindView<View>(R.id.list_empty_marker)

    /**
     * ViewModelProvider is keyed on this fragment, so the same view model outlives the view and
     * survives a configuration change. It is created on first access, which onCreate triggers.
     */
    private val viewModel: AddChatMemberViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(AddChatMemberViewModel::class.java)
    }

    private lateinit var adapter: AddChatMemberAdapter
    private lateinit var layoutManager: OverScrollLayoutManager

    private var searchView: SearchView? = null

    override fun inject() {
        requireContext().provideChatFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toSet drops duplicate ids before the view model sees them.
        viewModel.initialize(disabledUserIds.toSet())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is kept in a field because bindEndlessScrolling below needs the same
        // instance.
        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager
        adapter = AddChatMemberAdapter(glide)
        list.adapter = adapter

        // A click on a user row passes only the user id, and the view model decides what follows.
        adapter.userEvents.observe(this) { userEvent ->
            when (userEvent) {
                is AddChatMemberAdapter.UserEvent.ProfileClicked -> viewModel.onUserClicked(userEvent.userId)
            }
        }
        list.bindEndlessScrolling(this, layoutManager, viewModel, SCROLL_ITEM_THRESHOLD)

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            progressBar.setInProgress(state.partialLoadingViewState.data)
            // The items, the loading flag and the empty marker all come from one state object, so
            // the list and the marker cannot disagree. With loading on and no users, the marker
            // stays hidden.
            adapter.setItems(state.partialAddGroupMembersViewState.data)
            emptyMarker.setVisible(state.emptyStateVisible)
        }
        viewModel.events.observe(viewLifecycleOwner, this::handleEvent)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.user_search)
        // The search view is kept so that a ResetSearch event can clear it. Before the menu exists
        // it is null, and such an event does nothing.
        searchView = menu.bindSearchView(R.id.action_search, destroyer, viewModel)
    }

    override fun handleBackPressed(): Boolean {
        // Returning true stops the default back handling, so whether the screen closes is left to
        // the view model.
        viewModel.onBackPressed()
        return true
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is AddChatMemberEvent.ResetSearch -> searchView?.resetSearch()
            else -> super.handleEvent(event)
        }
    }

    class Builder(disabledUserIds: List<String>) : FragmentBuilder<AddChatMemberFragment> {
        private val arguments = Bundle().apply {
            // The Bundle is built once per Builder and attached to every fragment its build()
            // returns. The ids are copied into an ArrayList because that is the type the bundle
            // stores.
            putStringArrayList(ARG_DISABLED_USER_IDS, ArrayList(disabledUserIds))
        }

        override fun build() = AddChatMemberFragment().also {
            it.arguments = arguments
        }
    }
}
