/*
 * Drives a screen for editing one stream comment. It loads the comment by id, keeps the edited
 * text locally, and emits partial view states that the reducer merges into the rendered state.
 * initialize must be called first: it stores the id, fetches the comment, and ties the blocking
 * loading indicator to the state. Saving sends the text, reads the comment back for analytics, and
 * then closes the window. Pressing back compares the current text with the loaded text and either
 * closes at once or shows a discard dialog whose buttons save or close.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked.Button.NEGATIVE
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked.Button.POSITIVE
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.CommentEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.CommentEditorViewStateReducer
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.BlockingLoading
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.CommentText
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.MentionDetails
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import javax.inject.Inject

class CommentEditorViewModel @Inject constructor(
    application: Application,
    private val commentRepository: CommentRepository,
    private val streamsAnalytics: StreamsAnalytics,
    private val getDiscardWarningDialogUseCase: GetDiscardWarningDialogUseCase
) : BaseActivityViewModel<CommentEditorViewState, PartialCommentEditorViewState>(application), WithDialog {

    /**
     * Guards initialize so that repeated calls neither fetch the comment again nor add a second
     * indicator subscription.
     */
    private var initialized: Boolean = false
    /**
     * bindLoadingIndicator toggles this during a save; its changes become BlockingLoading states,
     * which onBackPressed checks.
     */
    private val blockingLoadingIndicator = LoadingIndicator()

    /**
     * Set only when the fetch succeeds; hasChanges compares the current text against it.
     */
    private var originalText: Spannable? = null
    private var commentId: Int = 0

    private var postId: Int = 0
    /**
     * Kept as a Spannable because saveComment passes it to MentionUtils.ensureMentionSpacing
     * before turning it into a string.
     */
    private var text: Spannable = SpannableString("")

    override val viewStateReducer get() = CommentEditorViewStateReducer

    override fun initNewViewState() = CommentEditorViewState(
        commentText = CommentText(""),
        mentionDetails = MentionDetails(emptyList()),
        blockingLoading = BlockingLoading(false),
        dialog = PartialCommentEditorViewState.Dialog(null)
    )

    /**
     * Only the first call has any effect; the id is stored before initializeViewState runs because
     * the fetch reads it.
     */
    fun initialize(commentId: Int) {
        if (initialized) return

        this.commentId = commentId
        initialized = true
        initializeViewState()

        // synchronize loading indicator with view state
        blockingLoadingIndicator.onChanged.subscribe {
            updatePartialViewState(BlockingLoading(it))
        }.ownedBy(destroyer)
    }

    private fun initializeViewState() {
        commentRepository.getCommentById(commentId)
            .subscribe({ comment ->
                postId = comment.postId
                // A null comment text becomes an empty string, and the same instance seeds both
                // originalText and text, so hasChanges stays false until the user edits.
                SpannableString(comment.text ?: "").also {
                    originalText = it
                    text = it
                }
                updatePartialViewState(
                    CommentText(comment.text ?: ""),
                    MentionDetails(comment.mentionDetails)
                )
            }, {
                // If the fetch fails, the editor closes and shows an error snackbar rather than
                // staying open with no comment.
                hideWindow()
                showSnackbar(R.string.error_action_failed)
            })
            .ownedBy(destroyer)
    }

    fun onCommentTextChanged(text: Spannable) {
        this.text = text
        updatePartialViewState(CommentText(text.toString()))
    }

    fun onSaveButtonClicked() {
        saveComment()
    }

    private fun saveComment() {
        // The text is passed through MentionUtils.ensureMentionSpacing before it is sent.
        val commentText = MentionUtils.ensureMentionSpacing(text).toString()

        // The comment is read again after the update so analytics report the stored postId, text
        // length and mention count. The loading indicator covers both calls, and the window closes
        // only if both succeed; on failure the editor stays open and shows a snackbar.
        commentRepository.updateComment(commentId, commentText)
            .andThen(commentRepository.getCommentById(commentId))
            .bindLoadingIndicator(blockingLoadingIndicator)
            .subscribe({
                streamsAnalytics.trackCommentEdited(
                    it.postId,
                    it.text?.length ?: 0,
                    it.mentionDetails.size
                )
                hideWindow()
            }, {
                showSnackbar(R.string.error_failed_save_comment)
            })
            .ownedBy(destroyer)
    }

    /**
     * Adds a mention only if none has this username as its key, so adding the same username twice
     * still leaves one entry. Only the view state changes here, since saveComment sends just the
     * text.
     */
    fun onMentionAdded(username: String, displayName: String) {
        val mentionDetails = currentViewState.mentionDetails.data

        if (mentionDetails.any { it.key == username }) {
            return
        }

        val newMentionDetails = mentionDetails + StreamMentionRealmModel(username, displayName)

        updatePartialViewState(MentionDetails(newMentionDetails))
    }

    fun onBackPressed() {
        // Back is ignored while a save holds the blocking indicator.
        if (currentViewState.blockingLoading.data) return
        if (hasChanges()) {
            showDiscardWarningDialog()
        } else {
            hideWindow()
        }
    }

    override fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        updatePartialViewState(PartialCommentEditorViewState.Dialog(null))
    }

    /**
     * Every dialog event first clears the dialog. POSITIVE saves, NEGATIVE discards by closing the
     * window, and any other button only dismisses.
     */
    override fun onDialogEvent(event: WithDialog.DialogEvent) {
        dismissDialog()
        if (event is AlertDialogButtonClicked) {
            when (event.button) {
                POSITIVE -> saveComment()
                NEGATIVE -> hideWindow()
                else -> Unit
            }
        }
    }

    private fun showDiscardWarningDialog() {
        updatePartialViewState(PartialCommentEditorViewState.Dialog(getDiscardWarningDialogUseCase()))
    }

    /**
     * Compares plain strings, so changes to spans alone do not count as edits.
     */
    private fun hasChanges(): Boolean = text.toString() != originalText.toString()
}
