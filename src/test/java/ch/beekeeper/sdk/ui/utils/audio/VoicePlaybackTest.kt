package ch.beekeeper.sdk.ui.utils.audio

import android.net.Uri
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)
}
