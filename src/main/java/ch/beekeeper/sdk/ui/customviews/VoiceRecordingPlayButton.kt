/*
 * A play/pause image button for voice recordings whose icon and tint follow two flags. Changing
 * `isPause` switches between the play and pause drawables, and changing `isPlacedOnLinkColor`
 * switches the tint between the injected link-contrast color and the standard action-button color.
 * Each setter redraws only when its value actually changes. Construction injects dependencies,
 * sets a selectable background and a fixed centered size, then draws the initial state.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class VoiceRecordingPlayButton @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * Assigning the current value is a no-op, so callers may set this on every state update
     * without redundant image reloads.
     */
    var isPause: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    var isPlacedOnLinkColor: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                updateViews()
            }
        }

    private val buttonWidth by lazy { dimen(R.dimen.voice_recording_play_button_width) }
    private val buttonHeight by lazy { dimen(R.dimen.voice_recording_play_button_height) }

    init {
        // Injection has to come before `updateViews()` below, because that method reads the
        // lateinit `colors` and would throw if it ran first.
        provideUIComponent(context).inject(this)
        setBackgroundResource(ViewUtils.getSelectableItemBackgroundResource(context, true))
        // Size comes from the two dimension resources and is centered, which assumes a
        // `FrameLayout` parent.
        layoutParams = FrameLayout.LayoutParams(buttonWidth, buttonHeight).apply {
            gravity = Gravity.CENTER
        }
        updateViews()
    }

    private fun updateViews() {
        val drawableRes = if (isPause) R.drawable.voice_recording_pause_button_foreground else R.drawable.voice_recording_play_button_foreground
        setImageResource(drawableRes)

        // On a link-colored background the icon uses `linkContrast` so it stays visible; otherwise
        // it uses the regular action-button color.
        val color = if (isPlacedOnLinkColor) colors.linkContrast else color(R.color.action_button)
        setColorFilter(color)
    }
}
