package ch.beekeeper.features.chat.ui.chat.models

sealed class MessageTranslation {
    object InProgress : MessageTranslation()
    data class Translated(val body: String) : MessageTranslation()
}
