/*
 * Shows a post's menu of actions and, on request, a nested admin menu, then carries out the tapped
 * action. PostActionListBuilder decides which entries appear. Each entry's handler logs a
 * StreamsAnalytics event, calls PostController, and reports success with a snackbar or passes the
 * error to ErrorHandler. The activity is held only weakly. Methods that open dialogs or screens
 * read it again and return quietly when it is gone or not operational. The controllers and every
 * request subscription are owned by one Destroyer, so calling destroy() disposes pending work.
 * Subclasses supply the snackbar, blocking wrapper, move request code and post-deletion callback.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.content.Context
import android.content.Intent

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.dialogs.PostActionListBuilder.PostAction
import ch.beekeeper.sdk.ui.dialogs.PostActionListBuilder.PostAdminAction
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.utils.ClipboardUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bodyLength
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference

import javax.inject.Inject

@Deprecated(
    message = "This should be moved into the Post product domain and refactored into one " +
        "or more use cases or integrated into a view model",
)
/**
 * The stream is passed as a function rather than a value, so moderator rights are read when
 * postActionListBuilder is first built, not at construction.
 */
abstract class PostActionListDialog(
    activity: BaseActivity,
    private val postId: Int,
    private val loadingIndicator: LoadingIndicator,
    private val stream: () -> StreamRealmModel?,
) : Destroyable {

    /**
     * Filled by the inject call in init; read only from lazy values and tap handlers, which run
     * after construction.
     */
    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    /**
     * Declared before postController and userController because property initializers run in
     * textual order, and those two lines call destroyer.own during construction.
     */
    private val destroyer = Destroyer()

    private val activityWeakReference = WeakReference(activity)
    /**
     * Lazy because postController is declared later in the class. The loaded post is reached
     * through .item, which may be null, so every use re-checks it.
     */
    private val postData by lazy { postController.getPost(postId) }

    private val userData by lazy { userController.currentUser }

    /**
     * Lazy so featureFlags is injected before it is read. The moderator flag is captured once
     * here; a role change after the first menu is not seen by later menus.
     */
    private val postActionListBuilder by lazy {
        PostActionListBuilder(
            movePostEnabled = featureFlags.isMovePostBetweenStreamsEnabled(),
            hasStreamModeratorPermissions = hasStreamModeratorPermissions,
        )
    }

    /**
     * Both controllers are created with the activity and handed to destroyer, so destroy()
     * releases them along with the subscriptions.
     */
    private val postController = destroyer.own(PostController(activity)) as PostController
    private val userController = destroyer.own(UserController(activity)) as UserController

    init {
        // Runs after every property initializer above it, so the injected lateinit fields are only
        // usable once construction finishes.
        activity.provideUIComponent().inject(this)
    }

    abstract fun startActivityForResult(intent: Intent, requestCode: Int)

    /**
     * May return null. In that case deletePost sends no delete request at all.
     */
    abstract fun Completable.bindBlocking(): Completable?

    abstract fun showSnackbar(@StringRes stringId: Int)

    abstract fun onPostDeleted()

    abstract val activityRequestMovePost: Int

    /**
     * Disposes owned work first, then clears the reference so later reads of activity return null
     * and UI methods return early.
     */
    override fun destroy() {
        destroyer.destroy()
        activityWeakReference.clear()
    }

    /**
     * Does nothing when the activity is gone or the post has not loaded.
     */
    fun showIfPossible() {
        val activity = activity ?: return
        postData.item?.let { post ->
            buildActionsDialog(activity, post).showIfHasEntries()
        }
    }

    private fun buildActionsDialog(context: Context, post: PostRealmModel): MenuDialogBuilder {
        // The entries and their order follow this list, which depends on the post and on whether
        // the current user wrote it.
        val actions = postActionListBuilder.buildActionList(post, isPostedByUser)

        return MenuDialogBuilder(context).apply {
            actions.forEach { action ->
                when (action) {
                    // Analytics is logged before the request, so the event is recorded even if the
                    // request later fails.
                    PostAction.NOTIFICATIONS_OFF -> {
                        addEntry(R.string.btn_notifications_off, onClick = {
                            streamsAnalytics.trackPostUnsubscribed(post, post.bodyLength())
                            setPostNotifications(subscribe = false)
                        })
                    }
                    PostAction.NOTIFICATIONS_ON -> {
                        addEntry(R.string.btn_notifications_on, onClick = {
                            streamsAnalytics.trackPostSubscribed(post, post.bodyLength())
                            setPostNotifications(subscribe = true)
                        })
                    }
                    PostAction.COPY_URL -> {
                        addEntry(R.string.btn_copy_url, onClick = {
                            streamsAnalytics.trackPostURLCopied(post, post.bodyLength())
                            copyLinkToPost()
                        })
                    }
                    // Passing false marks this as the author's move, not the admin move offered in
                    // the admin menu.
                    PostAction.MOVE -> {
                        addEntry(R.string.btn_move_post, onClick = {
                            openMoveToStreamPicker(false)
                        })
                    }
                    // For HTML posts, when rich text is enabled, a confirmation dialog comes
                    // first. Its positive button then calls editPost.
                    PostAction.EDIT -> {
                        addEntry(R.string.btn_edit, onClick = {
                            if (featureFlags.shouldShowRichTextInPosts() && post.isHtml) {
                                showRemoveFormattingDialog()
                            } else {
                                editPost()
                            }
                        })
                    }
                    PostAction.DELETE -> {
                        addEntry(
                            R.string.btn_delete,
                            style = MenuDialogBuilder.ItemStyle.DESTRUCTIVE,
                            onClick = { showDeletePostDialog(false) },
                        )
                    }
                    // This entry has no click handler, so tapping it only shows the state.
                    PostAction.REPORTED -> addEntry(R.string.btn_reported)
                    PostAction.REPORT -> {
                        addEntry(R.string.btn_report_post, onClick = { showReportPostDialog() })
                    }
                    PostAction.ADMIN_ACTIONS -> {
                        addEntry(R.string.btn_admin_actions, onClick = {
                            showPostAdminActionsListDialog()
                        })
                    }
                }
            }
        }
    }

    /**
     * Reads the activity and post again because this runs later, from a tap in the first menu.
     */
    private fun showPostAdminActionsListDialog() {
        val activity = activity ?: return
        postData.item?.let { post ->
            buildAdminActionsDialog(activity, post).showIfHasEntries()
        }
    }

    private fun buildAdminActionsDialog(
        context: Context,
        post: PostRealmModel,
    ): MenuDialogBuilder {

        // Uses the same builder, and so the same moderator snapshot, as the main menu.
        val adminActions = postActionListBuilder.buildAdminActionList(post, isPostedByUser)

        return MenuDialogBuilder(context).apply {
            adminActions.forEach { action ->
                when (action) {
                    PostAdminAction.REMOVE_FROM_FAVORITES -> {
                        addEntry(R.string.btn_remove_favorites, onClick = {
                            setPostFavorite(false)
                        })
                    }
                    PostAdminAction.ADD_TO_FAVORITES -> {
                        addEntry(R.string.btn_add_favorites, onClick = {
                            setPostFavorite(true)
                        })
                    }
                    PostAdminAction.PIN -> {
                        addEntry(R.string.btn_pin_post, onClick = {
                            setPostPinned(true)
                        })
                    }
                    PostAdminAction.UNPIN -> {
                        addEntry(R.string.btn_unpin_post, onClick = {
                            setPostPinned(false)
                        })
                    }
                    PostAdminAction.LOCK -> {
                        addEntry(R.string.btn_disable_commenting, onClick = {
                            setPostLocked(true)
                        })
                    }
                    PostAdminAction.UNLOCK -> {
                        addEntry(R.string.btn_enabled_commenting, onClick = {
                            setPostLocked(false)
                        })
                    }
                    // Passing true marks the move as an admin action for the picker.
                    PostAdminAction.MOVE -> {
                        addEntry(R.string.btn_move_post, onClick = {
                            openMoveToStreamPicker(true)
                        })
                    }
                    PostAdminAction.REMOVE -> {
                        addEntry(
                            R.string.btn_admin_remove_post,
                            style = MenuDialogBuilder.ItemStyle.DESTRUCTIVE,
                            onClick = { showDeletePostDialog(true) },
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null once destroy() has cleared the reference, or while the activity is not
     * operational; callers treat null as a reason to skip.
     */
    protected val activity: BaseActivity?
        get() = activityWeakReference.get().takeIf { it is BaseActivity && it.isOperational() }

    /**
     * A global admin always passes. Otherwise the user needs an admin or moderator role in the
     * stream. For example, a non-admin whose stream lambda returns null gets false.
     */
    private val hasStreamModeratorPermissions: Boolean
        get() {
            val user = userData.item

            // A user that has not loaded counts as not a global admin.
            if (user?.isGlobalAdmin ?: false) {
                return true
            }

            val self = stream()?.self
            val isAdminOrModerator = self != null &&
                (self.isStreamAdmin || self.isStreamModerator)

            return isAdminOrModerator
        }

    /**
     * Compares ids. If neither the post nor the user has loaded, both sides are null and the
     * result is true.
     */
    private val isPostedByUser: Boolean
        get() = postData.item?.userId == userData.item?.id

    private fun copyLinkToPost() {
        val activity = activity ?: return
        // The post URL is built from postId and made absolute using the credentials' domain and
        // https setting.
        val postUrl =
            UrlRepository.postUrl(postId)
                .toAbsolute(credentials.domainName, credentials.https)
                .toString()

        ClipboardUtils.copyToClipboard(activity, postUrl)
        showSnackbar(R.string.message_url_copied)
    }

    /**
     * The report is sent only after Yes is chosen. Analytics is logged at that point, before the
     * request runs.
     */
    private fun showReportPostDialog() {
        val activity = activity ?: return
        val builder = AlertDialog.Builder(activity)
            .setMessage(R.string.warning_report_post)
            .setPositiveButton(R.string.btn_yes, { _, _ ->
                postData.item?.let { post ->
                    streamsAnalytics.trackPostReported(post, post.bodyLength())
                    val disposable = postController.reportPost(post.id)
                        .bindLoadingIndicator(loadingIndicator)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { showSnackbar(R.string.message_post_reported) },
                            { errorHandler.handleActionError(it) },
                        )
                    // Ownership lets destroy() dispose the request if it is still running.
                    disposable.ownedBy(destroyer)
                }
            })
            .setNegativeButton(R.string.btn_no, null)

        builder.showIfPossible()
    }

    /**
     * Public and also used by the formatting dialog. It opens the editor on the post's own stream.
     */
    fun editPost() {
        val activity = activity ?: return
        postData.item?.let { post ->
            PostEditorActivity.IntentBuilder(post.streamId)
                .post(post.id)
                .startActivity(activity)
        }
    }

    /**
     * Works from postId alone and never reads the activity, since its only UI is the snackbar or
     * the error handler.
     */
    private fun setPostNotifications(subscribe: Boolean) {
        val disposable = postController.subscribePost(postId, subscribe)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showSnackbar(
                        if (subscribe) {
                            R.string.message_post_subscribed
                        } else {
                            R.string.message_post_unsubscribed
                        },
                    )
                },
                { errorHandler.handleActionError(it) },
            )
        disposable.ownedBy(destroyer)
    }

    /**
     * Analytics is skipped when the post has not loaded, but the request is still sent using
     * postId.
     */
    private fun setPostFavorite(favorite: Boolean) {
        if (postData.item != null) {
            val post: PostRealmModel = postData.item!!
            if (favorite) {
                streamsAnalytics.trackPostAddedToFavorites(post, post.bodyLength())
            } else {
                streamsAnalytics.trackPostRemoveFromFavorites(post, post.bodyLength())
            }
        }
        val disposable = postController.favoritePost(postId, favorite)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showSnackbar(
                        if (favorite) {
                            R.string.message_post_favorited
                        } else {
                            R.string.message_post_unfavorited
                        },
                    )
                },
                { errorHandler.handleActionError(it) },
            )
        disposable.ownedBy(destroyer)
    }

    /**
     * On success pinning shows no snackbar; only errors are surfaced.
     */
    private fun setPostPinned(pinned: Boolean) {
        if (postData.item != null) {
            val post: PostRealmModel = postData.item!!
            if (pinned) {
                streamsAnalytics.trackPostPinned(post, post.bodyLength())
            } else {
                streamsAnalytics.trackPostUnpinned(post, post.bodyLength())
            }
        }
        val disposable = postController.pinPost(postId, pinned)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { errorHandler.handleActionError(it) })
        disposable.ownedBy(destroyer)
    }

    /**
     * Locking turns commenting off and unlocking turns it back on, matching the analytics events
     * chosen below.
     */
    private fun setPostLocked(locked: Boolean) {
        if (postData.item != null) {
            val post: PostRealmModel = postData.item!!
            if (locked) {
                streamsAnalytics.trackPostCommentingDisabled(post, post.bodyLength())
            } else {
                streamsAnalytics.trackPostCommentingEnabled(post, post.bodyLength())
            }
        }
        val disposable = postController.lockPost(postId, locked)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { errorHandler.handleActionError(it) })
        disposable.ownedBy(destroyer)
    }

    /**
     * The picker's result returns to the activity under the subclass's activityRequestMovePost
     * code.
     */
    fun openMoveToStreamPicker(isAdminAction: Boolean) {
        val activity = activity ?: return
        val title = activity.getString(R.string.title_move_post_select_stream)
        MovePostStreamSelectorActivity.IntentBuilder(postId)
            .title(title)
            .isAdminAction(isAdminAction)
            .startActivity(activity, activityRequestMovePost)
    }

    private fun showRemoveFormattingDialog() {
        val activity = activity ?: return
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.title_dialog_edit_rich_text_post)
            .setMessage(R.string.text_dialog_edit_rich_text_post)
            .setPositiveButton(R.string.button_positive_dialog_edit_rich_text_post) { _, _ ->
                editPost()
            }.setNegativeButton(R.string.btn_cancel) { _, _ ->
                // No-op
            }
        builder.showIfPossible()
    }

    /**
     * deleteAsAdmin is passed through unchanged and picks the admin endpoint in deletePost.
     */
    fun showDeletePostDialog(deleteAsAdmin: Boolean) {
        val activity = activity ?: return
        val builder = AlertDialog.Builder(activity)
            .setMessage(R.string.warning_delete_entry)
            .setPositiveButton(R.string.btn_yes, { _, _ ->
                deletePost(deleteAsAdmin)
            })
            .setNegativeButton(R.string.btn_no, null)

        builder.showIfPossible()
    }

    /**
     * Does nothing when the post has not loaded. The analytics event is logged before the request
     * is built.
     */
    private fun deletePost(deleteAsAdmin: Boolean) {
        postData.item?.let { post ->
            streamsAnalytics.trackPostDeleted(post, post.bodyLength())
            // The admin path uses adminDeletePost and the author path uses deletePost. Both are
            // wrapped by the subclass's bindBlocking before the loading indicator is bound.
            val observable = (
                if (deleteAsAdmin) postController.adminDeletePost(post.id)
                else postController.deletePost(post.id)
                ).bindBlocking()
                ?.bindLoadingIndicator(loadingIndicator)
                ?.observeOn(AndroidSchedulers.mainThread())

            // With a null chain nothing subscribes. On success onPostDeleted lets the subclass
            // react.
            observable?.subscribe(
                { onPostDeleted() },
                { errorHandler.handleActionError(it) },
            )?.ownedBy(destroyer)
        }
    }
}
