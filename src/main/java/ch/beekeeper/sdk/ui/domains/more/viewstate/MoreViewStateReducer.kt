/*
 * Merges one partial update into the screen state, replacing only its matching field through copy
 * so the other fields keep their values; the sealed interface keeps the when exhaustive.
 */
package ch.beekeeper.sdk.ui.domains.more.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object MoreViewStateReducer : ViewStateReducer<MoreViewState, PartialMoreViewState> {

    override fun reduce(
        state: MoreViewState,
        partialState: PartialMoreViewState
    ): MoreViewState = when (partialState) {
        is PartialMoreViewState.Items -> state.copy(items = partialState)
        is PartialMoreViewState.SearchVisible -> state.copy(searchVisible = partialState)
        is PartialMoreViewState.Dialog -> state.copy(dialog = partialState)
    }
}
