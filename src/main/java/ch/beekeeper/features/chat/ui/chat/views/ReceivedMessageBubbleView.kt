/*
 * The received variant of MessageBubbleView supplies its own layout, the left-side bubble drawable
 * and a very light border color through the base class's overrides. It also exposes the sender
 * label view to callers.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import kotterknife.bindView

/**
 * Bubble for messages of other people; adds the sender's name above the content.
 */
class ReceivedMessageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MessageBubbleView(context, attrs, defStyleAttr) {

    override val layoutResource: Int
        get() = R.layout.chat_message_bubble_received

    val senderTextView: TextView by bindView(R.id.message_sender_name)

    override fun getBubbleBackgroundResource(): Int = R.drawable.chat_message_bubble_left

    override fun getBubbleBorderColor(): Int = color(R.color.background_very_light)

    /**
     * The label's visibility follows whether a name is given, so passing null hides the line
     * rather than showing empty text.
     */
    fun setSenderName(name: Localizable?) {
        senderTextView.setText(name)
        senderTextView.setVisible(name != null)
    }
}
