package ch.beekeeper.features.chat.ui.chat.models

/**
 * State of the link editor under the rich text composer; range is the selection in the message
 * text that the link applies to.
 */
sealed class HyperlinkState {
    object Hidden : HyperlinkState()
    data class Edit(val link: String, val range: IntRange) : HyperlinkState()
    data class Preview(val link: String, val range: IntRange) : HyperlinkState()
}
