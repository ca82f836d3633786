/*
 * Requests full audio focus from AudioManager, using an AudioFocusRequest on Android O and later
 * and the stream-based call below that; the result of the request is not returned to the caller.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler

object AudioUtils {

    @SuppressLint("NewApi")
    @Suppress("DEPRECATION")
    fun requestAudioFocus(context: Context, onFocusChangeCallback: ((Int) -> Unit)? = null) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Delayed gain is accepted, so focus may be granted later. Focus changes then reach
            // onFocusChangeCallback, if given, through a Handler bound to the calling thread's
            // Looper, so this branch must run on a thread that has one.
            val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply{
                setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener({ focusChange ->
                    onFocusChangeCallback?.invoke(focusChange)
                }, Handler())
            }.build()
            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            /*
             * Legacy focus request for the music stream; focus changes are ignored here.
             */
            audioManager.requestAudioFocus(
                { },
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

}
