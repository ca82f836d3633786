/*
 * Applies one partial message info update at a time and returns a new state built with the data
 * class copy.
 */
package ch.beekeeper.features.chat.ui.messageinfo.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * Replaces just the field matching the partial state's type and keeps all others unchanged.
 */
internal object MessageInfoViewStateReducer : ViewStateReducer<MessageInfoViewState, PartialMessageInfoViewState> {
    /**
     * Depends only on its arguments; the input state is never changed.
     */
    override fun reduce(state: MessageInfoViewState, partialState: PartialMessageInfoViewState): MessageInfoViewState {
        // With no else branch, this compiles only while every partial subtype has a branch here.
        return when (partialState) {
            is PartialMessageInfoViewState.Message -> state.copy(message = partialState)
            is PartialMessageInfoViewState.ReadMessageReceipts -> state.copy(readMessageReceipts = partialState)
            is PartialMessageInfoViewState.UnreadMessageReceipts -> state.copy(unreadMessageReceipts = partialState)
            is PartialMessageInfoViewState.Loading -> state.copy(loading = partialState)
            is PartialMessageInfoViewState.Illustration -> state.copy(illustration = partialState)
            is PartialMessageInfoViewState.HideEmptyTab -> state.copy(hideEmptyTab = partialState)
        }
    }
}
