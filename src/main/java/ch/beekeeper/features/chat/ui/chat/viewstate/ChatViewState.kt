/*
 * Combines the partial chat view states into one screen state and derives UI values from them on
 * every read, with nothing cached. Loading flags depend on whether any messages exist yet.
 * messageBarState overlays the voice recording state onto a Full message bar. customKeyboardPrompt
 * reads that effective bar, while sendButtonState reads the raw bar from the chat state.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.models.VoiceRecordingState
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

data class ChatViewState(
    val messagesLoading: PartialChatViewState.MessagesLoading,
    val actionLoading: PartialChatViewState.ActionLoading,
    val messages: PartialChatViewState.Messages,
    val toolbar: PartialChatViewState.Toolbar,
    val hasTextToSend: PartialChatViewState.HasTextToSend,
    private val messageBarStateFromChatState: PartialChatViewState.MessageBarState,
    val selectedInputOptionIndex: PartialChatViewState.SelectedInputOptionIndex,
    val voiceRecordingState: PartialChatViewState.VoiceRecordingState,
    val chatProgressBar: PartialChatViewState.ChatProgressBar,
    val contextMenuDialog: PartialChatViewState.Dialog,
    val jumpToBottomButtonVisible: PartialChatViewState.JumpToBottomButtonVisible,
    val jumpToBottomButtonBadgeVisible: PartialChatViewState.JumpToBottomButtonBadgeVisible,
    val floatingDate: PartialChatViewState.FloatingDate,
    val attachmentPickerOptions: PartialChatViewState.AttachmentPickerOptions,
    val voiceMessagePlaybackState: PartialChatViewState.VoiceMessagePlaybackState,
    val replying: PartialChatViewState.Replying,
    val errorState: PartialChatViewState.ErrorState,
) {

    /**
     * This is true only for a first load. For example, loading with 0 messages gives true, while
     * loading with 5 messages gives false, and the top and bottom flags show the loader instead.
     */
    val pageLoading: Boolean
        get() = messagesLoading.isLoading && messages.data.isEmpty()

    val messagesLoadingTop: Boolean
        get() = messagesLoading.top && messages.data.isNotEmpty()

    val messagesLoadingBottom: Boolean
        get() = messagesLoading.bottom && messages.data.isNotEmpty()

    val customKeyboardPrompt: Localizable?
        get() = when {
            // A selected input option takes priority over the bar's own prompt. Otherwise the
            // result is null unless the effective bar is CustomKeyboard.
            selectedInputOptionIndex.data != null -> StringResLocalizable(R.string.message_input_options_confirmation_prompt)
            else -> (messageBarState as? MessageBarState.CustomKeyboard)?.inputOptions?.prompt?.toLocalizable()
        }

    val sendButtonState: SendButtonState
        get() = when {
            // Branch order matters: an error disables sending even when text is typed, and typed
            // text wins over any voice state.
            errorState.error != null -> SendButtonState.SEND_DISABLED
            hasTextToSend.data -> SendButtonState.SEND
            // This uses the raw bar state, because messageBarState would have turned Full into
            // Recording or Playback. During Recording this branch gives RECORD.
            messageBarStateFromChatState.data is MessageBarState.Full -> {
                when (val state = voiceRecordingState.data) {
                    is VoiceRecordingState.Playback -> {
                        // A recorded message can be sent only after its upload finishes.
                        if (state.uploaded) SendButtonState.SEND else SendButtonState.SEND_DISABLED
                    }
                    else -> SendButtonState.RECORD
                }
            }
            else -> SendButtonState.HIDDEN
        }

    // A recording or recorded voice message replaces the full message bar
    val messageBarState: MessageBarState
        get() {
            // Bar states other than Full are returned unchanged, whatever the voice state is.
            var data = messageBarStateFromChatState.data

            if (data is MessageBarState.Full) {
                data = when (val state = voiceRecordingState.data) {
                    is VoiceRecordingState.Recording -> MessageBarState.Recording(state.label)
                    is VoiceRecordingState.Playback -> MessageBarState.Playback(
                        state.state,
                        state.timestamp,
                        state.percentage
                    )
                    else -> data
                }
            }

            return data
        }
}
