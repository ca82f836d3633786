/*
 * Folds one partial editor state at a time into the full editor view state. Each partial subtype
 * maps to one field of PostEditorViewState, and reduce returns a copy with only that field
 * replaced. Callers feed each result into the next call, so the latest partial of a given type
 * wins.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * Reduces the given [PartialPostEditorViewState] changes into a new [PostEditorViewState].
 */
object PostEditorViewStateReducer : ViewStateReducer<PostEditorViewState, PartialPostEditorViewState> {

    /**
     * The when expression must cover every partial subtype, so adding one needs a new branch here
     * and a matching field. Reducing a Title, for example, replaces title and keeps all other
     * fields.
     */
    override fun reduce(state: PostEditorViewState, partialState: PartialPostEditorViewState): PostEditorViewState =
        when (partialState) {
            is PartialPostEditorViewState.NavigationTitle -> state.copy(navigationTitle = partialState)
            is PartialPostEditorViewState.Title -> state.copy(title = partialState)
            is PartialPostEditorViewState.Text -> state.copy(text = partialState)
            is PartialPostEditorViewState.PollOptions -> state.copy(pollOptions = partialState)
            is PartialPostEditorViewState.Labels -> state.copy(labels = partialState)
            is PartialPostEditorViewState.LabelDraft -> state.copy(labelDraft = partialState)
            is PartialPostEditorViewState.MentionDetails -> state.copy(mentionDetails = partialState)
            is PartialPostEditorViewState.Media -> state.copy(media = partialState)
            is PartialPostEditorViewState.AddPhotoButton -> state.copy(addPhotoButton = partialState)
            is PartialPostEditorViewState.AddPollButton -> state.copy(addPollButton = partialState)
            is PartialPostEditorViewState.Dialog -> state.copy(dialog = partialState)
            is PartialPostEditorViewState.BlockingLoading -> state.copy(blockingLoading = partialState)
            is PartialPostEditorViewState.WaitingForApproval -> state.copy(waitingForApproval = partialState)
        }
}
