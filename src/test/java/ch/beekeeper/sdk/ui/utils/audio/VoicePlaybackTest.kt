package ch.beekeeper.sdk.ui.utils.audio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

// Job 26: a voice recording plays to its end through the app's player (loaded, started, complete).
@RunWith(RobolectricTestRunner::class)
class VoicePlaybackTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aVoiceRecordingPlaysToItsEnd() {
        val uri = Uri.fromFile(File(context.cacheDir, "voice.opus").apply { writeBytes(ByteArray(100)) })
        // what the device's decoder knows of the file: a recording of three seconds
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), ShadowMediaPlayer.MediaInfo(3000, 0))
        val player = AudioPlayerImpl(context)
        val events = player.events.test()

        player.load(uri)
        idle(Duration.ofMillis(100))
        player.play()
        idle(Duration.ofSeconds(4))

        // (progress is ticked by the wall clock, which the paused looper's clock does not move)
        val kinds = events.values().map { it::class.java.simpleName }.filter { it != "PlaybackProgressChanged" }
        assertEquals(listOf("AudioLoaded", "PlaybackStarted", "PlaybackComplete"), kinds)
        assertEquals(3000, player.mediaDuration)
        assertFalse(player.isPlaying)
    }

    // Job 26: the conversation's play button draws play and pause apart, in one tint.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun playAndPauseLookApart() {
        val button = VoiceRecordingPlayButton(context)
        val drawn = { pause: Boolean ->
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).also { button.isPause = pause; button.layout(0, 0, 40, 40); button.draw(Canvas(it)) }
        }
        assertFalse(drawn(false).sameAs(drawn(true)))
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)
}
