package ch.beekeeper.features.chat.ui.chatdetails.viewstate

internal data class AddChatMemberViewState(
    val partialAddGroupMembersViewState: PartialAddChatMemberViewState.Users,
    val partialLoadingViewState: PartialAddChatMemberViewState.Loading,
    val partialFilteringViewState: PartialAddChatMemberViewState.Filtering,
) {
    /**
     * The empty marker shows only once loading ended without any user to show.
     */
    val emptyStateVisible: Boolean
        get() = !partialLoadingViewState.data && partialAddGroupMembersViewState.data.isEmpty()
}
