package ch.beekeeper.features.chat.ui.sharing.viewstate

import ch.beekeeper.features.chat.ui.inbox.models.InboxItem

/**
 * Each subtype carries one field of the sharing view state.
 */
sealed interface PartialSharingViewState {
    data class InitialLoading(val data: Boolean) : PartialSharingViewState

    data class Loading(val data: Boolean) : PartialSharingViewState

    data class InboxItems(val data: List<InboxItem>) : PartialSharingViewState
}
