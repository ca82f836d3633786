/*
 * Combines the latest loading and dialog partial states into one video view state.
 */
package ch.beekeeper.sdk.ui.domains.videos.viewstate

internal data class VideoViewState(
    val loading: PartialVideoViewState.Loading,
    val dialog: PartialVideoViewState.Dialog,
)
