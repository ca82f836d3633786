package ch.beekeeper.features.chat.ui.sharing.viewstate

data class SharingViewState(
    val initialLoading: PartialSharingViewState.InitialLoading,
    val loading: PartialSharingViewState.Loading,
    val inboxItems: PartialSharingViewState.InboxItems,
) {
    /**
     * As on the inbox: the spinner shows only for an empty list, the progress bar only over
     * existing items.
     */
    val loadingSpinnerVisible: Boolean get() = initialLoading.data && inboxItems.data.isEmpty()
    val progressBarVisible: Boolean get() = loading.data && inboxItems.data.isNotEmpty()
    val emptyStateVisible: Boolean get() = !initialLoading.data && inboxItems.data.isEmpty()
}
