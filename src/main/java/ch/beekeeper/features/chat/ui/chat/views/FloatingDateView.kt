/*
 * A date label that slides up out of view when its text is cleared and slides back when it gets
 * text. setText decides whether to show or hide from whether the new text is empty. When hiding,
 * it keeps the old text so the label does not go blank while it slides away. updateView animates
 * translationY between 0 and minus the view's bottom edge.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.ViewCompat
import ch.beekeeper.sdk.ui.utils.extensions.setDuration
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.time.Duration.Companion.milliseconds

internal class FloatingDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * Starts false, so the first non-empty text triggers the show animation.
     */
    private var isShowing = false

    init {
        visibility = INVISIBLE
        // Run after layout so that the hidden offset uses the measured position in updateView
        post { updateView(false) }
    }

    private fun setShowing(value: Boolean) {
        if (isShowing != value) {
            isShowing = value
            updateView(isShowing)
        }
    }

    /**
     * Example: setting "Today" while hidden shows the view with "Today". Setting null while
     * showing starts the hide and keeps "Today" on screen.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        setShowing(!text.isNullOrEmpty())

        // keep the current text while the view is being dismissed
        val text = if (!isShowing) getText() else text

        super.setText(text, type)
    }

    private fun updateView(show: Boolean) {
        // Example: a view whose bottom is at 48px moves up 48px, so its bottom edge lands on the
        // parent's top.
        val offset = if (show) 0f else -bottom.toFloat()

        ViewCompat.animate(this)
            .translationY(offset)
            .setDuration(ANIMATION_DURATION)
            .apply {
                // Only showing changes visibility. Hiding leaves the view visible but moved out of
                // sight, because no end action sets it invisible.
                if (show) {
                    withStartAction {
                        setVisible(true)
                    }
                }
            }
            .start()
    }

    companion object {

        private val ANIMATION_DURATION = 250.milliseconds
    }
}
