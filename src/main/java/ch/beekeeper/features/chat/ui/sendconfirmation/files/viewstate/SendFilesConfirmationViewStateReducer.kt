/*
 * Applies one partial state to a full screen state by copying the data class with only the
 * matching slice replaced, so the other slices carry over unchanged. Because the when is used as
 * an expression with no else branch, it must cover every partial-state kind.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object SendFilesConfirmationViewStateReducer :
    ViewStateReducer<SendFilesConfirmationViewState, PartialSendFilesConfirmationViewState> {

    override fun reduce(
        state: SendFilesConfirmationViewState,
        partialState: PartialSendFilesConfirmationViewState
    ): SendFilesConfirmationViewState =
        when (partialState) {
            is PartialSendFilesConfirmationViewState.Toolbar -> state.copy(toolbar = partialState)
            is PartialSendFilesConfirmationViewState.SendButton -> state.copy(
                sendButtonStateFromSendFilesState = partialState
            )
            is PartialSendFilesConfirmationViewState.FilePreviews -> state.copy(filePreviews = partialState)
            is PartialSendFilesConfirmationViewState.FileListErrorLabel -> state.copy(fileListErrorLabel = partialState)
            is PartialSendFilesConfirmationViewState.MessageErrorLabel -> state.copy(messageErrorLabel = partialState)
            is PartialSendFilesConfirmationViewState.MessageBarViewState -> state.copy(messageBarViewState = partialState)
            is PartialSendFilesConfirmationViewState.Replying -> state.copy(replying = partialState)
        }

}
