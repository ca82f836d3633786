/*
 * Chats tab state, which currently holds only the FAB visibility partial.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

data class ChatsTabViewState(
    val fabVisible: PartialChatsTabViewState.FABVisible
)
