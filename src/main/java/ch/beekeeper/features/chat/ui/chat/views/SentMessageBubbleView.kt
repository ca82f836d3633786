/*
 * Shows a sent chat message bubble and adds a receipt-state icon to it. The overrides give the
 * base bubble its layout, border colour, right-side background and attachment-border flag. Long
 * presses on the icon go to the same listener as the bubble. setMessageReceiptState picks the
 * icon, its tint and its visibility for each state.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageReceiptState
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setVectorImageWithCustomPathsColor
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotterknife.bindView

class SentMessageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MessageBubbleView(context, attrs, defStyleAttr) {

    override val layoutResource: Int
        get() = R.layout.chat_message_bubble_sent
    /**
     * The receipt icon from the sent-bubble layout, resolved on first access.
     */
    private val messageReceiptStateView: ImageView by bindView(R.id.message_receipt_state)
    override fun getBubbleBorderColor(): Int =
        color(R.color.background_very_light)
    override fun getBubbleBackgroundResource(): Int =
        R.drawable.chat_message_bubble_right
    override var showFileAttachmentBorder: Boolean = false

    /**
     * The sending and sent icons are loaded once on first use and then reused on every state
     * change, while the read icons are rebuilt on each call because their paths get tinted.
     */
    private val iconMessageSending by lazy { drawable(R.drawable.ic_message_sending) }
    private val iconMessageSent by lazy { drawable(R.drawable.ic_message_sent) }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        // Forwarding the listener makes a long press on the receipt icon act the same as a long
        // press on the bubble, so the icon does not swallow the gesture.
        messageReceiptStateView.setOnLongClickListener(listener)
    }

    fun setMessageReceiptState(receiptType: MessageReceiptState?) {

        // INVISIBLE keeps the icon's space in the layout and returns before the image is touched,
        // so whatever icon was shown last stays set but hidden.
        if (receiptType == MessageReceiptState.INVISIBLE) {
            messageReceiptStateView.visibility = View.INVISIBLE
            return
        }

        // A null state hides the icon here and then reaches the else branch, which clears the
        // image; any other state makes the icon visible.
        messageReceiptStateView.setVisible(receiptType != null)

        when (receiptType) {
            MessageReceiptState.SENT -> {
                messageReceiptStateView.setImageDrawable(iconMessageSent)
            }
            MessageReceiptState.READ -> {
                // READ tints only the vector path named by the first link path-name string with
                // the link colour from colors.
                messageReceiptStateView.setVectorImageWithCustomPathsColor(
                    drawableResId = R.drawable.ic_message_read,
                    colorRes = colors.link,
                    R.string.link_color_vector_path_name_1
                )
            }
            MessageReceiptState.SENDING -> {
                messageReceiptStateView.setImageDrawable(iconMessageSending)
            }
            MessageReceiptState.PARTIALLY_READ -> {
                // PARTIALLY_READ tints two named paths in the link colour, where READ tints only
                // one.
                messageReceiptStateView.setVectorImageWithCustomPathsColor(
                    drawableResId = R.drawable.ic_message_partial_read,
                    colorRes = colors.link,
                    R.string.link_color_vector_path_name_1,
                    R.string.link_color_vector_path_name_2,
                )
            }
            MessageReceiptState.FAILED -> {
                messageReceiptStateView.setImageResource(R.drawable.ic_message_failed)
            }
            else -> {
                messageReceiptStateView.setImageDrawable(null)
            }
        }
    }
}
