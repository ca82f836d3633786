/*
 * Hands out a new OpusAudioRecorder instance on every create() call.
 */
package ch.beekeeper.sdk.ui.utils.audio

import javax.inject.Inject

class AudioRecorderFactory @Inject constructor(
) {

    fun create(): OpusAudioRecorder {
        return OpusAudioRecorder()
    }

}
