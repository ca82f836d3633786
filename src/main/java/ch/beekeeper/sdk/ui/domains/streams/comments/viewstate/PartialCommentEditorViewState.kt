/*
 * Defines the partial updates the view model emits; each one wraps a single value in data and maps
 * to one field of CommentEditorViewState.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewstate

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig

sealed interface PartialCommentEditorViewState {
    data class CommentText(val data: String) : PartialCommentEditorViewState
    /**
     * A null config means no dialog is shown.
     */
    data class Dialog(val data: AlertDialogConfig?) : PartialCommentEditorViewState
    data class BlockingLoading(val data: Boolean) : PartialCommentEditorViewState
    data class MentionDetails(
        val data: List<StreamMentionRealmModel>
    ) : PartialCommentEditorViewState
}
