/*
 * Merges one partial update into the stream details state by swapping in the matching field. The
 * when is exhaustive over the sealed interface, so any new subtype needs its own branch here.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object StreamDetailsViewStateReducer :
    ViewStateReducer<StreamDetailsViewState, PartialStreamDetailsViewState> {

    override fun reduce(
        state: StreamDetailsViewState,
        partialState: PartialStreamDetailsViewState
    ): StreamDetailsViewState = when (partialState) {
        is PartialStreamDetailsViewState.Stream -> state.copy(stream = partialState)
        is PartialStreamDetailsViewState.Loading -> state.copy(loading = partialState)
    }
}
