package ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotterknife.bindView

/**
 * UI for displaying an input options header with a prompt icon and a prompt text.
 */
internal class InputOptionsHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val container: LinearLayout by bindView(R.id.input_options_header_container)
    private val iconView: ImageView by bindView(R.id.input_options_icon)
    private val promptView: TextView by bindView(R.id.input_options_prompt)

    init {
        setContentView(R.layout.input_options_header)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Both start as true so the header reads as empty until a setter reports content. The
     * container's visibility is only recomputed when a setter runs.
     */
    private var iconEmpty = true
    private var textEmpty = true

    /**
     * Sets a text displayed in prompt text view of [InputOptionsHeaderView].
     * Collapses text view when [promptText] is null or empty.
     */
    fun setPromptText(promptText: String?) {
        // Null and empty are treated alike: both hide the prompt view and count as empty for the
        // container.
        textEmpty = promptText.isNullOrEmpty()
        promptView.text = promptText ?: ""
        promptView.setVisible(!textEmpty)
        updateContainer()
    }

    /**
     * Sets a built-in icon displayed as prompt icon of [InputOptionsHeaderView].
     * Hides the icon view when no bundled icon matches [icon].
     */
    fun setPromptIcon(icon: String?) {
        val iconResource = findIconResource(icon)
        iconEmpty = iconResource == null
        if (iconResource != null) {
            iconView.setImageResource(iconResource)
            iconView.setVisible(true)
        } else {
            iconView.setVisible(false)
        }
        updateContainer()
    }

    private fun updateContainer() {
        // The container stays visible while either the text or the icon is present, and it
        // collapses only when both are empty. For example, a null text with a "clipboard" icon
        // keeps it shown.
        container.setVisible(!textEmpty || !iconEmpty)
    }

    companion object {

        private const val ICON_CHECKMARK_CIRCLE = "checkmark_circle"
        private const val ICON_CLIPBOARD = "clipboard"
        private const val ICON_ENVELOPE = "envelope"

        /**
         * Only the three bundled names match, and the match is exact and case-sensitive. Any other
         * value, including null, gives null, which hides the icon.
         */
        private fun findIconResource(icon: String?): Int? {
            return when (icon) {
                ICON_CHECKMARK_CIRCLE -> R.drawable.input_options_checkmark
                ICON_CLIPBOARD -> R.drawable.input_options_clipboard
                ICON_ENVELOPE -> R.drawable.input_options_envelope
                else -> null
            }
        }
    }
}
