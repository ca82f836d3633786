/*
 * Partial updates for the chats tab, folded in by ChatsTabViewStateReducer.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

sealed class PartialChatsTabViewState {
    data class FABVisible(val data: Boolean) : PartialChatsTabViewState()
}
