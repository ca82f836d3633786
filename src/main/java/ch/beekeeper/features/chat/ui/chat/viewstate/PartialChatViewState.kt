/*
 * Defines the pieces a chat screen's state is built from; ChatViewStateReducer stores each one in
 * a matching ChatViewState field. Most subtypes wrap a single value named data. Nested types such
 * as Toolbar.ChatAvatar and Dialog.ActionType belong to the subtype they are declared in.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

import android.net.Uri
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageVoiceRecordingState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * Each subtype carries one field of the chat view state, so an update changes one field and leaves
 * the others as they are.
 */
sealed class PartialChatViewState {

    /**
     * initial is the first load of the chat; top and bottom are pages loading at either end.
     */
    data class MessagesLoading(
        val initial: Boolean,
        val top: Boolean = false,
        val bottom: Boolean = false,
    ) : PartialChatViewState() {
        /**
         * This is true when any of the three loads is running. For example, initial false, top
         * true and bottom false gives true; only all three false gives false.
         */
        val isLoading: Boolean
            get() = initial || top || bottom
    }

    data class ActionLoading(val data: Boolean) : PartialChatViewState()

    data class Messages(val data: List<MessageListItem>) : PartialChatViewState()

    data class Toolbar(
        val title: Localizable?,
        val subtitle: Localizable?,
        val avatar: ChatAvatar?,
    ) : PartialChatViewState() {

        /**
         * Sealed, so a when over it covers exactly Avatar and the data-free Disabled object.
         */
        sealed class ChatAvatar {
            data class Avatar(val url: Uri?, val grayedOut: Boolean) : ChatAvatar()
            object Disabled : ChatAvatar()
        }
    }

    data class HasTextToSend(val data: Boolean) : PartialChatViewState()

    /**
     * The wrapped type is written with its package because this nested class has the same simple
     * name as the model it wraps. VoiceRecordingState below does the same.
     */
    data class MessageBarState(
        val data: ch.beekeeper.features.chat.ui.chat.models.MessageBarState,
    ) : PartialChatViewState()

    data class SelectedInputOptionIndex(val data: Int?) : PartialChatViewState()

    data class VoiceRecordingState(
        val data: ch.beekeeper.features.chat.ui.chat.models.VoiceRecordingState?,
    ) : PartialChatViewState()

    data class ChatProgressBar(val percentage: Float?) : PartialChatViewState()

    /**
     * A null config closes the dialog.
     */
    data class Dialog(val config: DialogConfig?) : PartialChatViewState() {

        enum class ActionType {
            COPY,
            SHOW_MESSAGE_INFO,
            RESEND,
            CANCEL_SENDING,
            REPLY,
            DELETE,
            CREATE_TASK,
            SHOW_TRANSLATION,
            HIDE_TRANSLATION,
        }
    }

    data class JumpToBottomButtonVisible(val data: Boolean) : PartialChatViewState()

    data class JumpToBottomButtonBadgeVisible(val data: Boolean) : PartialChatViewState()

    data class FloatingDate(val data: Localizable) : PartialChatViewState()

    /**
     * Visibility is kept apart from the option list, so the picker can be hidden without dropping
     * its options.
     */
    data class AttachmentPickerOptions(
        val visible: Boolean,
        val data: List<AttachmentType>,
    ) : PartialChatViewState()

    /**
     * Playback state of the voice message named by messageId; other messages show none.
     */
    data class VoiceMessagePlaybackState(
        val messageId: MessageId?,
        val data: MessageVoiceRecordingState?,
    ) : PartialChatViewState()

    data class Replying(val repliedMessage: RepliedMessage?) : PartialChatViewState()

    data class ErrorState(val error: Localizable?) : PartialChatViewState()
}
