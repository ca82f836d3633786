/*
 * Folds one PartialChatViewState into the current ChatViewState through the ViewStateReducer
 * interface and returns a copy. Because the when covers a sealed type without an else branch,
 * adding a subtype to PartialChatViewState fails to compile until it gets a branch here.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * Replaces just the field matching the partial state's type and keeps all others unchanged.
 */
object ChatViewStateReducer : ViewStateReducer<ChatViewState, PartialChatViewState> {
    /**
     * Two field names differ from their types: MessageBarState goes to
     * messageBarStateFromChatState, and Dialog goes to contextMenuDialog.
     */
    override fun reduce(state: ChatViewState, partialState: PartialChatViewState): ChatViewState {
        // Each branch stores the partial object itself, not its unpacked data. For example,
        // ActionLoading(true) sets actionLoading to ActionLoading(true), while messages and every
        // other field are reused by reference from the old state.
        return when (partialState) {
            is PartialChatViewState.MessagesLoading -> state.copy(messagesLoading = partialState)
            is PartialChatViewState.ActionLoading -> state.copy(actionLoading = partialState)
            is PartialChatViewState.Messages -> state.copy(messages = partialState)
            is PartialChatViewState.Toolbar -> state.copy(toolbar = partialState)
            is PartialChatViewState.HasTextToSend -> state.copy(hasTextToSend = partialState)
            is PartialChatViewState.MessageBarState -> state.copy(messageBarStateFromChatState = partialState)
            is PartialChatViewState.SelectedInputOptionIndex -> state.copy(selectedInputOptionIndex = partialState)
            is PartialChatViewState.VoiceRecordingState -> state.copy(voiceRecordingState = partialState)
            is PartialChatViewState.ChatProgressBar -> state.copy(chatProgressBar = partialState)
            is PartialChatViewState.Dialog -> state.copy(contextMenuDialog = partialState)
            is PartialChatViewState.JumpToBottomButtonVisible -> state.copy(jumpToBottomButtonVisible = partialState)
            is PartialChatViewState.JumpToBottomButtonBadgeVisible -> state.copy(jumpToBottomButtonBadgeVisible = partialState)
            is PartialChatViewState.FloatingDate -> state.copy(floatingDate = partialState)
            is PartialChatViewState.AttachmentPickerOptions -> state.copy(attachmentPickerOptions = partialState)
            is PartialChatViewState.VoiceMessagePlaybackState -> state.copy(voiceMessagePlaybackState = partialState)
            is PartialChatViewState.Replying -> state.copy(replying = partialState)
            is PartialChatViewState.ErrorState -> state.copy(errorState = partialState)
        }
    }
}
