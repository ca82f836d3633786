/*
 * Sealed set of single-value updates for the inbox screen; each subtype wraps one piece of state
 * in data, so one change can be sent alone.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.features.chat.ui.inbox.models.InboxItem

sealed interface PartialInboxViewState {
    data class InitialLoading(val data: Boolean) : PartialInboxViewState

    data class Loading(val data: Boolean) : PartialInboxViewState

    data class SearchVisible(val data: Boolean) : PartialInboxViewState

    data class InboxItems(val data: List<InboxItem>) : PartialInboxViewState

    /**
     * The fully qualified type is needed because this nested class shadows the model class of the
     * same name.
     */
    data class ToolbarActions(val data: ch.beekeeper.features.chat.ui.inbox.models.ToolbarActions?) : PartialInboxViewState
}
