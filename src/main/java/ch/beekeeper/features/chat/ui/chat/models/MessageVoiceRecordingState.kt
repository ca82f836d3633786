package ch.beekeeper.features.chat.ui.chat.models

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * Playback state of one voice recording; a null label or percentage leaves the shown duration or
 * position as it is.
 */
data class MessageVoiceRecordingState(
    val uri: Uri? = null,
    val state: PlaybackState,
    val durationLocalizable: Localizable? = null,
    val percentage: Int? = null,
) {
    enum class PlaybackState {
        LOADING,
        PAUSED,
        PLAYING,
    }
}
