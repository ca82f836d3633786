/*
 * Full stream details screen state: current stream and loading flag.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate

internal data class StreamDetailsViewState(
    val stream: PartialStreamDetailsViewState.Stream,
    val loading: PartialStreamDetailsViewState.Loading
)
