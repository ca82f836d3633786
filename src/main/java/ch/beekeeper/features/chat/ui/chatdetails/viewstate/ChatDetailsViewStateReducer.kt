/*
 * Applies one partial chat details update at a time and returns a new state built with the data
 * class copy, leaving the input state untouched.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * Replaces just the field matching the partial state's type and keeps all others unchanged.
 */
internal object ChatDetailsViewStateReducer : ViewStateReducer<ChatDetailsViewState, PartialChatDetailsViewState> {
    /**
     * Depends only on its two arguments, so applying the same partial updates in the same order
     * always gives the same state.
     */
    override fun reduce(state: ChatDetailsViewState, partialState: PartialChatDetailsViewState): ChatDetailsViewState {
        // The when has no else, so it compiles only while every partial subtype has a branch. Each
        // branch stores the partial object itself, not just its data.
        return when (partialState) {
            is PartialChatDetailsViewState.PageLoading -> state.copy(pageLoading = partialState)
            is PartialChatDetailsViewState.ActionLoading -> state.copy(actionLoading = partialState)
            is PartialChatDetailsViewState.MembersLoading -> state.copy(membersLoading = partialState)
            is PartialChatDetailsViewState.Permissions -> state.copy(permissions = partialState)
            is PartialChatDetailsViewState.Title -> state.copy(title = partialState)
            is PartialChatDetailsViewState.Description -> state.copy(description = partialState)
            is PartialChatDetailsViewState.Avatar -> state.copy(avatar = partialState)
            is PartialChatDetailsViewState.Muted -> state.copy(muted = partialState)
            is PartialChatDetailsViewState.Archived -> state.copy(archived = partialState)
            is PartialChatDetailsViewState.Dialog -> state.copy(dialog = partialState)
            is PartialChatDetailsViewState.Members -> state.copy(members = partialState)
        }
    }
}
