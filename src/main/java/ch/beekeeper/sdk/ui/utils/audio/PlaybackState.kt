/*
 * Names the stages of audio playback, from loading through play and pause to completion.
 */
package ch.beekeeper.sdk.ui.utils.audio

enum class PlaybackState {
    LOADING,
    PAUSED,
    PLAYING,
    COMPLETE
}
