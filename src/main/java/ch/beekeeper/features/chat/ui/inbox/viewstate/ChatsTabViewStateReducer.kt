/*
 * Applies a partial chats tab update by storing it in place of the matching field. FABVisible is
 * the only case, so it replaces fabVisible.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object ChatsTabViewStateReducer : ViewStateReducer<ChatsTabViewState, PartialChatsTabViewState> {
    override fun reduce(state: ChatsTabViewState, partialState: PartialChatsTabViewState): ChatsTabViewState {
        return when (partialState) {
            is PartialChatsTabViewState.FABVisible -> state.copy(fabVisible = partialState)
        }
    }
}
