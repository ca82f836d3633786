/*
 * Gives empty bodies for four player callbacks, so subclasses override only the events they care
 * about.
 */
package ch.beekeeper.sdk.ui.utils

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

open class SimplePlayerEventListener: Player.Listener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlayerError(error: PlaybackException) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}
}
