package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate

import ch.beekeeper.sdk.ui.domains.streams.streamdetails.models.Stream as StreamModel

/**
 * Partial updates merged into StreamDetailsViewState; each subtype replaces only its own field there.
 */
internal sealed interface PartialStreamDetailsViewState {

    /**
     * Null until the stream was loaded.
     */
    data class Stream(val stream: StreamModel?) : PartialStreamDetailsViewState

    data class Loading(val loading: Boolean) : PartialStreamDetailsViewState
}
