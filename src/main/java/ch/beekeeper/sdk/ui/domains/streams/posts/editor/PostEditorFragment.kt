/*
 * Hosts the screen for writing a new stream post or editing an existing one, and passes all of its
 * decisions to PostEditorViewModel. The Builder packs the stream id, post id, shared text and file
 * URIs into arguments, and onCreate hands them to the view model. onViewCreated then runs three
 * steps in order: wire the views, bind input listeners, and observe view state. Text, mention,
 * label, thumbnail and button input flows to the view model. Its viewState is rendered back into
 * the views, and its events trigger the camera permission, the keyboard or a thumbnail progress
 * refresh. Results from pickers and selector screens come back through onActivityResult and are
 * forwarded as well.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.BaseAutoCompleteTextView
import ch.beekeeper.sdk.ui.customviews.LabelEditText
import ch.beekeeper.sdk.ui.customviews.LabelsView
import ch.beekeeper.sdk.ui.customviews.PollView
import ch.beekeeper.sdk.ui.customviews.StreamMentionEditText
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.adapters.ThumbnailPreviewAdapter
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.events.PostEditorEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PartialPostEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PostEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.utils.PollUtils
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.RemoveFormattingTextWatcher
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindTextWatcher
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setTextIfDifferent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import kotterknife.bindView
import javax.inject.Inject
import kotlin.reflect.KProperty

class PostEditorFragment : BaseFragment() {

    class Builder : FragmentBuilder<PostEditorFragment> {

        private val arguments = Bundle()

        /**
         * A null postId is stored as 0, which isNewPost reads as a new post, so 0 can never name
         * an existing post.
         */
        constructor(streamId: Int, postId: Int? = null) {
            with(arguments) {
                arguments.putInt(ARG_STREAM_ID, streamId)
                arguments.putInt(ARG_POST_ID, postId ?: 0)
            }
        }

        /**
         * A null text is stored as a null string, and bindOptionalArgument later reads it back as
         * no shared text.
         */
        fun text(text: String?): Builder {
            arguments.putString(ARG_TEXT, text)
            return this
        }

        fun files(files: List<Uri>): Builder {
            // putParcelableArrayList needs an ArrayList, so the incoming list is copied. For
            // example, two URIs picked elsewhere become an ArrayList of those two URIs.
            arguments.putParcelableArrayList(ARG_FILE_URIS, ArrayList(files))
            return this
        }

        override fun build(): PostEditorFragment {
            // The fragment receives the Builder's own Bundle, so text or files set before build()
            // are what the fragment reads.
            return PostEditorFragment().also { fragment -> fragment.arguments = arguments }
        }
    }

    companion object {
        private const val ARG_STREAM_ID = "stream_id"
        private const val ARG_POST_ID = "post_id"
        private const val ARG_TEXT = "text"
        private const val ARG_FILE_URIS = "file_uris"
        /**
         * The request code is checked again in subscribeObservers, where only a granted response
         * carrying this code leads to onCameraPermissionsGranted.
         */
        private const val REQUEST_CAMERA = 1
        /**
         * This is passed to the poll preview as its limit on visible options, so a poll with five
         * options shows only three in the editor.
         */
        private const val MAX_POLL_OPTIONS_VISIBLE = 3
        /**
         * Both mention fields start offering suggestions after a single typed character.
         */
        private const val MIN_CHARACTERS_FOR_SUGGESTION = 1
    }

    @Inject
    lateinit var profileService: ProfileServiceProvider

    @get:LayoutRes
    override val layoutResource: Int = R.layout.stream_post_editor_fragment

    // @formatter:off
    private val streamId: Int             by bindArgument           (ARG_STREAM_ID)
    /**
     * Falls back to 0 when the argument is absent, which matches the Builder's encoding of a new
     * post.
     */
    private val postId:   Int             by bindArgument           (ARG_POST_ID, 0)
    private val sharedText: String?          by bindOptionalArgument   (ARG_TEXT)
    private val sharedFileUris: ArrayList<Uri>? by bindOptionalArgument   (ARG_FILE_URIS)
    // @formatter:on

    private val streamMentionSuggestionAdapter by lazy {
        // Both the title and text fields share this one adapter. It needs a context, so it is
        // first touched in initViews, after the fragment is attached.
        StreamMentionSuggestionAdapter(requireContext(), glide, profileService)
    }
    private val labelAdapter by lazy {
        EditableLabelAdapter(requireContext())
    }
    private val labelSuggestionAdapter by lazy {
        // Receives the same labelAdapter that initViews gives to both the labels view and
        // labelInput, so a chosen suggestion lands in the list that is shown.
        LabelSuggestionAdapter(requireContext(), streamId, labelAdapter)
    }
    /**
     * Created on first access through viewModelFactory and scoped to this fragment. The first
     * access is in onCreate, so the factory must already be available by then.
     */
    private val viewModel: PostEditorViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(PostEditorViewModel::class.java)
    }

    private val editTitle: StreamMentionEditText by bindView(R.id.beekeeper_stream_addpost_title)
    private val editText: StreamMentionEditText by bindView(R.id.beekeeper_stream_addpost_text)
    private val addLabelButton: ImageButton by bindView(R.id.beekeeper_stream_addpost_addlabel)
    private val addMentionButton: ImageButton by bindView(R.id.beekeeper_stream_addpost_adduser)
    private val addPhotoButton: ImageButton by bindView(R.id.beekeeper_stream_addpost_addpicture)
    private val addPollButton: ImageButton by bindView(R.id.beekeeper_stream_addpost_addpoll)
    private val pollPreviewContainer: View by bindView(R.id.beekeekeeper_stream_addpost_poll_preview_container)
    private val pollPreview: PollView by bindView(R.id.beekeekeeper_stream_addpost_poll_preview)
    private val labelInput: LabelEditText by bindView(R.id.beekeeper_stream_label_input)
    private val labels: LabelsView by bindView(R.id.beekeeper_stream_addpost_labels)

    private val thumbnailsList: RecyclerView by bindView(R.id.beekeeper_stream_addpost_thumbnails)
    private val waitingForApprovalBarView: View by bindView(R.id.waiting_for_approval_bar_view)

    private val defaultButtonColor: Int by lazy { color(R.color.action_button) }
    private val horizontalLabelSpacing by lazy { dimen(R.dimen.label_spacing_horizontal) }
    private val verticalLabelSpacing by lazy { dimen(R.dimen.label_spacing_vertical) }

    /**
     * Assigned in initViews and later used by bindUserInputListeners and handleEvent, so initViews
     * must run before either of them.
     */
    private lateinit var thumbnailPreviewLayoutManager: NPALinearLayoutManager
    private lateinit var thumbnailPreviewAdapter: ThumbnailPreviewAdapter

    // @formatter:off
    private val isNewPost: Boolean get() = postId == 0
    // @formatter:on

    private val permissionManager = PermissionManager()

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For a new post the view model receives postId 0. sharedText and sharedFileUris are null
        // unless the Builder set them.
        viewModel.initialize(postId, streamId, sharedText, sharedFileUris)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: bindUserInputListeners reads thumbnailPreviewAdapter, which is only
        // created in initViews.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    override fun onStart() {
        super.onStart()
        // The view model receives the fragment's start and stop callbacks directly, so any work it
        // does while visible follows the fragment lifecycle.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    private fun initViews() {
        editTitle.setAdapter(streamMentionSuggestionAdapter)
        editTitle.threshold = MIN_CHARACTERS_FOR_SUGGESTION

        editText.setAdapter(streamMentionSuggestionAdapter)
        editText.threshold = MIN_CHARACTERS_FOR_SUGGESTION

        labels.adapter = labelAdapter
        labels.setPaddingHorizontal(horizontalLabelSpacing)
        labels.setPaddingVertical(verticalLabelSpacing)

        labelInput.setAdapter(labelSuggestionAdapter)
        labelInput.labelAdapter = labelAdapter

        // The label input is attached as the last child of the labels view and stretched, so
        // typing happens inline after the existing labels.
        labels.setTailView(labelInput)
        labels.setStretchTailView(true)

        // The thumbnails scroll horizontally in a single row.
        thumbnailPreviewLayoutManager = NPALinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        thumbnailsList.layoutManager = thumbnailPreviewLayoutManager
        thumbnailPreviewAdapter = ThumbnailPreviewAdapter(glide)
        thumbnailsList.adapter = thumbnailPreviewAdapter

        addPollButton.setOnClickListener { viewModel.onAddPollButtonClicked() }
        // Tapping the poll preview goes to the same handler as the add-poll button.
        pollPreview.setOnClickListener { viewModel.onAddPollButtonClicked() }
        addPhotoButton.setOnClickListener { viewModel.onAddPhotoButtonClicked() }
        addMentionButton.setOnClickListener {
            // Any focus other than the title counts as the text field, including focus in the
            // label input. If the title has focus with the cursor at 4, the view model gets TITLE
            // and 4; otherwise it gets TEXT and editText's selection start.
            val type = if (editTitle.hasFocus()) PostEditorViewState.EditTextType.TITLE else PostEditorViewState.EditTextType.TEXT
            val cursorPosition = if (editTitle.hasFocus()) editTitle.selectionStart else editText.selectionStart
            viewModel.onAddMentionClicked(type, cursorPosition)
        }
        addLabelButton.setOnClickListener { viewModel.onAddLabelClicked() }
    }

    private fun bindUserInputListeners() {
        // Each subscription is owned by viewDestroyer, so it is released together with the view
        // rather than the fragment.
        editTitle.bindTextChangeListener { viewModel.onTitleChanged(editTitle.text) }.ownedBy(viewDestroyer)
        editTitle.searchRequests
            .subscribe { searchQuery -> viewModel.onMentionSearchQueryChanged(searchQuery, PostEditorViewState.EditTextType.TITLE) }
            .ownedBy(viewDestroyer)
        // Each image the field emits is wrapped in a one-element list, because addMedia takes a
        // list.
        editTitle.images
            .subscribe { imageUri -> viewModel.addMedia(listOf(imageUri)) }
            .ownedBy(viewDestroyer)
        // Only MentionAdded events are forwarded; every other user event from the field is
        // ignored.
        editTitle.userEvents
            .subscribe { event ->
                if (event is StreamMentionEditText.UserEvent.MentionAdded) {
                    viewModel.onMentionAdded(event.username, event.displayName)
                }
            }
            .ownedBy(viewDestroyer)
        // A separate RemoveFormattingTextWatcher instance is bound to each field.
        editTitle.bindTextWatcher(RemoveFormattingTextWatcher()).ownedBy(viewDestroyer)

        editText.bindTextChangeListener { viewModel.onTextChanged(editText.text) }.ownedBy(viewDestroyer)
        editText.searchRequests
            .subscribe { searchQuery -> viewModel.onMentionSearchQueryChanged(searchQuery, PostEditorViewState.EditTextType.TEXT) }
            .ownedBy(viewDestroyer)
        editText.images
            .subscribe { imageUri -> viewModel.addMedia(listOf(imageUri)) }
            .ownedBy(viewDestroyer)
        editText.userEvents
            .subscribe { event ->
                if (event is StreamMentionEditText.UserEvent.MentionAdded) {
                    viewModel.onMentionAdded(event.username, event.displayName)
                }
            }
            .ownedBy(viewDestroyer)
        editText.bindTextWatcher(RemoveFormattingTextWatcher()).ownedBy(viewDestroyer)

        // On every data change the whole current label list is sent, not a diff.
        labelAdapter.onDataChanged.observe(viewLifecycleOwner) { viewModel.onLabelsChanged(labelAdapter.labels) }
        labelAdapter.highlightedIndexes.observe(viewLifecycleOwner) { labels.highlightLabel(it) }
        // labelDraft is nullable; when it is null, no draft observer is registered at all.
        labelInput.labelDraft?.observe(viewLifecycleOwner) { text -> viewModel.onLabelDraftChanged(text.toString()) }

        // Thumbnail taps reach the view model with the tapped item's data.
        thumbnailPreviewAdapter.clickEvents.observe(viewLifecycleOwner) { itemData -> viewModel.onThumbnailClicked(itemData) }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            setTextWithMentions(editTitle, viewState.title.data, viewState.mentionDetails.data)
            setTextWithMentions(editText, viewState.text.data, viewState.mentionDetails.data)

            // Every emission re-renders every part of the state, not only the part that changed.
            updatePollOptions(viewState.pollOptions)
            updateLabels(viewState.labels)
            updateMedia(viewState.media)
            updateAddPhotoButton(viewState.addPhotoButton)
            updateAddPollButton(viewState.addPollButton)
            // Dialog handling also receives the view model, presumably so dialog actions can be
            // reported back to it.
            updateDialogState(viewState.dialog.data, viewModel)
            updateBlockingLoadingState(viewState.blockingLoading)
            updateWaitingForApprovalState(viewState.waitingForApproval)

            // The navigation title comes from the view state, so it can differ between a new post
            // and an edit.
            setTitle(viewState.navigationTitle.data)
        }
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)

        // Permission responses are observed with the view's lifecycle owner, and only a granted
        // camera request opens the camera.
        permissionManager.permissionResponses.observe(viewLifecycleOwner) { response ->
            if (response.isGranted && response.requestCode == REQUEST_CAMERA) {
                viewModel.onCameraPermissionsGranted()
            }
        }
    }

    /**
     * Only the three editor events are handled here; any other event falls through to the base
     * fragment.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is PostEditorEvent.RequestPermissionAndOpenCamera -> requestPermissionAndOpenCamera()
            is PostEditorEvent.ShowKeyboard -> showKeyboard(event.forView, event.cursorPosition)
            is PostEditorEvent.RecalculateMediumProgress -> thumbnailPreviewAdapter.recalculateItemsProgress()
            else -> super.handleEvent(event)
        }
    }

    private fun setTextWithMentions(
            editText: BaseAutoCompleteTextView,
            text: Spannable,
            mentionDetails: List<StreamMentionRealmModel>
    ) {
        // The incoming spans are discarded by toString, and mention styling is rebuilt from
        // mentionDetails in the link color without click handling. The field is only updated when
        // the result differs from its current content.
        editText.setTextIfDifferent(
                MentionUtils.applyStreamMentions(
                        text = text.toString(),
                        mentionDetails = mentionDetails,
                        mentionColor = colors.link,
                        makeClickable = false
                )
        )
    }

    private fun updatePollOptions(pollOptionsState: PartialPostEditorViewState.PollOptions) {
        val pollOptions = pollOptionsState.data
        // The container is hidden when there are no options, but setOptions still runs, so the
        // preview stays in sync.
        pollPreviewContainer.setVisible(pollOptions.isNotEmpty())
        pollPreview.setOptions(pollOptions, false, 0, colors.link, false, MAX_POLL_OPTIONS_VISIBLE)
    }

    private fun updateLabels(labelsState: PartialPostEditorViewState.Labels) {
        // The view model's label list is pushed into the same adapter the user edits, whose data
        // changes are reported back to the view model.
        labelAdapter.updateLabels(labelsState.data)
    }

    private fun updateMedia(media: PartialPostEditorViewState.Media) {
        // The thumbnail row is hidden when there is no media, while the adapter still receives the
        // empty list.
        thumbnailsList.setVisible(media.data.isNotEmpty())
        thumbnailPreviewAdapter.setItems(media.data)
    }

    private fun updateAddPhotoButton(state: PartialPostEditorViewState.AddPhotoButton) {
        addPhotoButton.setVisible(state.visible)
    }

    private fun updateAddPollButton(state: PartialPostEditorViewState.AddPollButton) {
        addPollButton.setVisible(state.visible)
        // SRC_IN tints the icon with the link color when the state is colored, and with the
        // default action color otherwise.
        addPollButton.setColorFilter(if (state.colored) colors.link else defaultButtonColor, PorterDuff.Mode.SRC_IN)
    }

    private fun updateBlockingLoadingState(blockingLoading: PartialPostEditorViewState.BlockingLoading) {
        ((activity as? BaseActivity)?.setBlockingLoading(blockingLoading.visible))
    }

    private fun updateWaitingForApprovalState(waitingForApproval: PartialPostEditorViewState.WaitingForApproval) {
        waitingForApprovalBarView.setVisible(waitingForApproval.visible)
    }

    private fun requestPermissionAndOpenCamera() {
        // The answer arrives through onRequestPermissionsResult, then permissionManager.handle,
        // then permissionResponses, and finally onCameraPermissionsGranted.
        permissionManager.requestCamera(this, REQUEST_CAMERA)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.stream_post_editor_fragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The save action is consumed here and reported to the view model; every other menu
            // item goes to the superclass.
            R.id.menubtn_save_post -> {
                viewModel.onSaveButtonClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Always returns true, so the back press is consumed and what happens next is left to the view
     * model.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    /**
     * With no cursor position, the cursor goes to the end of the field. For example, a field
     * holding 12 characters gets its selection set to 12.
     */
    private fun showKeyboard(editTextType: PostEditorViewState.EditTextType, cursorPosition: Int?) {
        val editor = when (editTextType) {
            PostEditorViewState.EditTextType.TITLE -> editTitle
            PostEditorViewState.EditTextType.TEXT -> editText
            PostEditorViewState.EditTextType.LABEL -> labelInput
        }
        editor.showSoftKeyboard()
        editor.setSelection(cursorPosition ?: editor.length())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are dropped before any request code is examined.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Files picked for the post
            PostEditorViewModel.REQUEST_MEDIUM_SELECTION -> {
                // The picked files are read from the result intent and handed to the view model.
                val files = FilePickerIntent.Parser().getFiles(requireContext(), data)
                viewModel.addMedia(files)
            }
            // User selected for a mention in the text
            PostEditorViewModel.REQUEST_CODE_MENTION_IN_TEXT -> {
                // A missing username or display name ends handling without adding a mention, while
                // the search string may be null.
                val username = data?.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username") ?: return
                val displayName = data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name") ?: return
                val search = data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")
                editText.addMention(username, displayName, search)
            }
            // User selected for a mention in the title
            PostEditorViewModel.REQUEST_CODE_MENTION_IN_TITLE -> {
                val username = data?.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username") ?: return
                val displayName = data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name") ?: return
                val search = data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")
                editTitle.addMention(username, displayName, search)
            }
            // Poll options edited
            PostEditorViewModel.REQUEST_CODE_POLL_EDITOR -> {
                // Without the options bundle nothing changes; otherwise the bundle is converted by
                // PollUtils and replaces the poll options.
                val bundle = data?.getBundleExtra("ch.beekeeper.sdk.ui.activities.PollEditorActivity.options") ?: return
                viewModel.updatePollOptions(PollUtils.fromBundle(bundle))
            }
            // Medium removed in the medium viewer
            PostEditorViewModel.REQUEST_VIEW_MEDIA -> {
                // If data is null nothing happens. If the id extra is missing, the removal is
                // reported with id 0.
                val mediumId = data?.getIntExtra("ch.beekeeper.sdk.ui.activities.ComposerMediumActivity.id", 0) ?: return
                viewModel.onMediumRemoved(mediumId)
            }
        }
    }

    /**
     * All permission results are routed into permissionManager, which turns them into the
     * responses observed in subscribeObservers.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionManager.handle(requestCode, permissions, grantResults)
    }

}
