/*
 * Applies each partial update by replacing only its matching slice of the screen state.
 */
package ch.beekeeper.features.chat.ui.creation.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object ChatCreationViewStateReducer : ViewStateReducer<ChatCreationViewState, PartialChatCreationViewState> {

    /**
     * This is exhaustive over the sealed class, so a new subtype needs a branch here.
     */
    override fun reduce(state: ChatCreationViewState, partialState: PartialChatCreationViewState): ChatCreationViewState = when (partialState) {
        is PartialChatCreationViewState.Users -> state.copy(users = partialState)
        is PartialChatCreationViewState.Loading -> state.copy(loading = partialState)
        is PartialChatCreationViewState.Filtering -> state.copy(filtering = partialState)
    }
}
