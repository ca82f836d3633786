/*
 * Folds each partial update into the video view state by replacing just its matching field.
 */
package ch.beekeeper.sdk.ui.domains.videos.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object VideoViewStateReducer :
    ViewStateReducer<VideoViewState, PartialVideoViewState> {

    override fun reduce(
        state: VideoViewState,
        partialState: PartialVideoViewState,
    ): VideoViewState {
        // The sealed interface makes this when exhaustive, so each new partial type needs a branch
        // here.
        return when (partialState) {
            is PartialVideoViewState.Loading -> state.copy(loading = partialState)
            is PartialVideoViewState.Dialog -> state.copy(dialog = partialState)
        }
    }
}
