package ch.beekeeper.sdk.ui.domains.videos.events

import android.net.Uri
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import kotlin.time.Duration

/**
 * What the video screen is told to do with its player.
 */
internal sealed class VideoEvent : BaseActivityEvent() {

    class LoadVideo(val url: Uri) : VideoEvent()

    class SeekTo(val position: Duration) : VideoEvent()
}
