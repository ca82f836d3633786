package ch.beekeeper.sdk.ui.viewmodels

import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener

interface WithPagination : ViewModel {

    /**
     * Defaults do nothing, so implementers override only the directions they page in.
     */
    fun onScrolledCloseToBottom() {
        // Optional override, not required by all implementations
    }

    fun onScrolledCloseToTop() {
        // Optional override, not required by all implementations
    }

    fun onOverScrolledTop() {
        // Optional override, not required by all implementations
    }

    fun onOverScrolledBottom() {
        // Optional override, not required by all implementations
    }

    /**
     * Routes each scroll listener event to its hook. Any other event value is ignored.
     */
    fun onScrollEvent(event: PaginationScrollListener.PaginationEvent) = when (event) {
        PaginationScrollListener.PaginationEvent.CLOSE_TO_BOTTOM -> onScrolledCloseToBottom()
        PaginationScrollListener.PaginationEvent.CLOSE_TO_TOP -> onScrolledCloseToTop()
        PaginationScrollListener.PaginationEvent.OVER_SCROLL_TOP -> onOverScrolledTop()
        PaginationScrollListener.PaginationEvent.OVER_SCROLL_BOTTOM -> onOverScrolledBottom()
        else -> Unit
    }
}
