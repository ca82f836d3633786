/*
 * Merges one partial state into the editor state by copying the current state with only the
 * matching field replaced.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewstate

import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.CommentText
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.MentionDetails
import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object CommentEditorViewStateReducer : ViewStateReducer<CommentEditorViewState, PartialCommentEditorViewState> {
    /**
     * The when covers every subtype of the sealed interface, so a new partial type needs a new
     * branch here; for example, BlockingLoading(true) changes only blockingLoading.
     */
    override fun reduce(
        state: CommentEditorViewState,
        partialState: PartialCommentEditorViewState
    ): CommentEditorViewState = when (partialState) {
        is CommentText -> state.copy(commentText = partialState)
        is MentionDetails -> state.copy(mentionDetails = partialState)
        is PartialCommentEditorViewState.BlockingLoading -> state.copy(
            blockingLoading = partialState
        )

        is PartialCommentEditorViewState.Dialog -> state.copy(dialog = partialState)
    }
}
