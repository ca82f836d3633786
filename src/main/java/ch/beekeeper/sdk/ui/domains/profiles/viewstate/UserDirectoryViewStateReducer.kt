/*
 * Merges each partial update into the current user directory state by copying it with only the
 * matching field replaced.
 */
package ch.beekeeper.sdk.ui.domains.profiles.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object UserDirectoryViewStateReducer :
    ViewStateReducer<UserDirectoryViewState, PartialUserDirectoryViewState> {

    override fun reduce(
        state: UserDirectoryViewState,
        partialState: PartialUserDirectoryViewState
    ): UserDirectoryViewState {
        // The when covers every variant of the sealed interface, so adding a variant without a
        // branch will not compile.
        return when (partialState) {
            is PartialUserDirectoryViewState.Profiles -> state.copy(profiles = partialState)
            is PartialUserDirectoryViewState.DataLoading -> state.copy(dataLoading = partialState)
            is PartialUserDirectoryViewState.InviteButtonVisible -> state.copy(inviteButtonVisible = partialState)
            is PartialUserDirectoryViewState.Filtering -> state.copy(filtering = partialState)
        }
    }
}
