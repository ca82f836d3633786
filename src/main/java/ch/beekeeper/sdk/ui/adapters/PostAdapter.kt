/*
 * Feeds a RecyclerView with posts. Each item gets either a published-post view or a pending-post
 * view, and each bound view has its taps, likes, poll votes and action menu wired to the
 * controller, the analytics and a dialog. One image-offset map is shared by the adapter and every
 * view it creates, so a post's gallery position survives rebinding; entries are added on first
 * bind and never removed here. Rx subscriptions and dialogs are handed to the destroyer, so they
 * are released only when destroy() is called. markedLabel must be set before any bind, and
 * loadingIndicator must be set before a like or action tap.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.customviews.PendingPostView
import ch.beekeeper.sdk.ui.customviews.PostPreviewView
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.dialogs.StreamFragmentPostActionListDialog
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bodyLength
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

import javax.inject.Inject

/**
 * The context must supply the UI component used for injection in init. The action dialog is given
 * the stream provider itself rather than its current value.
 */
class PostAdapter(
    internal val context: Context,
    internal val baseFragment: BaseFragment,
    internal val postController: PostController,
    private val translationController: TranslationController,
    internal val stream: () -> StreamRealmModel?
) : ListDataAdapter<PostRealmModel>(), Destroyable {
    companion object {
        private const val TYPE_PUBLISHED = 1
        private const val TYPE_PENDING = 2
    }

    /**
     * Must be assigned before a like or action-button tap, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingIndicator: LoadingIndicator

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    @Inject
    lateinit var errorHandler: ErrorHandler

    internal val destroyer: Destroyer = Destroyer()

    var postClickListener: ((PostRealmModel, imageOffset: Int, openComment: Boolean) -> Unit)? = null
    var markedLabel: String? = null

    /**
     * Maps post id to gallery image index. The same instance goes to every created view, so the
     * index a view stores is what click handlers read back.
     */
    private val currentImageMap = mutableMapOf<Int, Int>()

    /**
     * Injection fills streamsAnalytics and errorHandler. Stable ids depend on getItemIdAt.
     */
    init {
        context.provideUIComponent().inject(this)
        setHasStableIds(true)
    }

    override val isScrollOnInsertion: Boolean = true

    override fun getItemItemViewType(position: Int): Int {
        return if (getItemAt(position).isPublished) TYPE_PUBLISHED else TYPE_PENDING
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val postView = if (viewType == TYPE_PUBLISHED) {
            PostPreviewView(context, translationController, baseFragment.glide)
        } else {
            PendingPostView(context, translationController, baseFragment.glide)
        }
        postView.setCurrentImageMap(currentImageMap)
        postView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        return PostViewHolder(postView)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val post = getItemAt(position)
        // This cast holds because getItemViewHolder only ever creates PostViewHolder.
        val postHolder = holder as PostViewHolder
        // For items [sticky, sticky, normal], position 0 is flagged first sticky and position 2
        // first non-sticky. With null items, both flags are false.
        postHolder.setPost(
            post,
            getFirstStickyPosition()?.let { position == it } ?: false,
            getFirstNonStickyPosition()?.let { position == it } ?: false
        )
    }

    /**
     * Position 0 maps to -2 and position 3 to -5, so each invalid row gets a distinct id.
     */
    override fun getItemIdAt(position: Int): Long {
        val post = getItemAt(position)
        // Invalidated posts get unique negative ids
        return if (post.isValid) post.id.toLong() else (-position - 2).toLong()
    }

    /**
     * True when the item one past the header-adjusted index is the first sticky or the first
     * non-sticky post.
     */
    fun shouldHideDivider(index: Int): Boolean {
        val position = index.getPositionWithoutHeader() + 1
        return position == getFirstStickyPosition() || position == getFirstNonStickyPosition()
    }

    /**
     * Gives -1 when no post is sticky, and null when there are no items.
     */
    private fun getFirstStickyPosition(): Int? = getItems()?.indexOfFirst { it.isSticky }

    private fun getFirstNonStickyPosition(): Int? {
        // With no sticky post this returns -1, so no row is flagged first non-sticky. For [sticky,
        // normal, normal] it returns 1.
        return getFirstStickyPosition()?.takeIf { it == -1 } ?: getItems()?.indexOfFirst { !it.isSticky }
    }

    override fun destroy() {
        destroyer.destroy()
    }

    inner class PostViewHolder(
        private val postView: PostView,
    ) : RecyclerView.ViewHolder(postView), ClearableViewHolder {
        /**
         * Calling setPost with no arguments nulls the flags and post data, then stops before any
         * listener is set.
         */
        override fun clear() {
            postView.onRecycled()
            setPost()
        }

        fun setPost(
            post: PostRealmModel? = null,
            isFirstStickyPost: Boolean? = null,
            isFirstNonStickyPost: Boolean? = null
        ) {
            post?.let {
                // Seeded only once per id, so an index the view has since stored is not
                // overwritten on rebind.
                if (!currentImageMap.containsKey(post.id)) currentImageMap[post.id] =
                    getInitialGalleryOffset(post)
            }
            postView.isFirstStickyPostInStream = isFirstStickyPost
            postView.isFirstNonStickyPostInStream = isFirstNonStickyPost
            postView.setPostData(post)
            // Throws if markedLabel was never set, and this also runs when the holder is cleared.
            postView.setMarkedLabel(markedLabel!!)
            // A null post (the clear path) ends here.
            post ?: return
            postView.setOnClickListener {
                // Each handler checks isValid at tap time, since the Realm object may have been
                // invalidated after binding.
                if (post.isValid) {
                    postClickListener?.invoke(post, currentImageMap[post.id] ?: 0, false)
                }
            }
            postView.setOnCommentButtonClickListener {
                if (post.isValid) {
                    postClickListener?.invoke(post, getCurrentImageIndex(post.id), true)
                }
            }
            postView.setOnLikeButtonClickListener {
                if (post.isValid) {
                    // Toggles: an already liked post sends false, which unlikes it.
                    val isNew = !post.isLikedByUser
                    if (isNew) streamsAnalytics.trackPostLiked(post, post.bodyLength())
                    else streamsAnalytics.trackPostUnliked(post, post.bodyLength())

                    postController.likePost(post.id, isNew)
                        .bindLoadingIndicator(loadingIndicator)
                        .subscribe(Action {}, errorHandler::handleActionError)
                        .ownedBy(destroyer)
                }
            }
            postView.pollListener = { answerId ->
                if (post.isValid) {
                    streamsAnalytics.trackPostVotedOnPoll(post, post.bodyLength())
                    // Results pass through the view's poll transformer and are observed on the
                    // main thread.
                    postController.voteOnPost(postId = post.id, optionId = answerId)
                        .compose(postView.pollVoteTransformer)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action {}, errorHandler::handleActionError)
                        .ownedBy(destroyer)
                }
            }
            // Does nothing unless the context is a BaseActivity. The dialog is owned by the
            // destroyer.
            postView.setActionButtonClickListener {
                (context as? BaseActivity)?.run {
                    destroyer.own(
                        StreamFragmentPostActionListDialog(
                            baseFragment,
                            this,
                            post.id,
                            loadingIndicator,
                            stream
                        )
                    ).showIfPossible()
                }
            }
        }

        internal fun getCurrentImageIndex(postId: Int) = currentImageMap[postId] ?: 0

        /**
         * For unpublished posts, starts at the first media item that is pending or failed, e.g.
         * [done, pending, error] gives 1. Published posts, or posts with none of these, give 0.
         */
        private fun getInitialGalleryOffset(post: PostRealmModel): Int {
            if (!post.isPublished)
                post.media.forEachIndexed { index, mediaRealmModel ->
                    if (mediaRealmModel.isPending() || mediaRealmModel.isError()) return index
                }
            return 0
        }
    }
}
