/*
 * Holds the complete state of the comment editor screen, with one field per partial state type, so
 * the reducer can replace each field on its own.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewstate

import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.BlockingLoading
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.CommentText
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState.MentionDetails

data class CommentEditorViewState(
    val commentText: CommentText,
    val mentionDetails: MentionDetails,
    val blockingLoading: BlockingLoading,
    val dialog: PartialCommentEditorViewState.Dialog,
)
