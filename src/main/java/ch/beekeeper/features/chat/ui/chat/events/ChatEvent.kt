package ch.beekeeper.features.chat.ui.chat.events

import android.text.Spanned
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class ChatEvent : BaseActivityEvent() {
    data class ScrollToMessage(val position: Int) : ChatEvent()
    object ScrollToBottom : ChatEvent()
    class SetMessageBarText(val text: Spanned) : ChatEvent()
    class ShowAttachmentPicker(val attachmentType: AttachmentType) : ChatEvent()
    object RequestMicrophoneAccess : ChatEvent()
}
