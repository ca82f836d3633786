/*
 * Shows the play or pause icon for voice message playback and tints it with the seekbar progress
 * color. The isPaused setter redraws only when the value actually changes. init draws the initial
 * play state after injection.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color

import javax.inject.Inject

class MessageVoiceRecordingPlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    var isPaused = false
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    init {
        provideChatComponent(context).inject(this)

        updateViews()
    }

    private fun updateViews() {
        val res = if (isPaused) R.drawable.ic_pause else R.drawable.ic_play
        setImageResource(res)
        // The color filter is set again on every icon change.
        setColorFilter(color(R.color.seekbar_progress))
    }
}
