package ch.beekeeper.features.chat.ui.chat.models

/**
 * What the message bar's send button shows: send (enabled or not), record a voice message, or
 * nothing.
 */
enum class SendButtonState {
    SEND,
    SEND_DISABLED,
    RECORD,
    HIDDEN,
}
