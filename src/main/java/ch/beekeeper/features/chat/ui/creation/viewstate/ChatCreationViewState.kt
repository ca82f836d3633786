/*
 * Combines three partial slices into one screen state and derives two visibility flags from them.
 */
package ch.beekeeper.features.chat.ui.creation.viewstate

data class ChatCreationViewState(
    val users: PartialChatCreationViewState.Users,
    val loading: PartialChatCreationViewState.Loading,
    val filtering: PartialChatCreationViewState.Filtering,
    private val canCreateGroupChat: Boolean,
) {

    /**
     * The empty state needs an active filter, finished loading and no users.
     */
    val emptyStateVisible: Boolean
        get() = filtering.data && !loading.data && users.data.isEmpty()

    val groupChatCreationButtonVisible: Boolean
        get() = !filtering.data && canCreateGroupChat
}
