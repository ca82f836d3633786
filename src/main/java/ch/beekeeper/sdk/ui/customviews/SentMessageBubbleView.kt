/*
 * Specialises MessageBubbleView for sent messages by giving it the sent layout and colours taken
 * from the injected palette: the link colour for the background and the link contrast colour for
 * all text and mentions. The receipt badge from that layout shows a picture chosen from
 * MessageReceiptState. The caller sets the badge's visibility separately.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceiptState
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

/**
 * [MessageBubbleView] used for the user's own messages: in the link colour, with a badge telling
 * whether the message is being sent, sent, read or failed.
 */
class SentMessageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MessageBubbleView(context, attrs, defStyleAttr) {

    /**
     * Bound lazily from the layout named by layoutResource, so it resolves only once that layout
     * is in the view.
     */
    private val receiptBadge: ImageView by bindView(R.id.message_receipt_badge)

    override val layoutResource: Int
        get() = R.layout.customviews_messagebubbleview_sent

    fun setMessageReceiptBadgeVisible(visible: Boolean) {
        receiptBadge.setVisible(visible)
    }

    fun setMessageReceiptState(state: MessageReceiptState) {
        receiptBadge.setImageResource(
            when (state) {
                MessageReceiptState.READ -> R.drawable.ic_message_read
                MessageReceiptState.PARTIALLY_READ -> R.drawable.ic_message_partial_read
                MessageReceiptState.SENT -> R.drawable.ic_message_sent
                MessageReceiptState.FAILED -> R.drawable.ic_message_failed
                // Sending and unknown share the same pending picture.
                MessageReceiptState.SENDING, MessageReceiptState.UNKNOWN -> R.drawable.ic_message_sending
            }
        )
    }

    /**
     * The primary text, the secondary text and mentions all use the contrast colour so that they
     * stay readable on the link background.
     */
    override val primaryTextColor: Int
        get() = colors.linkContrast

    override val secondaryTextColor: Int
        get() = colors.linkContrast

    override val backgroundColor: Int
        get() = colors.link

    override val mentionColor: Int
        get() = colors.linkContrast

    override val isOnLinkColor: Boolean
        get() = true
}
