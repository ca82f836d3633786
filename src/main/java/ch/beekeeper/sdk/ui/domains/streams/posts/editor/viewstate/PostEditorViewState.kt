package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate

/**
 * Describes the current editor state via a set of partial states.
 *
 * @param navigationTitle the navigation title.
 * @param title the post title.
 * @param text the post body text content.
 * @param mentionDetails the details of the pending mention.
 * @param pollOptions the poll options.
 * @param labels the applied labels.
 * @param labelDraft the label draft.
 * @param media the media attached to the post.
 * @param addPhotoButton the button for adding photos.
 * @param addPollButton the button for adding a poll.
 * @param dialog the dialog to be shown.
 * @param blockingLoading the blocking loading state.
 * @param waitingForApproval the waiting-for-approval state.
 */
data class PostEditorViewState(
    val navigationTitle: PartialPostEditorViewState.NavigationTitle,
    val title: PartialPostEditorViewState.Title,
    val text: PartialPostEditorViewState.Text,
    val mentionDetails: PartialPostEditorViewState.MentionDetails,
    val pollOptions: PartialPostEditorViewState.PollOptions,
    val labels: PartialPostEditorViewState.Labels,
    val labelDraft: PartialPostEditorViewState.LabelDraft,
    val media: PartialPostEditorViewState.Media,
    val addPhotoButton: PartialPostEditorViewState.AddPhotoButton,
    val addPollButton: PartialPostEditorViewState.AddPollButton,
    val dialog: PartialPostEditorViewState.Dialog,
    val blockingLoading: PartialPostEditorViewState.BlockingLoading,
    val waitingForApproval: PartialPostEditorViewState.WaitingForApproval,
) {
    /**
     * The kind of edit text in the editor.
     */
    enum class EditTextType {
        /**
         * Identifies which of the three editable fields an edit applies to: the post title, the
         * post body text or the label draft. Any new editable field needs its own entry here.
         */
        TITLE, TEXT, LABEL
    }
}
