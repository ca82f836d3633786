package ch.beekeeper.features.chat.ui.chat.models

/**
 * Receipt icon of a sent message; INVISIBLE keeps the icon's space without showing it.
 */
enum class MessageReceiptState {
    INVISIBLE,
    SENDING,
    SENT,
    PARTIALLY_READ,
    READ,
    FAILED,
}
