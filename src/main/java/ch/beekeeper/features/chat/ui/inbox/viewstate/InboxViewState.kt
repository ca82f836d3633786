/*
 * Inbox screen state built from one partial per concern. The getters derive what the view shows.
 * The spinner shows for an initial load with no items, the progress bar for a load with items, and
 * the empty state for an empty list once the initial load is over.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.features.chat.ui.inbox.models.InboxItem

data class InboxViewState(
    val initialLoading: PartialInboxViewState.InitialLoading,
    val loading: PartialInboxViewState.Loading,
    val searchVisible: PartialInboxViewState.SearchVisible,
    val inboxItems: PartialInboxViewState.InboxItems,
    val toolbarActions: PartialInboxViewState.ToolbarActions
) {
    val loadingSpinnerVisible: Boolean get() = initialLoading.data && inboxItems.data.isEmpty()
    val progressBarVisible: Boolean get() = loading.data && inboxItems.data.isNotEmpty()
    val emptyStateVisible: Boolean get() = !initialLoading.data && inboxItems.data.isEmpty()

    /**
     * Counts the selected items, giving "" when none are selected. For example, 3 selected of 10
     * gives "3".
     */
    val actionToolbarTitle: String
        get() = inboxItems.data.count { it.isSelected }.let { count -> if (count == 0) "" else count.toString() }

    val fabHidden: Boolean get() = inboxItems.data.any(InboxItem::isSelected)
}
