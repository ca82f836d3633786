/*
 * Folds each partial into the inbox state by replacing only its own field with copy. The when
 * covers every subclass, so adding a partial type breaks compilation until a case for it is added
 * here.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object InboxViewStateReducer : ViewStateReducer<InboxViewState, PartialInboxViewState> {
    override fun reduce(state: InboxViewState, partialState: PartialInboxViewState): InboxViewState {
        return when (partialState) {
            is PartialInboxViewState.InitialLoading -> state.copy(initialLoading = partialState)
            is PartialInboxViewState.Loading -> state.copy(loading = partialState)
            is PartialInboxViewState.SearchVisible -> state.copy(searchVisible = partialState)
            is PartialInboxViewState.InboxItems -> state.copy(inboxItems = partialState)
            is PartialInboxViewState.ToolbarActions -> state.copy(toolbarActions = partialState)
        }
    }
}
