/*
 * Snapshot of a voice recording's playback: its Uri, its playback state (paused by default), the
 * elapsed time and an offset percentage.
 */
package ch.beekeeper.sdk.ui.domains.legacy_chats.dto

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.audio.PlaybackState
import kotlin.time.Duration

class VoiceRecordingPlaybackState(
    val url: Uri? = null,
    val state: PlaybackState = PlaybackState.PAUSED,
    val playbackTime: kotlin.time.Duration? = null,
    val offsetPercentage: Int? = null,
)
