/*
 * Shows a chat marker as a title between two colored bars, and hides the whole view while no
 * marker is set. Assigning a different marker renders it again: an empty title hides the title and
 * the right bar, and every part takes the marker's color string or a fallback color.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotterknife.bindView

class ChatMarkerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val title: TextView by bindView(R.id.chat_marker_title)
    private val leftBar: View by bindView(R.id.chat_marker_left_bar)
    private val rightBar: View by bindView(R.id.chat_marker_right_bar)

    var marker: ChatMarker? = null
        set(value) {
            if (field != value) {
                field = value
                updateView()
            }
        }

    @ColorInt
    private fun getMarkerColor(): Int {
        // A null color, or a string that Color.parseColor rejects, falls back to
        // text_high_emphasis. A valid color returns straight from the function.
        return marker?.color?.let {
            try {
                return Color.parseColor(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: color(R.color.text_high_emphasis)
    }

    init {
        setContentView(R.layout.chat_marker)
        // Runs once while marker is still null, so the view starts hidden.
        updateView()
    }

    private fun updateView() {
        setVisible(marker != null)
        val chatMarker = marker ?: return
        setVisible(true)
        if (chatMarker.title.isNullOrEmpty()) {
            title.setVisible(false)
            rightBar.setVisible(false)
        } else {
            title.setVisible(true)
            rightBar.setVisible(true)
            title.text = chatMarker.title
        }
        updateColor(getMarkerColor())
    }

    private fun updateColor(@ColorInt color: Int) {
        title.setTextColor(color)
        leftBar.setBackgroundColor(color)
        rightBar.setBackgroundColor(color)
    }
}
