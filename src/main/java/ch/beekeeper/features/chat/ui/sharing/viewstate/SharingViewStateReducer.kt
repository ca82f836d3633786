package ch.beekeeper.features.chat.ui.sharing.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * Replaces just the field matching the partial state's type and keeps all others unchanged.
 */
object SharingViewStateReducer : ViewStateReducer<SharingViewState, PartialSharingViewState> {
    override fun reduce(state: SharingViewState, partialState: PartialSharingViewState): SharingViewState {
        return when (partialState) {
            is PartialSharingViewState.InitialLoading -> state.copy(initialLoading = partialState)
            is PartialSharingViewState.Loading -> state.copy(loading = partialState)
            is PartialSharingViewState.InboxItems -> state.copy(inboxItems = partialState)
        }
    }
}
