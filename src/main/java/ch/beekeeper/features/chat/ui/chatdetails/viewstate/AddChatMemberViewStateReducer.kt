/*
 * Merges each PartialAddChatMemberViewState into an AddChatMemberViewState by copying, and stores
 * the partial object itself as the field.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * Replaces just the field matching the partial state's type and keeps all others unchanged.
 */
internal object AddChatMemberViewStateReducer : ViewStateReducer<AddChatMemberViewState, PartialAddChatMemberViewState> {
    override fun reduce(state: AddChatMemberViewState, partialState: PartialAddChatMemberViewState): AddChatMemberViewState {
        // There is no else branch, so a new sealed subtype fails to compile until it is mapped
        // here.
        return when (partialState) {
            is PartialAddChatMemberViewState.Users -> state.copy(partialAddGroupMembersViewState = partialState)
            is PartialAddChatMemberViewState.Loading -> state.copy(partialLoadingViewState = partialState)
            is PartialAddChatMemberViewState.Filtering -> state.copy(partialFilteringViewState = partialState)
        }
    }
}
