package ch.beekeeper.features.chat.ui.chat.models

import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * What the message bar shows. FullWithFormatting is a Full bar with the rich text composer open.
 */
sealed class MessageBarState {
    object Hidden : MessageBarState()
    object LoadingSpinner : MessageBarState()
    object TextOnly : MessageBarState()
    data class CustomKeyboard(val inputOptions: InputOptions) : MessageBarState()

    open class Full : MessageBarState() {
        override fun equals(other: Any?): Boolean = other != null && other::class == this::class
        override fun hashCode(): Int = this::class.hashCode()
    }

    class FullWithFormatting(val hyperlinkState: HyperlinkState) : Full() {
        override fun equals(other: Any?): Boolean =
            other is FullWithFormatting && other.hyperlinkState == hyperlinkState
        override fun hashCode(): Int = hyperlinkState.hashCode()
    }

    data class Recording(val label: Localizable?) : MessageBarState()
    data class Playback(
        val state: MessageVoiceRecordingState.PlaybackState,
        val label: Localizable?,
        val offsetPercentage: Int?,
    ) : MessageBarState()
    data class Disabled(val text: Localizable) : MessageBarState()
}
