/*
 * Edits an existing comment, with support for @mentions, while CommentEditorViewModel holds the
 * editing state. The fragment forwards text changes, added mentions, save clicks and back presses
 * to the view model. It renders each emitted viewState as highlighted text, a blocking loader and
 * a dialog. When the editor asks for a user search, UserSelectorActivity opens, and its result
 * comes back as a mention inserted into the editor. Create the fragment through Builder, because
 * onCreate reads the comment id from the arguments.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.customviews.StreamMentionEditText
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setTextIfDifferent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView
import javax.inject.Inject

class CommentEditorFragment : BaseFragment() {

    /**
     * Keeps the focus and cursor jump to one time per fragment instance, so later state emissions
     * do not move the user's cursor.
     */
    private var focusRequested = false

    private val viewModel: CommentEditorViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(this, viewModelFactory).get(CommentEditorViewModel::class.java)
    }

    @Inject
    lateinit var profileService: ProfileServiceProvider

    /**
     * Only Builder supplies this value, stored under ARG_COMMENT_ID.
     */
    private val commentId: Int by bindArgument(ARG_COMMENT_ID)

    private val streamMentionSuggestionAdapter: StreamMentionSuggestionAdapter by lazy {
        // The lazy value first resolves in initViews during onViewCreated, when the fragment is
        // attached, so context is non-null there.
        StreamMentionSuggestionAdapter(context!!, glide, profileService)
    }

    private val editText: StreamMentionEditText by bindView(R.id.edit_text)

    override val layoutResource = R.layout.edit_comment_fragment

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate and not in onViewCreated, so the comment loads once per fragment
        // instance and not on every view recreation.
        viewModel.initialize(commentId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        editText.setAdapter(streamMentionSuggestionAdapter)
        // Suggestions start after one typed character.
        editText.threshold = 1

        // Each search query that the editor emits opens the user selector. The chosen user returns
        // through onActivityResult under REQUEST_MENTION_IN_COMMENT.
        viewRestarter.own(
            RestarterUtil.attach(editText.searchRequests) { searchQuery ->
                UserSelectorActivity.IntentBuilder()
                    .title(getString(R.string.title_mention_users))
                    .search(searchQuery)
                    .startActivity(this, REQUEST_MENTION_IN_COMMENT)
            }
        )
    }

    private fun bindUserInputListeners() {
        editText
            .bindTextChangeListener {
                // Sends the whole current text on every change. The resulting state comes back
                // through setCommentText, where setTextIfDifferent stops an identical echo from
                // resetting the text.
                viewModel.onCommentTextChanged(editText.text)
            }.ownedBy(viewDestroyer)

        editText.userEvents
            .subscribe { event ->
                if (event is StreamMentionEditText.UserEvent.MentionAdded) {
                    // The view model only receives MentionAdded events, and all other user events
                    // are ignored.
                    viewModel.onMentionAdded(event.username, event.displayName)
                }
            }
            .ownedBy(destroyer)
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            setCommentText(
                commentText = viewState.commentText.data,
                mentionDetails = viewState.mentionDetails.data
            )
            setBlockingLoading(viewState.blockingLoading.data)
            updateDialogState(viewState.dialog.data, viewModel)
        }

        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun setCommentText(
        commentText: String,
        mentionDetails: List<StreamMentionRealmModel>
    ) {
        // Rebuilds the styled text from the plain text and the mention list, colouring mentions
        // with the link colour.
        editText.setTextIfDifferent(
            MentionUtils.applyStreamMentions(commentText, mentionDetails, colors.link, false)
        )
        // Focus the editor and move the cursor to the end once, as soon as the text is available
        if (!focusRequested && commentText.isNotEmpty()) {
            editText.requestFocus()
            // Moves the cursor to the end, so a 12-character comment puts the cursor at index 12.
            editText.setSelection(editText.length())
            focusRequested = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.comment_editor_fragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menubtn_save_comment -> {
                viewModel.onSaveButtonClicked()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Always consumes the back press, and the view model decides what happens next.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled selections and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            when (requestCode) {
                REQUEST_MENTION_IN_COMMENT -> {
                    // The selector must return both the username and the display name. The search
                    // query may be null and is passed along with the user.
                    val username = intent.getStringExtra(UserSelectorActivity.EXTRA_USERNAME)!!
                    val displayName = intent.getStringExtra(UserSelectorActivity.EXTRA_DISPLAY_NAME)!!
                    val search = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")
                    editText.addMention(username, displayName, search)
                }
            }
        }
    }

    /**
     * Bundles the comment id into the fragment arguments, which onCreate later reads through
     * commentId.
     */
    class Builder(commentId: Int) : FragmentBuilder<CommentEditorFragment> {

        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_COMMENT_ID, commentId)
        }

        override fun build(): CommentEditorFragment {
            val fragment = CommentEditorFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    companion object {
        private const val ARG_COMMENT_ID = "comment_id"

        /**
         * Identifies results from the user selector in onActivityResult.
         */
        private const val REQUEST_MENTION_IN_COMMENT = 1
    }

}
