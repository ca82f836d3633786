/*
 * A button that slides up into place when isShowing becomes true, and back down by its own height
 * when it becomes false. It also has a badge that zooms in or out as isBadgeVisible changes. Both
 * properties ignore assignments equal to the current value, so repeated sets start no new
 * animation. init inflates jump_to_bottom_button and, after layout, moves the button down so the
 * first show animates in.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setDuration
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.zoomOut
import kotlin.time.Duration.Companion.milliseconds
import kotterknife.bindView

internal class JumpToBottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val badge by bindView<View>(R.id.badge)

    var isBadgeVisible = false
        set(value) {
            if (field != value) {
                field = value
                updateBadge()
            }
        }

    var isShowing = false
        set(value) {
            if (field != value) {
                field = value

                // The hidden offset equals height, so a 56px tall button moves 56px down. Height
                // is read when the property is set, so a set before layout uses an offset of 0.
                ViewCompat.animate(this)
                    .translationY(if (value) 0f else height.toFloat())
                    .setDuration(ANIMATION_DURATION)
                    .start()
            }
        }

    init {
        setContentView(R.layout.jump_to_bottom_button)

        post {
            // Move the button down initially, so that it will be animated if it is shown
            translationY = height.toFloat()
        }
    }

    private fun updateBadge() {
        // The badge is made visible before badge_zoom starts so the zoom-in can be seen. Hiding
        // instead waits for the zoom-out to end.
        if (isBadgeVisible) {
            badge.setVisible(true)
            badge.startAnimation(AnimationUtils.loadAnimation(context, R.anim.badge_zoom))
        } else {
            // Hide the badge once the zoom-out animation has finished
            badge.zoomOut(
                onAnimationEnd = {
                    badge.setVisible(false)
                }
            )
        }
    }

    companion object {

        private val ANIMATION_DURATION = 200.milliseconds
    }
}
