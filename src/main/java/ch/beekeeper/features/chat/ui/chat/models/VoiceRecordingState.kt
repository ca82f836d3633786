package ch.beekeeper.features.chat.ui.chat.models

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import kotlin.time.Duration

/**
 * The voice message being recorded, or recorded and waiting to be sent.
 */
sealed class VoiceRecordingState {

    data class Recording(val duration: Duration?) : VoiceRecordingState() {
        val label: Localizable?
            get() = duration?.let { DurationLocalizable(it) }
    }

    /**
     * uploaded turns true once the recording's upload finished; only then can it be sent.
     */
    data class Playback(
        val duration: Duration,
        val uploaded: Boolean,
        val state: MessageVoiceRecordingState.PlaybackState,
        val timestamp: Localizable,
        val uri: Uri,
        val percentage: Int = 0,
    ) : VoiceRecordingState()
}
