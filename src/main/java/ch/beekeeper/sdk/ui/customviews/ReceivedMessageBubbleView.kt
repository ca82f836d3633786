package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

/**
 * [MessageBubbleView] used for received messages, with an optional sender text.
 *
 * Use [setSenderText] to set the text shown in the sender text view and
 * [setSenderTextVisible] to show or hide it.
 */
class ReceivedMessageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MessageBubbleView(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily from the inflated layout given by layoutResource, so it must not be used
     * before that layout is inflated.
     */
    private val senderTextView: TextView by bindView(R.id.message_sender)

    override val layoutResource: Int
        get() = R.layout.customviews_messagebubbleview_received

    fun setSenderText(text: CharSequence?) {
        senderTextView.text = text
    }

    fun setSenderTextVisible(visible: Boolean) {
        senderTextView.setVisible(visible)
    }

    override val primaryTextColor: Int
        get() = color(R.color.text_high_emphasis)

    override val secondaryTextColor: Int
        get() = color(R.color.text_low_emphasis)

    /**
     * Received bubbles keep the default background instead of a custom color.
     */
    override val backgroundColor: Int
        get() = defaultBackgroundColor

    override val mentionColor: Int
        get() = colors.link

    /**
     * Because the background is the default one, text is not treated as being on a link-colored
     * surface.
     */
    override val isOnLinkColor: Boolean
        get() = false
}
