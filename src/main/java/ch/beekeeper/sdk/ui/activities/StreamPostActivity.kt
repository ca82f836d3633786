/*
 * Shows one stream post with its comments and lets the user like it, vote in its poll, write
 * comments with user mentions and act on the post or on single comments. Three observable holders
 * (postData, comments, streamData) are wired in onCreate through RestarterUtil.attach, and their
 * change callbacks refresh the title, the views, the loading footer and the scroll position. A
 * DataLoader drives loadPostAndComments, which updates the post first and then reloads comments
 * only when forced or when the controller reports them stale. Callbacks share scrollToComment (a
 * comment id, or LAST_COMMENT for the bottom, cleared 2 seconds after a successful scroll),
 * forceUpdateComments and initialActionPerformed. The comment box text is saved as a per-post
 * draft in onPause and loaded again only on a first creation.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.database.DraftsDatabase
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.CommentAdapter
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.controllers.CommentController
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.CircularButton
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.customviews.StreamMentionEditText
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.StreamPostActivityActionListDialog
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtraWithTransformation
import ch.beekeeper.sdk.ui.utils.extensions.bodyLength
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotterknife.bindView

class StreamPostActivity : BaseActivity() {

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    @Inject
    lateinit var drafts: DraftsDatabase

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    @Inject
    lateinit var profileService: ProfileServiceProvider

    override val transitionOut = R.anim.slide_out_right

    /**
     * Required extra; onCreate finishes before anything reads it when the key is missing, and the
     * lazy post and comment holders depend on it.
     */
    private val postId: Int by bindExtra(EXTRA_POST_ID)
    /**
     * The extra may arrive as any type, so it is read through toString and toIntOrNull: 42 or "42"
     * both give 42, and a non-numeric value gives null.
     */
    private val commentId: Int? by bindOptionalExtraWithTransformation(EXTRA_COMMENT_ID) { value: Any ->
        value.toString().toIntOrNull()
    }
    private val currentImage: Int? by bindOptionalExtraWithTransformation(EXTRA_CURRENT_IMAGE) { value: Any ->
        value.toString().toIntOrNull()
    }
    /**
     * Applied at most once, by checkInitialAction, after the post has loaded.
     */
    private val initialAction: InitialAction? by bindOptionalExtra(EXTRA_INITIAL_ACTION)

    /**
     * Controllers are built lazily with the activity context, so none exists until first used.
     */
    private val postController: PostController by lazy { PostController(context) }
    private val commentController: CommentController by lazy { CommentController(context) }
    private val streamController: StreamController by lazy { StreamController(context) }
    private val translationController: TranslationController by lazy { TranslationController(context) }
    private val userController: UserController by lazy { UserController(context) }

    /**
     * Lazy because it needs postId, which comes from the launching intent's extras.
     */
    private val postData: SingleItemData<PostRealmModel> by lazy {
        postController.getPost(postId)
    }

    /**
     * Bound to the adapter in onCreate; its change callback in setupDataLoading refreshes the
     * footer, the scroll and the comments header.
     */
    private val comments: ListData<CommentRealmModel> by lazy {
        commentController.getComments(postId)
    }

    private val userData: SingleItemData<UserRealmModel> by lazy {
        userController.currentUser
    }
    /**
     * Empty until checkForStream fills it from the post's streamId; every change runs
     * onStreamChanged.
     */
    internal val streamData = SingleItemWrapper<StreamRealmModel>()

    /**
     * Registered with both restarter and destroyer, the owners the activity also gives its
     * listeners and subscriptions.
     */
    private val commentAdapter: CommentAdapter by lazy {
        destroyer.own(restarter.own(CommentAdapter(context, translationController, glide)))
    }

    /**
     * Kept as a field because scrollToCommentIfRequired scrolls through it with
     * scrollToPositionWithOffset.
     */
    private val layoutManager = NPALinearLayoutManager(context)

    /**
     * Tracks comment loads and decides whether the loading footer shows.
     */
    private val commentLoadingIndicator = LoadingIndicator()
    /**
     * Tracks post loads and user actions such as likes, reports and votes; it drives progressBar
     * and the full loading state.
     */
    private val loadingIndicator = LoadingIndicator()

    /**
     * Inflated against commentList without attaching, so the adapter can place it as the footer
     * while comments load.
     */
    private val loadingView by lazy { layoutInflater.inflate(R.layout.loading_list_item, commentList, false) }
    /**
     * Footer used only for an unlocked post whose comments have loaded and are empty.
     */
    private val emptyCommentsView by lazy {
        layoutInflater.inflate(
            R.layout.post_comments_empty,
            commentList,
            false
        )
    }

    // Views
    private val commentList: RecyclerView by bindView(R.id.beekeeper_stream_comments_list)
    /**
     * Becomes the header row of the comment list in onCreate.
     */
    private val postView by lazy { PostView(context, translationController, glide) }
    private val addCommentContainer: View by bindView(R.id.beekeeper_stream_comments_add_comment_container)
    private val addCommentEditText: StreamMentionEditText by bindView(R.id.beekeeper_stream_comments_add_comment_edit_text)
    private val addCommentButton: CircularButton by bindView(R.id.beekeeper_stream_comments_add_comment_button)
    private val mentionUserButton: ImageButton by bindView(R.id.beekeeper_stream_comments_mention_user_button)
    private val postNotFoundIllustration: Illustration by bindView(R.id.beekeeper_stream_post_not_found)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val userSuggestionAdapter: StreamMentionSuggestionAdapter by lazy {
        StreamMentionSuggestionAdapter(
            context,
            glide,
            profileService
        )
    }

    /**
     * Set after a comment is created so loadCommentsIfNeeded reloads without asking the
     * controller; every successful load resets it.
     */
    private var forceUpdateComments = false
    /**
     * Scroll target: a comment id, LAST_COMMENT for the end of the list, or null for none.
     */
    private var scrollToComment: Int? = null
    /**
     * Stored as one lambda instance so handler.removeCallbacks can cancel a pending reset before
     * another is posted.
     */
    private val resetScrollToComment = { scrollToComment = null }
    /**
     * Read from resources on each access; the scroll leaves this many pixels above the target row.
     */
    private val scrollToCommentOffset: Int
        get() = dimen(R.dimen.comment_list_scroll_offset_top)
    /**
     * Keeps later postData updates from running the initial action again.
     */
    private var initialActionPerformed = false

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stream_post_activity)
        // Snackbars are anchored to the comment input container so they show above it.
        errorHandler.snackbarAnchorViewId = R.id.beekeeper_stream_comments_add_comment_container
        title = ""

        // Activity doesn't continue if the required extra is missing.
        if (!extras.containsKey(EXTRA_POST_ID)) {
            finish()
            return
        }

        // Reset here so a new launch always starts without a forced comment reload.
        forceUpdateComments = false

        destroyer own drafts

        // Hidden until updateViews finds a post to show.
        commentList.visible = false

        // Each post change applies the initial action once, resolves the stream, then refreshes
        // the post views and the comments header.
        restarter own RestarterUtil.attach(postData) {
            checkInitialAction()
            checkForStream()
            updateViews()
            updateCommentsView()
        }
        restarter.own(RestarterUtil.attach(streamData, ::onStreamChanged))
        // Run once right away as well, so a post already held in postData resolves its stream
        // without waiting for a change.
        checkForStream()
        postView.setCurrentImageMap(mutableMapOf(postId to (currentImage ?: 0)))

        // Setup comment edit text
        addCommentEditText.setAdapter(userSuggestionAdapter)
        // Mention suggestions start after a single typed character.
        addCommentEditText.setThreshold(1)
        addCommentEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) startWritingComment()
        }
        addCommentEditText.bindTextChangeListener { } ownedBy destroyer

        // The editor action listener expects a callback without a result
        fun addComment() {
            // Qualified with this@StreamPostActivity so it calls the member addComment and not
            // this local function.
            this@StreamPostActivity.addComment()
        }
        // The keyboard's send action posts the comment, like the send button does.
        addCommentEditText.bindEditorActionListener(
            EditorInfo.IME_ACTION_SEND,
            ::addComment
        ) ownedBy destroyer
        // Every text change re-evaluates whether the send icon shows.
        restarter own RestarterUtil.attach(addCommentEditText, object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSendCommentButton()
            }
        })
        // A search request from the mention field opens the user picker; the chosen user comes
        // back in onActivityResult under REQUEST_MENTION_IN_COMMENT.
        restarter own RestarterUtil.attach(addCommentEditText.searchRequests) { searchQuery ->
            UserSelectorActivity.IntentBuilder()
                .title(getString(R.string.title_mention_users))
                .search(searchQuery)
                .startActivity(this, REQUEST_MENTION_IN_COMMENT)
        }

        // Setup comment list
        commentList.layoutManager = layoutManager
        // The post is shown as the list header, so it scrolls together with the comments.
        commentAdapter.setHeaderView(postView)
        commentList.adapter = commentAdapter
        // A deep-linked comment is both highlighted and made the scroll target; the scroll happens
        // once comments emit or the layout changes.
        if (commentId != null) {
            commentAdapter.highlightedCommentId = commentId
            scrollToComment = commentId
        }
        commentAdapter.setItems(comments)

        setupClickListeners()
        setupLoadingIndicators()
        setupPollListener()
        setupDataLoading()
        setupResizeListener()
        updateSendCommentButton()
        // The draft is loaded into the box only on a first creation and not when isRecreated is
        // set.
        if (!isRecreated) {
            restoreDraft(postId)
        }
        updateTitle()
    }

    /**
     * Called on every post change and returns until a post exists. The flag is set before the
     * action is chosen, so an action that finds no permission is not retried: MOVE by a user who
     * is neither the poster nor a moderator does nothing and never runs again.
     */
    private fun checkInitialAction() {
        if (initialActionPerformed) return
        val post = postData.item ?: return
        initialActionPerformed = true

        // A missing initial action returns here, with the flag already set.
        when (initialAction ?: return) {
            InitialAction.MOVE -> {
                // Moving needs the feature flag. The poster gets the picker with false and a
                // moderator with true, and the poster check is made first.
                if (featureFlags.isMovePostBetweenStreamsEnabled()) {
                    when {
                        isPostedByUser -> {
                            postActionListDialog.openMoveToStreamPicker(false)
                        }
                        hasStreamModeratorPermissions -> {
                            postActionListDialog.openMoveToStreamPicker(true)
                        }
                    }
                }
            }
            // Without update rights, the not-found illustration replaces the list and the input.
            InitialAction.EDIT -> {
                if (post.canUpdate) {
                    postActionListDialog.editPost()
                } else {
                    showPostNotFoundIllustration()
                }
            }
            // Own deletion, with false, is tried before moderator deletion, with true; a user who
            // may do neither sees the not-found illustration.
            InitialAction.DELETE -> {
                if (post.canDelete) {
                    postActionListDialog.showDeletePostDialog(false)
                } else if (hasStreamModeratorPermissions) {
                    postActionListDialog.showDeletePostDialog(true)
                } else {
                    showPostNotFoundIllustration()
                }
            }
            InitialAction.COMMENT -> {
                startWritingComment()
            }
        }
    }

    /**
     * Runs on each stream change: updates the title and the real-time channel of the current
     * stream.
     */
    internal fun onStreamChanged() {
        updateTitle()
        updateStreamChannelConnection()
    }

    /**
     * Nothing is configured until the stream carries channel credentials.
     */
    private fun updateStreamChannelConnection() {
        streamData.item?.channelCredentials?.let {
            streamChannelConnection.setChannelConfiguration(it.channelName, it.key)
        }
    }

    /**
     * The send icon shows only for non-empty text; the button stays clickable, and addComment
     * returns false for empty text.
     */
    private fun updateSendCommentButton() {
        val isSendAvailable = addCommentEditText.text.toString().isNotEmpty()
        addCommentButton.setIconResource(
            if (isSendAvailable) R.drawable.send_button else null
        )
    }

    private fun setupPostNotFoundIllustration() {
        postNotFoundIllustration.setIconWithColor(R.drawable.illustration_not_found)
    }

    /**
     * After this, updateViews returns early, so later post updates do not bring back the list or
     * the input.
     */
    private fun showPostNotFoundIllustration() {
        setupPostNotFoundIllustration()
        postNotFoundIllustration.visible = true
        commentList.visible = false
        addCommentContainer.visible = false
    }

    private fun setupClickListeners() {
        addCommentButton.setOnClickListener { addComment() }

        // Inserts the mention trigger at the selection and moves the cursor by the returned
        // offset; a selection at 5 with a returned 1 puts the cursor at 6.
        mentionUserButton.setOnClickListener {
            val selectionStart = addCommentEditText.selectionStart
            val selectionEnd = addCommentEditText.selectionEnd

            val position = MentionUtils.insertMentionTriggerCharacter(
                addCommentEditText.text,
                selectionStart,
                selectionEnd
            )
            addCommentEditText.setSelection(selectionStart + position)
            addCommentEditText.showSoftKeyboard()
        }

        // The new state is the opposite of the post's current isLikedByUser; analytics is tracked
        // before the request, and failures while offline are not reported.
        postView.setOnLikeButtonClickListener {
            postData.item?.let { post ->
                val isLiked = !post.isLikedByUser
                if (isLiked) {
                    streamsAnalytics.trackPostLiked(post, post.bodyLength())
                } else {
                    streamsAnalytics.trackPostUnliked(post, post.bodyLength())
                }

                postController.likePost(postId = post.id, like = isLiked)
                    .bindLoadingIndicator(loadingIndicator)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {},
                        {
                            errorHandler.handle(
                                ErrorHandler.Builder(it)
                                    .message(R.string.error_failed_to_like_post)
                                    .ignoreOffline()
                            )
                        }
                    ) ownedBy destroyer
            }
        }

        postView.setOnCommentButtonClickListener {
            startWritingComment()
        }

        // Tapping a comment avatar opens that user's profile URL through LinkHandler.
        commentAdapter.avatarClickListener = {
            LinkHandler.handle(context, UrlRepository.profileUrl(it))
        }

        postView.setActionButtonClickListener { postActionListDialog.showIfPossible() }

        // On focus, the last comment becomes the scroll target and the list scrolls to it.
        addCommentEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollToComment = LAST_COMMENT
                scrollToCommentIfRequired()
            }
        }

        setupCommentClickListeners()
    }

    /**
     * DataLoader runs loadPostAndComments and is owned by restarter.
     */
    private fun setupDataLoading() {
        // Utility to load post and comments
        restarter own DataLoader(context) { loadPostAndComments() }

        // Each comment change refreshes the footer, retries a pending scroll and updates the
        // header.
        restarter own RestarterUtil.attach(comments) {
            updateLoadingViews()
            scrollToCommentIfRequired()
            updateCommentsView()
        }
    }

    private fun setupResizeListener() {
        // Any change of the base view's bounds retries a pending scroll, so the target stays in
        // view after the layout resizes.
        val resizeListener =
            View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (left != oldLeft ||
                    top != oldTop ||
                    right != oldRight ||
                    bottom != oldBottom
                ) {
                    scrollToCommentIfRequired()
                }
            }

        // The listener is attached only between restarter start and stop.
        restarter.own(object : Restartable {
            override fun start() {
                baseView?.addOnLayoutChangeListener(resizeListener)
            }

            override fun stop() {
                baseView?.removeOnLayoutChangeListener(resizeListener)
            }
        })
    }

    private fun updateTitle() {
        title = streamData.item?.name ?: ""
    }

    /**
     * Loading views are recomputed whenever the post or either indicator changes.
     */
    private fun setupLoadingIndicators() {
        restarter own RestarterUtil.attach(postData) { updateLoadingViews() }
        restarter own RestarterUtil.attach(loadingIndicator.onChanged) { updateLoadingViews() }
        restarter own RestarterUtil.attach(
            commentLoadingIndicator.onChanged
        ) { updateLoadingViews() }
        destroyer own progressBar.attachLoadingIndicator(loadingIndicator)
    }

    /**
     * The full loading state shows only while loadingIndicator is busy and no post exists yet;
     * once a post is held, a refresh keeps the content visible.
     */
    private fun updateLoadingViews() {
        if (!loadingIndicator.isInProgress || postData.hasItem()) {
            hideLoading()
        } else {
            showLoading()
        }

        // Footer: a spinner while comments load under a shown post, the empty view for an unlocked
        // post with loaded zero comments, otherwise none. A locked post with no comments therefore
        // has no footer.
        commentAdapter.footerView = when {
            commentLoadingIndicator.isInProgress && postData.hasItem() ->
                loadingView
            postData.item?.isLocked == false
                && comments.isLoaded
                && comments.isEmpty ->
                emptyCommentsView
            else ->
                null
        }
    }

    /**
     * The header is shown for an unlocked post, or when loaded comments exist; a locked post with
     * zero comments hides it.
     */
    private fun updateCommentsView() {
        postView.setCommentsHeaderVisible(
            postData.item?.isLocked == false || comments.isLoaded && !comments.isEmpty
        )
    }

    /**
     * Menu entries: the author gets edit and delete; a reportable comment shows report, or a
     * disabled reported entry, only to non-moderators; moderators get admin removal only on
     * others' comments, so on their own they get the normal delete.
     */
    private fun setupCommentClickListeners() {
        commentAdapter.actionButtonClickListener = { comment ->
            val optionsMenu = MenuDialogBuilder(context).apply {
                if (comment.isPostedByUser) {
                    addEntry(R.string.btn_edit) { showEditCommentDialog(comment) }
                    addEntry(
                        labelResource = R.string.btn_delete,
                        style = MenuDialogBuilder.ItemStyle.DESTRUCTIVE,
                        onClick = { showDeleteCommentDialog(comment, false) }
                    )
                }
                if (comment.isReportable && !hasStreamModeratorPermissions) {
                    if (comment.isReportedByUser) {
                        addEntry(R.string.btn_reported)
                    } else {
                        addEntry(R.string.btn_report_comment) { showReportCommentDialog(comment) }
                    }
                }
                if (!comment.isPostedByUser && hasStreamModeratorPermissions) {
                    addEntry(
                        labelResource = R.string.btn_admin_remove_comment,
                        style = MenuDialogBuilder.ItemStyle.DESTRUCTIVE,
                        onClick = { showDeleteCommentDialog(comment, hasStreamModeratorPermissions) }
                    )
                }
            }.setTitle(R.string.title_comment_options)
            optionsMenu.showIfPossible()
        }

        commentAdapter.likeCounterClickListener = { comment ->
            StreamCommentLikesActivity.IntentBuilder(comment.id).startActivity(this)
        }

        // The like toggles from the comment's current isLikedByUser, and analytics is tracked
        // before the request.
        commentAdapter.likeButtonClickListener = { comment ->
            val isLiked = !comment.isLikedByUser
            if (isLiked) {
                streamsAnalytics.trackCommentLiked(comment)
            } else {
                streamsAnalytics.trackCommentUnliked(comment)
            }
            val errorHandler = errorHandler
            commentController.likeComment(commentId = comment.id, like = isLiked)
                .bindLoadingIndicator(loadingIndicator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { errorHandler.handleActionError(it) }) ownedBy destroyer
        }
    }

    /**
     * The stream is passed as a lambda, so the dialog reads the current streamData item each time
     * it needs it.
     */
    private val postActionListDialog: StreamPostActivityActionListDialog by lazy {
        destroyer own StreamPostActivityActionListDialog(
            baseActivity = this,
            postId = postId,
            loadingIndicator = loadingIndicator,
            stream = { streamData.item }
        )
    }

    /**
     * A poll answer sends a vote through the postView's pollVoteTransformer; errors go to
     * handleActionError.
     */
    private fun setupPollListener() {
        postView.pollListener = { answerId ->
            postData.item?.let { post ->
                streamsAnalytics.trackPostVotedOnPoll(post, post.bodyLength())
                val errorHandler = errorHandler
                postController.voteOnPost(postId = post.id, optionId = answerId)
                    .compose(postView.pollVoteTransformer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, { errorHandler.handleActionError(it) }) ownedBy destroyer
            }
        }
    }

    /**
     * Drafts are keyed by DRAFT_TYPE and the post id.
     */
    private fun restoreDraft(postId: Int) {
        addCommentEditText.setText(drafts.getDraft(DRAFT_TYPE, postId))
    }

    override fun onResume() {
        super.onResume()

        // Clears push notifications whose URI path matches this post's URL.
        pushNotificationHandler.removeNotifications {
            it.uri?.path == UrlRepository.postUrl(postId).toString()
        }
    }

    override fun onPause() {
        super.onPause()
        // The draft is saved only once a post has loaded; an empty box saves an empty string.
        postData.item?.let {
            drafts.setDraft(DRAFT_TYPE, it.id, addCommentEditText.text.toString())
                .subscribe({}, { e -> logException(e) }) ownedBy destroyer
        }
        // Cleared so a pending scroll does not fire after the activity pauses.
        scrollToComment = null
    }

    private fun updateViews() {
        // Once the not-found illustration is showing, post updates leave the layout alone.
        if (postNotFoundIllustration.visible) return

        addCommentContainer.visible = postData.item?.isLocked == false

        postData.item?.let {
            postView.setPostData(it)
            updateTitle()
        }

        commentList.visible = postData.hasItem()
    }

    /**
     * The post is updated first; comments are chained with defer, so the choice between a forced
     * reload and shouldUpdate is made only after the post update finishes. Both indicators cover
     * the whole chain.
     */
    private fun loadPostAndComments(): Completable {
        return postController.update(postData)
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(Completable.defer { loadCommentsIfNeeded() })
            .doOnComplete { forceUpdateComments = false }
            .doOnError {
                // Only a not-found error with no post held shows the illustration; any other
                // error, or one after the post has loaded, shows an error message.
                if (it is BeekeeperServiceException && it.isNotFoundError && !postData.hasItem()) {
                    showPostNotFoundIllustration()
                } else {
                    errorHandler.handle(it, R.string.error_failed_load_post)
                }
            }
            .bindLoadingIndicator(commentLoadingIndicator)
            .bindLoadingIndicator(loadingIndicator)
    }

    /**
     * A forced reload skips the staleness check; otherwise the reload is chained on
     * commentController.shouldUpdate(comments) through onTrue.
     */
    private fun loadCommentsIfNeeded(): Completable {
        return when {
            forceUpdateComments -> loadComments()
            else -> commentController.shouldUpdate(comments).onTrue { loadComments() }
        }
    }

    /**
     * The update emits a single result; success clears the force flag and the value is dropped to
     * make a Completable.
     */
    private fun loadComments(): Completable {
        return commentController.update(comments)
            .doOnSuccess { forceUpdateComments = false }
            .ignoreElement()
            .bindLoadingIndicator(commentLoadingIndicator)
            .bindLoadingIndicator(loadingIndicator)
    }

    /**
     * Scrolls only when the target resolves to a position, then restarts the 2-second reset. While
     * a target is set, every comment emission and layout change scrolls again, and a target not
     * yet in the adapter waits for the next emission.
     */
    private fun scrollToCommentIfRequired() {
        scrollToComment?.let {
            findCommentPosition(it)?.let { position ->
                layoutManager.scrollToPositionWithOffset(
                    position, scrollToCommentOffset
                )
                handler.removeCallbacks(resetScrollToComment)
                handler.postDelayed(
                    resetScrollToComment,
                    2.seconds
                )
            }
        }
    }

    /**
     * LAST_COMMENT maps to the last adapter position, itemCount - 1; other ids are looked up in
     * the adapter.
     */
    private fun findCommentPosition(commentId: Int): Int? {
        return if (commentId == LAST_COMMENT) {
            commentAdapter.itemCount - 1
        } else {
            commentAdapter.getPositionOfComment(commentId)
        }
    }

    /**
     * Skipped until a post exists or when the held stream already matches the post's stream; the
     * cached stream is set first, and only a miss starts a remote update.
     */
    private fun checkForStream() {
        val post = postData.item ?: return

        if (streamData.item?.id == post.streamId) return

        streamData.setData(streamController.getStream(post.streamId))

        if (!streamData.hasItem()) {
            streamController.update(streamData)
                .subscribe({}, { e -> logException(e) }) ownedBy destroyer
        }
    }

    /**
     * Opens the keyboard, puts the cursor at the end of the text and scrolls to the last comment.
     */
    private fun startWritingComment() {
        addCommentEditText.showSoftKeyboard()
        addCommentEditText.setSelection(addCommentEditText.text.length)
        scrollToComment = LAST_COMMENT
        scrollToCommentIfRequired()
    }

    /**
     * Returns false when no post has loaded or when the text after ensureMentionSpacing is empty;
     * returns true once the create request is started.
     */
    private fun addComment(): Boolean {
        val postId = postData.item?.id ?: return false
        val mentionSpannable = addCommentEditText.text as Spannable
        val comment = MentionUtils.ensureMentionSpacing(mentionSpannable).toString()
        if (comment.isNotEmpty()) {
            // bindBlocking blocks the activity while the comment is saved; on success the box is
            // cleared and the emitted value becomes the scroll target.
            commentController.createComment(postId, comment)
                .bindBlocking(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    addCommentEditText.setText("")
                    scrollToComment = it
                    forceUpdateComments = true
                    // Starts the reload that delivers the new comment.
                    loadCommentsIfNeeded()
                        .subscribe({}, { e -> logException(e) }) ownedBy destroyer
                }, {
                    errorHandler.handle(
                        ErrorHandler.Builder(it)
                            .message(R.string.error_failed_save_comment)
                            .ignoreOffline()
                    )
                }) ownedBy destroyer
            return true
        }
        return false
    }

    /**
     * Asks for confirmation; the snackbar and analytics follow only a successful report.
     */
    internal fun showReportCommentDialog(comment: CommentRealmModel) {
        AlertDialog.Builder(context)
            .setMessage(R.string.warning_report_comment)
            .setPositiveButton(R.string.btn_yes) { _, _ ->
                val errorHandler = errorHandler

                commentController.reportComment(comment.id)
                    .bindLoadingIndicator(loadingIndicator)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        showSnackbar(R.string.message_comment_reported)
                        streamsAnalytics.trackCommentReported(comment)
                    },
                        { errorHandler.handleActionError(it) }
                    ) ownedBy destroyer
            }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()
    }

    /**
     * Editing happens in CommentEditorActivity, not in this screen.
     */
    internal fun showEditCommentDialog(comment: CommentRealmModel) {
        CommentEditorActivity.IntentBuilder(comment.id)
            .startActivity(this)
    }

    /**
     * Analytics is tracked when the user confirms, before the delete result is known.
     */
    internal fun showDeleteCommentDialog(comment: CommentRealmModel, deleteAsAdmin: Boolean) {
        AlertDialog.Builder(context)
            .setMessage(R.string.warning_delete_comment)
            .setPositiveButton(R.string.btn_yes) { _, _ ->
                streamsAnalytics.trackCommentDeleted(comment)
                deleteComment(comment.id, deleteAsAdmin)
            }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()
    }

    /**
     * deleteAsAdmin is passed straight to the controller; bindBlocking blocks the activity while
     * the request runs.
     */
    private fun deleteComment(commentId: Int, deleteAsAdmin: Boolean) {
        commentController.deleteComment(commentId, deleteAsAdmin = deleteAsAdmin)
            .bindBlocking(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({},
                {
                    errorHandler.handle(
                        ErrorHandler.Builder(it)
                            .message(R.string.error_failed_delete_comment)
                            .ignoreOffline()
                    )
                }
            ) ownedBy destroyer
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return

        when (requestCode) {
            REQUEST_MENTION_IN_COMMENT -> {
                // Username and display name are required and throw when missing; the search query
                // may be null.
                val username =
                    data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username")!!
                val displayName =
                    data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name")!!
                val search = data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")
                addCommentEditText.addMention(username, displayName, search)
            }

            REQUEST_MOVE_POST -> {
                // The stream name is required and is formatted into the success snackbar.
                val streamName =
                    data.getStringExtra("ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.movedToStreamName")!!
                showSnackbar(
                    StringFormatter.format(
                        getString(R.string.message_move_post_success_snack_bar_msg),
                        streamName
                    )
                )
            }
        }
    }

    /**
     * Compares the post author's id with the current user's id.
     */
    private val isPostedByUser: Boolean
        get() = postData.item?.userId == userData.item?.id

    /**
     * True for a global admin or for a stream admin or moderator; the stream parts are false until
     * streamData holds a stream.
     */
    private val hasStreamModeratorPermissions: Boolean
        get() = userData.item?.isGlobalAdmin == true ||
                streamData.item?.self?.isStreamAdmin == true ||
                streamData.item?.self?.isStreamModerator == true

    /**
     * Created on first use and configured by updateStreamChannelConnection.
     */
    private val streamChannelConnection: RealTimeUpdateConnection by lazy {
        destroyer own RealTimeUpdateConnection(this)
    }

    enum class InitialAction {
        COMMENT, MOVE, EDIT, DELETE
    }

    object ResultIntentBuilder {
        fun build() = Intent()
    }

    /**
     * postId is required by the constructor; the other extras are optional chained calls.
     */
    class IntentBuilder(postId: Int) :
        ActivityIntentBuilder(StreamPostActivity::class.java) {

        init {
            intent.putExtra(EXTRA_POST_ID, postId)
        }

        fun commentId(commentId: Int): IntentBuilder {
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
            return this
        }

        fun currentImage(currentImage: Int): IntentBuilder {
            intent.putExtra(EXTRA_CURRENT_IMAGE, currentImage)
            return this
        }

        /**
         * The enum is stored as a Serializable extra.
         */
        fun initialAction(action: InitialAction): IntentBuilder {
            intent.putExtra(EXTRA_INITIAL_ACTION, action)
            return this
        }
    }

    companion object {
        /**
         * Namespace for this screen's comment drafts in DraftsDatabase.
         */
        private const val DRAFT_TYPE = "ch.beekeeper.sdk.ui.activities.StreamPostActivity.comment"
        /**
         * Marker for the end of the list in scrollToComment.
         */
        private const val LAST_COMMENT = 0
        private const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.activities.StreamPostActivity.postId"
        private const val EXTRA_COMMENT_ID =
            "ch.beekeeper.sdk.ui.activities.StreamPostActivity.commentId"
        private const val EXTRA_CURRENT_IMAGE =
            "ch.beekeeper.sdk.ui.activities.StreamPostActivity.currentImage"
        private const val REQUEST_MENTION_IN_COMMENT = 1
        private const val EXTRA_INITIAL_ACTION =
            "ch.beekeeper.sdk.ui.activities.StreamPostActivity.initialAction"

        /**
         * Public request code; onActivityResult shows the move success snackbar for it.
         */
        const val REQUEST_MOVE_POST = 2

        /**
         * Entry animation that pairs with transitionOut.
         */
        val transitionIn = R.anim.slide_in_right
    }
}
