/*
 * Shows one stream's posts in a RecyclerView, optionally narrowed to a single label, and adds a
 * header with the stream's description, highlighted labels and cover image only when no label
 * filter is set. Controllers created from the context supply the stream and post data. Two
 * restarter-owned DataLoaders refresh that data, and a stream-change hook redraws the header and
 * retunes the real-time channel. The shared loading indicator decides between a full loading state
 * and a footer spinner, and also drives the empty marker, while the post iterator pages in older
 * posts as the list scrolls. The adapter is built in onCreate, before any view exists. The layout
 * manager and header views are assigned only in onViewCreated, and anything that reads them
 * depends on that having happened.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.StreamPostActivity
import ch.beekeeper.sdk.ui.adapters.PostAdapter
import ch.beekeeper.sdk.ui.adapters.PostLabelAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FlowLayout
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.addItemDividers
import ch.beekeeper.sdk.ui.utils.extensions.bodyLength
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import io.reactivex.Completable

import kotterknife.bindView

import javax.inject.Inject

/**
 * Needs a stream id argument and optionally a filter label; build it with the nested Builder so
 * both arguments end up in the fragment's Bundle.
 */
class StreamFragment : BaseFragment() {

    companion object {

        private const val ARG_STREAM_ID = "stream_id"
        /**
         * When this argument is absent, filterLabel falls back to "", which means unfiltered and
         * enables the stream header.
         */
        private const val ARG_FILTER_LABEL = "filterLabel"

        /**
         * Handled in onActivityResult; only REQUEST_DELETED_POST is passed by this class, when a
         * post is opened.
         */
        const val REQUEST_MOVE_POST = 1
        const val REQUEST_DELETED_POST = 2

        /**
         * Used both as the endless-scroll fetch threshold and, halved to 5, as the close-to-top
         * bound: a first visible position of 0 to 4 counts as close.
         */
        private const val POST_FETCH_MORE_THRESHOLD = 10
        /**
         * With a first visible position of 3 the list scrolls smoothly; at position 10 it jumps.
         */
        private const val SMOOTH_SCROLL_THRESHOLD = 4

    }

    // Views

    private val emptyMarker: View by bindView(R.id.stream_no_posts)
    private val list: RecyclerView by bindView(R.id.stream_list)

    /**
     * The header views are assigned only when hasStreamHeader is true, and updateHeader returns
     * early otherwise, so filtered mode never reads them.
     */
    private lateinit var header: View
    private lateinit var coverImageView: AvatarView
    private lateinit var descriptionView: TextView
    private lateinit var highlightedLabelsView: FlowLayout
    private lateinit var progressBar: ThemedSmoothProgressBar
    private lateinit var infoView: View

    // Controllers

    private val streamController: StreamController
        by lazy { destroyer.own(StreamController(context!!)) }

    /**
     * Each controller is owned by destroyer, and its first access needs an attached context
     * because of context!!.
     */
    private val postController: PostController
        by lazy { destroyer.own(PostController(context!!)) }

    private val translationController: TranslationController
        by lazy { destroyer.own(TranslationController(context!!)) }

    // Data

    internal val streamData: SingleItemData<StreamRealmModel> by lazy {
        // Created on first access and shared by the header hook, the stream loader and the
        // adapter's stream supplier.
        streamController.getStream(streamId)
    }

    private val posts: ListData<PostRealmModel> by lazy {
        // The filter label is passed straight through, so a non-empty label gives a label-specific
        // list.
        postController.getPosts(streamId, filterLabel)
    }

    // Other

    private val labelAdapter: PostLabelAdapter by lazy { PostLabelAdapter(context!!) }

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    val streamId: Int by bindArgument(ARG_STREAM_ID)
    private val filterLabel: String by bindArgument(ARG_FILTER_LABEL, "")
    private val hasStreamHeader: Boolean get() = filterLabel.isEmpty()

    /**
     * Pages through the same posts list and reports progress on the fragment's loading indicator.
     */
    private val postIterator: DataIteratorWithLoadingIndicator<PostRealmModel> by lazy {
        DataIteratorWithLoadingIndicator(postController, posts, loadingIndicator)
    }

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: PostAdapter
    private var postsLoader: DataLoader? = null
    private var streamLoader: DataLoader? = null
    private var streamChannelConnection: RealTimeUpdateConnection? = null

    override val layoutResource = R.layout.stream_fragment

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    /**
     * A connection is created only for an Activity context, so every later use goes through a
     * null-safe call.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            streamChannelConnection = RealTimeUpdateConnection(context)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Destroyed and cleared here, so a detached fragment never pushes channel settings to a
        // stale connection.
        streamChannelConnection?.destroy()
        streamChannelConnection = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the indicator listener first; that listener uses adapter, which the next call
        // assigns.
        setupLoadingIndicatorAndEmptyMarker()
        setupPostsAdapter()

        // Whenever the stream data changes, the header is redrawn and the real-time channel is
        // reconfigured from the new credentials.
        restarter.own(
            RestarterUtil.attach(streamData) {
                updateHeader()
                updateStreamChannelConnection()
            }
        )

        // Load stream; only the first attempt reports errors
        streamLoader = restarter.own(DataLoader(context!!) { count ->
            streamController.shouldUpdate(streamData).onTrue {
                // The loader passes its attempt count, so count 0 is the first attempt; later
                // failures still fail the Completable but show no error.
                streamController.update(streamData).bindLoadingIndicator(loadingIndicator).doOnError { error ->
                    if (count == 0) {
                        errorHandler.handle(error, R.string.error_failed_to_load_stream)
                    }
                }
            }
        })

        // Load posts only when the top of the list is visible
        postsLoader = restarter.own(DataLoader(context!!) {
            // Reloading is skipped while the user is scrolled further down; the loader then just
            // completes without touching the data.
            if (isCloseToTop) {
                if (filterLabel.isNotEmpty()) {
                    // Always update posts by label
                    loadPosts()
                } else {
                    // Unfiltered lists reload only when the controller reports them as due for an
                    // update.
                    postController.shouldUpdate(posts).onTrue {
                        loadPosts()
                    }
                }
            } else {
                Completable.complete()
            }
        })
    }

    /**
     * Resetting the iterator and loading pending posts run as one merged Completable, which
     * completes only after both finish, and the indicator tracks the combined work.
     */
    internal fun loadPosts(): Completable {
        return postIterator.reset(true)
            .mergeWith(postController.loadPendingPosts(streamId))
            .bindLoadingIndicator(loadingIndicator)
    }

    /**
     * Reads layoutManager, so it may be evaluated only after setupPostList has assigned it.
     */
    private val isCloseToTop: Boolean
        get() = layoutManager.findFirstVisibleItemPosition() < POST_FETCH_MORE_THRESHOLD / 2

    private fun updateStreamChannelConnection() {
        val channelCredentials = streamData.item?.channelCredentials
        // Without credentials the connection keeps whatever channel it was last given.
        if (channelCredentials != null) {
            streamChannelConnection?.setChannelConfiguration(channelCredentials.channelName, channelCredentials.key)
        }
    }

    // region Adapter

    private fun setupLoadingIndicatorAndEmptyMarker() {
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { inProgress: Boolean ->
            if (inProgress) {
                if (posts.isEmpty) {
                    showLoading()
                    adapter.setFooterView(null)
                } else {
                    hideLoading()
                    adapter.setFooterView(createLoadingView())
                }
            } else {
                adapter.setFooterView(null)
                hideLoading()
            }

            updateEmptyMarker()
        })
        // Post list changes can toggle the empty marker on their own, even when the loading state
        // does not change.
        restarter.own(RestarterUtil.attach(posts) { updateEmptyMarker() })
    }

    private fun createLoadingView(): View {
        return layoutInflater.inflate(R.layout.loading_list_item, list, false)
    }

    private fun updateEmptyMarker() {
        // Hidden while loading, so an empty list shows the loader rather than the no-posts marker.
        emptyMarker.setVisible(posts.isEmpty && !loadingIndicator.isInProgress)
    }

    private fun setupPostsAdapter() {
        // The adapter is owned by both the restarter and the destroyer, and the lambda gives it a
        // copy of the stream detached from Realm, or null.
        adapter = destroyer.own(restarter.own(PostAdapter(context!!, this@StreamFragment, postController, translationController, {
            streamData.item?.detachFromRealm()
        })))
        adapter.setItems(posts)
        adapter.loadingIndicator = loadingIndicator
        adapter.postClickListener = { post, imagePosition, showComments ->
            if (post.isPublished) {
                val builder = StreamPostActivity.IntentBuilder(post.id)
                        .currentImage(imagePosition)
                (if (showComments) builder.initialAction(StreamPostActivity.InitialAction.COMMENT) else builder)
                        .startActivity(this@StreamFragment, REQUEST_DELETED_POST)
            } else {
                showPendingPostDialog(post)
            }
        }
        // Passes the filter label to the adapter, which gets "" when the list is unfiltered.
        adapter.markedLabel = filterLabel
    }

    private fun showPendingPostDialog(post: PostRealmModel) {
        MenuDialogBuilder(context!!)
                .addEntry(R.string.btn_edit) {
                    // A Realm object can be invalidated while the dialog is open, so each action
                    // checks isValid before touching the post.
                    if (post.isValid) {
                        editPost(post)
                    }
                }
                .addEntry(R.string.btn_delete, MenuDialogBuilder.ItemStyle.DESTRUCTIVE) {
                    if (post.isValid) {
                        showDeletePostDialog(post)
                    }
                }
                .showIfHasEntries()
    }

    internal fun editPost(post: PostRealmModel) {
        PostEditorActivity.IntentBuilder(post.streamId)
                .post(post.id)
                .startActivity(this)
    }

    internal fun showDeletePostDialog(post: PostRealmModel) {
        val builder = AlertDialog.Builder(context!!)
                .setMessage(R.string.warning_delete_entry)
                .setPositiveButton(R.string.btn_yes) { _, _ ->
                    if (post.isValid) {
                        // Analytics reads the post before deletion, while the Realm object is
                        // still valid.
                        streamsAnalytics.trackPostDeleted(post, post.bodyLength())
                        deletePost(post.id)
                    }
                }
                .setNegativeButton(R.string.btn_no, null)
        builder.showIfPossible()
    }

    private fun deletePost(postId: Int) {
        // The delete runs under bindBlocking; failures go to the error handler, and the
        // subscription is disposed with the fragment.
        val subscription = postController.deletePost(postId).bindBlocking(this@StreamFragment)
                .subscribe({}, { errorHandler.handle(it) })
        subscription.ownedBy(destroyer)
    }

    // endregion

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with each view, as onDestroyView clears the iterator's callbacks.
        postIterator.onError { error ->
            errorHandler.handle(error, R.string.error_failed_load_posts)
        }
        // List setup must come before the header, because the header is inflated against the list
        // and handed to the adapter.
        setupPostList()
        setupStreamHeader()
    }

    private fun setupPostList() {
        // A new layout manager is created for each view, so it always matches the current
        // RecyclerView.
        layoutManager = NPALinearLayoutManager(context!!)
        list.layoutManager = layoutManager
        list.adapter = adapter

        list.addItemDividers(layoutManager.orientation) {
            adapter.shouldHideDivider(it)
        }
        // The scroll listener belongs to the view's lifecycle, so it is released when the view is
        // destroyed and re-created with the next view.
        val listener = viewDestroyer.own(EndlessScrollListener(postIterator, layoutManager, POST_FETCH_MORE_THRESHOLD))
        viewRestarter.own(RestarterUtil.attach(list, listener))
    }

    private fun setupStreamHeader() {
        if (hasStreamHeader) {
            // Inflated with the list as parent only for its layout params, and not attached; the
            // adapter places it as the header row.
            header = layoutInflater.inflate(R.layout.stream_header, list, false)
            adapter.setHeaderView(header)

            infoView = header.findViewById(R.id.stream_header_info)
            coverImageView = header.findViewById(R.id.stream_image)
            descriptionView = header.findViewById(R.id.stream_description)
            highlightedLabelsView = header.findViewById(R.id.stream_highlighted_labels)
            progressBar = header.findViewById(R.id.progress_bar)

            coverImageView.setOnClickListener { showStreamDetails() }
            descriptionView.setOnClickListener { showStreamDetails() }
            labelAdapter.abbreviationViewClickListener = { showStreamDetails() }

            highlightedLabelsView.adapter = labelAdapter
            highlightedLabelsView.setPaddingHorizontal(dimen(R.dimen.label_spacing_horizontal))
            highlightedLabelsView.setPaddingVertical(dimen(R.dimen.label_spacing_vertical))
            highlightedLabelsView.setSingleLine(true)

            // Ties the header progress bar to the shared indicator until the view is destroyed.
            viewDestroyer.own(progressBar.attachLoadingIndicator(loadingIndicator))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the onError registration in onViewCreated, so no error callback outlives the
        // view.
        postIterator.clearCallbacks()
    }

    fun showStreamDetails() {
        // Ignored unless resumed, so clicks that arrive while the fragment is paused start
        // nothing.
        if (isResumed) {
            StreamDetailsActivity.IntentBuilder(streamId)
                    .startActivity(this)
        }
    }

    // endregion

    // region UI

    private fun updateHeader() {
        if (!hasStreamHeader) {
            return
        }

        streamData.item?.let { stream ->
            descriptionView.text = stream.description
            descriptionView.setVisible(stream.description.isNotEmpty())

            // Null labels become an empty list, and the label row is hidden for both null and
            // empty.
            stream.highlightedLabels.let { labels ->
                labelAdapter.streamId = streamId
                labelAdapter.labels = labels ?: emptyList()
                highlightedLabelsView.setVisible(labels?.isNotEmpty() ?: false)
            }

            updateStreamImage()
        }
    }

    private fun updateStreamImage() {
        streamData.item?.let { stream ->
            val coverImageUrl = stream.coverImage?.url?.takeUnlessEmpty()
            coverImageView.setAvatarUrl(coverImageUrl, glide)
            coverImageView.setVisible(stream.hasCoverImage())
        }
    }

    fun scrollListToTop(): Boolean {
        // Returns true only if a scroll was started; it returns false when the fragment is not
        // resumed, when no first position is known, or when position 0 is already showing.
        if (!isResumed) {
            return false
        }

        val position = layoutManager.getFirstVisiblePosition() ?: return false
        val result = position > 0
        if (result) {
            // Smooth scrolling only when the list is already close to the top
            list.scrollToTop(position < SMOOTH_SCROLL_THRESHOLD)
        }
        return result
    }

    class Builder(streamId: Int) : FragmentBuilder<StreamFragment> {

        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_STREAM_ID, streamId)
        }

        fun filterLabel(filterLabel: String) = apply {
            this.arguments.putString(ARG_FILTER_LABEL, filterLabel)
        }

        override fun build(): StreamFragment {
            // The Bundle is assigned to the new fragment's arguments, so bindArgument reads the
            // stream id and label from it.
            return StreamFragment().apply { arguments = this@Builder.arguments }
        }

    }

    override fun onStart() {
        super.onStart()
        // Both success and error are ignored; the subscription is disposed with the fragment.
        streamController.markStreamAsRead(streamId).subscribe({}, {}).ownedBy(destroyer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, or results without data, show no snackbar.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_MOVE_POST -> {
                    // The !! throws if a RESULT_OK move result lacks the target stream name.
                    val streamName = data.getStringExtra("ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.movedToStreamName")!!
                    showSnackbar(StringFormatter.format(getString(R.string.message_move_post_success_snack_bar_msg), streamName))
                }
                REQUEST_DELETED_POST -> {
                    showSnackbar(R.string.message_post_deleted)
                }
            }
        }
    }

// endregion

}
