/*
 * Turns a rightward swipe on a replyable message bubble into a reply request by acting as an
 * ItemTouchHelper callback. getMovementFlags caches the touched holder's views and bubble offsets
 * and installs a touch listener on the RecyclerView, so one swipe at a time drives the shared
 * fields. Each onChildDraw caps the drag, derives a 0 to 1 progress, vibrates once past the detect
 * threshold, keeps time, sender, avatar and tip views still, and draws a fading reply icon. On
 * release the item springs back instead of being swiped away, and once its translation returns to
 * zero a ShowReply event is sent for the message.
 */
package ch.beekeeper.features.chat.ui.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.MessageBubbleViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.ReceivedMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.views.ReceivedMessageBubbleView
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import kotlin.math.min

class MessageReplyController(context: Context, private val eventListener: (Event) -> Unit) :
    ItemTouchHelper.Callback() {

    private val replyIcon: Drawable = context.drawable(R.drawable.ic_reply_filled)
    private val replyIconBackground: Drawable = context.drawable(R.drawable.reply_icon_background)
    /**
     * Holder translation between the min and max values maps linearly onto progress 0 to 1; past
     * the detect value a release counts as a reply.
     */
    private val minProgressTranslation =
        context.dimen(R.dimen.chat_reply_icon_min_progress_translation)
    private val maxProgressTranslation =
        context.dimen(R.dimen.chat_reply_icon_max_progress_translation)
    private val detectReplyTranslation =
        context.dimen(R.dimen.chat_reply_icon_detect_reply_translation)
    private val iconBackgroundMargin = context.dimen(R.dimen.material_std_dim_8dp)
    private val iconBackgroundSize = context.dimen(R.dimen.material_std_dim_32dp)
    private val iconSize = context.dimen(R.dimen.material_std_dim_20dp)

    /**
     * Views of the holder most recently passed to getMovementFlags; drawing and touch handling
     * read them, so they describe the current swipe only.
     */
    private var holderView: View? = null
    private var avatarContainer: View? = null
    private var senderName: View? = null
    private var messageTimeWrapper: View? = null
    private var messageTipWrapper: View? = null
    private var bubbleView: View? = null
    private var bubbleLocationTop: Int = 0
    private var bubbleLocationLeft: Int = 0
    /**
     * Set by the touch listener on up or cancel and consumed once by convertToAbsoluteDirection.
     */
    private var swipeBack: Boolean = false
    private var startTracking: Boolean = false
    private var didVibrate: Boolean = false
    /**
     * Last drag offset actually applied, compared against new offsets to decide whether the item
     * may still move.
     */
    private var dX: Float = 0.toFloat()
    private var showReplyOnAnimationEnd = false
    private val holderLocationTop: Int get() = holderView?.top ?: 0
    private val holderTranslationX get() = holderView?.translationX ?: 0f
    private val isReplyDetected get() = holderTranslationX >= detectReplyTranslation
    private var progress = 0f

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Drag-and-drop reordering is disabled; only swiping is used.
        return false
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Caching happens as a side effect here; holders that are not replyable get no swipe
        // direction and nothing is cached.
        if (viewHolder is MessageBubbleViewHolder<*>) {
            if (viewHolder.isReplyable) {
                holderView = viewHolder.itemView
                // Bubble offset within the holder is the bubble view's position plus its parent's,
                // later added to the holder top in drawIcon.
                bubbleLocationTop =
                    viewHolder.messageBubble.top + viewHolder.messageBubble.bubble.top
                bubbleLocationLeft =
                    viewHolder.messageBubble.left + viewHolder.messageBubble.bubble.left
                bubbleView = viewHolder.messageBubble.bubble
                senderName = (viewHolder.messageBubble as? ReceivedMessageBubbleView)?.senderTextView
                avatarContainer = (viewHolder as? ReceivedMessageViewHolder)?.avatarContainer
                messageTimeWrapper = viewHolder.messageTimeWrapper
                messageTipWrapper = viewHolder.messageTipWrapper
                // Replaces any earlier listener, since a RecyclerView holds a single
                // OnTouchListener.
                setTouchListener(recyclerView, viewHolder)
                return makeMovementFlags(0, ItemTouchHelper.END)
            }
        }
        return makeMovementFlags(0, 0)
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // Once the finger is lifted, report no direction so the item springs back instead of being swiped away
        if (swipeBack) {
            swipeBack = false
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    /**
     * A completed swipe never happens because of swipeBack; replies are raised from
     * notifyListenerIfNeeded instead.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Once the holder reaches the max translation, further rightward offsets are not applied,
        // so the item stays capped; a smaller dX, moving back left, always passes.
        if (holderTranslationX < maxProgressTranslation || dX < this.dX) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            this.dX = dX
            startTracking = true
        }
        updateProgress()
        vibrateIfNeeded()
        updateStaticViews()
        drawIcon(c)
        // Runs on every frame, including the spring-back animation, which is how the return to
        // zero translation is noticed.
        notifyListenerIfNeeded((viewHolder as? MessageBubbleViewHolder<*>)?.currentMessageId)
    }

    private fun updateProgress() {
        var progress = (holderTranslationX - minProgressTranslation) /
            (maxProgressTranslation - minProgressTranslation)
        // Back at or below the start resets tracking and vibration, so the next swipe can vibrate
        // again.
        if (progress <= 0f) {
            startTracking = false
            didVibrate = false
            progress = 0f
        } else if (progress > 1f) {
            progress = 1f
        }
        this.progress = progress
    }

    private fun vibrateIfNeeded() {
        // startTracking ensures feedback only follows a drag that was actually drawn, and
        // didVibrate limits it to once per swipe.
        if (startTracking && !didVibrate && isReplyDetected) {
            holderView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, 0)
            didVibrate = true
        }
    }

    private fun updateStaticViews() {
        // Negative translation cancels the holder's own shift, so these views appear stationary
        // while the bubble moves.
        messageTimeWrapper?.translationX = -holderTranslationX
        senderName?.translationX = -holderTranslationX
        avatarContainer?.translationX = -holderTranslationX
        messageTipWrapper?.translationX = -holderTranslationX
    }

    private fun drawIcon(canvas: Canvas) {
        // Alpha follows progress up to 255; progress 0.5 gives 127.5, truncated to 127.
        val alpha = (min(ALPHA_MAX_VALUE, progress * ALPHA_MAX_VALUE)).toInt()
        replyIconBackground.alpha = alpha
        replyIcon.alpha = alpha

        val iconBackgroundSizeHalf = iconBackgroundSize / 2
        val iconSizeHalf = iconSize / 2

        val bubbleHeightHalf = (bubbleView?.measuredHeight ?: 0) / 2
        // The anchor is the bubble's current left edge, its left offset plus the holder
        // translation; the icon background is centred half its size plus the margin to the left,
        // so its right edge sits one margin left of the bubble.
        val bubbleCenterX = holderTranslationX.toInt() + bubbleLocationLeft
        // Vertical centre of the bubble in RecyclerView coordinates: holder top plus bubble offset
        // plus half the measured height.
        val bubbleCenterY = holderLocationTop + bubbleLocationTop + bubbleHeightHalf

        val iconCenterY = bubbleCenterY
        val iconBackgroundCenterX = bubbleCenterX - iconBackgroundSizeHalf - iconBackgroundMargin
        val iconCenterX = iconBackgroundCenterX

        replyIconBackground.setBounds(
            iconBackgroundCenterX - iconBackgroundSizeHalf,
            iconCenterY - iconBackgroundSizeHalf,
            iconBackgroundCenterX + iconBackgroundSizeHalf,
            iconCenterY + iconBackgroundSizeHalf
        )
        replyIconBackground.draw(canvas)
        replyIcon.setBounds(
            iconCenterX - iconSizeHalf,
            iconCenterY - iconSizeHalf,
            iconCenterX + iconSizeHalf,
            iconCenterY + iconSizeHalf
        )
        replyIcon.draw(canvas)
    }

    private fun setTouchListener(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Returns false so events still reach ItemTouchHelper and the RecyclerView.
        recyclerView.setOnTouchListener { _, event ->
            swipeBack = event.action == MotionEvent.ACTION_CANCEL ||
                event.action == MotionEvent.ACTION_UP

            val id = (viewHolder as? MessageBubbleViewHolder<*>)?.currentMessageId
            // A reply is armed only if released past the detect threshold; the event itself waits
            // until the item has sprung back.
            if (swipeBack && isReplyDetected && id != null) {
                showReplyOnAnimationEnd = true
            }
            false
        }
    }

    private fun notifyListenerIfNeeded(messageId: MessageId?) {
        // The flag is cleared even when the message id is null, so no event is sent then and none
        // is left pending.
        if (holderTranslationX == 0f && showReplyOnAnimationEnd) {
            showReplyOnAnimationEnd = false
            if (messageId != null) {
                eventListener.invoke(Event.ShowReply(messageId))
            }
        }
    }

    sealed interface Event {
        data class ShowReply(val messageId: MessageId) : Event
    }

    companion object {
        /**
         * Full opacity on the 0 to 255 Drawable alpha scale.
         */
        private const val ALPHA_MAX_VALUE = 255f
    }
}
