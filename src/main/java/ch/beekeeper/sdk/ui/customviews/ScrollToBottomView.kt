/*
 * A frame layout that inflates its own content, starts invisible, and after its first layout moves
 * down by its own height so it rests below its laid-out position. Setting isShowing animates
 * translationY to 0 or back to the view's height over the 200 ms duration, but only when the value
 * actually changes. Setting isBadgeVisible zooms the badge in, or zooms it out and hides it once
 * that animation ends.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setDuration
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.properties.Delegates.observable
import kotlin.time.Duration.Companion.milliseconds
import kotterknife.bindView

/**
 * A composite view that slides in from the bottom when shown. The view can show a badge with a
 * zoom animation.
 *
 * @property isShowing A Boolean used to slide the view in or out
 * @property isBadgeVisible A Boolean used to show/hide the [ScrollToBottomView]'s badge
 */

class ScrollToBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isBadgeVisible: Boolean = false
        set(value) {
            // Skipping unchanged values keeps a repeated set from restarting the badge animation.
            if (field != value) {
                field = value
                updateBadge()
            }
        }

    private val badge: View by bindView(R.id.badge)

    var isShowing: Boolean by observable(false) { _, old, new ->
        if (old != new) {
            if (new) {
                ViewCompat.animate(this)
                    .translationY(0f)
                    .setDuration(ANIMATION_DURATION)
                    .start()
            } else {
                // Height is read when the animation starts, so a 48 px tall view slides to
                // translationY 48.
                ViewCompat.animate(this)
                    .translationY(this.height.toFloat())
                    .setDuration(ANIMATION_DURATION)
                    .start()
            }
        }
    }

    init {
        setContentView(R.layout.scroll_to_bottom_view)

        visibility = View.INVISIBLE
        // Posting defers this until after layout, because height is still 0 while the constructor
        // runs.
        post { translationY = height.toFloat() }
    }

    private fun updateBadge() {
        if (isBadgeVisible) {
            badge.setVisible(true)
            val badgeAnimation = AnimationUtils.loadAnimation(context, R.anim.badge_zoom)
            badge.startAnimation(badgeAnimation)
        } else {
            val badgeAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
            badgeAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // Hiding waits for the zoom-out to finish; hiding at once would cut the
                    // animation off.
                    badge.setVisible(false)
                }
            })
            badge.startAnimation(badgeAnimation)
        }
    }

    companion object {
        internal val ANIMATION_DURATION = 200.milliseconds
    }
}
