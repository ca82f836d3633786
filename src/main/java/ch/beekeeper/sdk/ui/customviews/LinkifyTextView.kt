/*
 * Provides a text view whose text is scanned for URLs and turned into clickable link spans, plus a
 * movement method that fires a link only for a short tap that starts and ends on the same link.
 * The setText override converts the text to spans. The movement method tracks each touch gesture
 * in its own fields. The click-listener override reads that tracked state, so a tap on a link does
 * not also trigger the view's ordinary click handler.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.ui.customviews.link.LinkSpan

/**
 * TextView that linkifies URLs in its text.
 * Disabling linkify will make the text view behave like a regular EmojiTextView.
 */
open class LinkifyTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : EmojiTextView(context, attrs) {

    /**
     * The flag is read on each setText call, so changing it does not reprocess text that is
     * already set.
     */
    var linkifyEnabled = true

    override fun setText(text: CharSequence?, type: BufferType) {
        var linkifiedText = text
        try {
            if (linkifyEnabled) {
                linkifiedText = text?.let { LinkUtils.linkify(it) { url: String -> LinkSpan(url) } }
            }
        } catch (e: Throwable) {
            // If linkifying throws, the failure is logged and the unmodified text is shown
            // instead.
            Logging.exception(javaClass.name, e)
        }
        super.setText(linkifiedText, type)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener { v ->
            val movementMethod = movementMethod
            // After an ACTION_UP on a link the flag is still set, because cleanUp does not reset
            // it, so the wrapped listener is skipped for that tap.
            val linkWasClicked =
                movementMethod is NoLongClickLinkMovementMethod && movementMethod.userClickedOnLink
            if (!linkWasClicked) l?.onClick(v)
        }
    }

    /**
     * Link movement method that does not trigger a link click once the touch turned into a long press.
     */
    internal class NoLongClickLinkMovementMethod : LinkMovementMethod() {

        internal var userClickedOnLink = false
            private set
        private var touchTimedOut = false
        private var touchTimer: Runnable? = null
        private var clickableSpanUnderTouchOnActionDown: ClickableSpan? = null

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            // Maps the touch into layout coordinates and then finds the character offset under it.
            // For example, x = 120 with 16 px of left padding and no scroll gives 104.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val line = widget.layout.getLineForVertical(y)
            val off = widget.layout.getOffsetForHorizontal(line, x.toFloat())

            val spans = buffer.getSpans(off, off, ClickableSpan::class.java)

            if (spans.isNotEmpty()) {
                val touchedSpan = spans[0]
                if (event.action == MotionEvent.ACTION_DOWN) {
                    clickableSpanUnderTouchOnActionDown = touchedSpan
                }
                // The flag is true while a span recorded at ACTION_DOWN exists, and it is also the
                // return value for handled down, up and move events.
                userClickedOnLink = clickableSpanUnderTouchOnActionDown != null
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // A click needs two things: the long-press timer must not have fired, and
                        // the finger must be lifted on the same span it went down on.
                        if (!touchTimedOut && touchedSpan == clickableSpanUnderTouchOnActionDown) {
                            touchedSpan.onClick(widget)
                        }
                        cleanUp(widget)
                    }

                    MotionEvent.ACTION_DOWN -> {
                        if (userClickedOnLink) {
                            val timer = Runnable {
                                touchTimedOut = true
                                widget.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            }
                            touchTimer = timer
                            // Once the system long-press timeout passes, the touch counts as a
                            // long press: haptic feedback is given and a later ACTION_UP no longer
                            // clicks.
                            widget.postDelayed(timer, ViewConfiguration.getLongPressTimeout().toLong())
                        }
                        Selection.setSelection(
                                buffer,
                                buffer.getSpanStart(touchedSpan),
                                buffer.getSpanEnd(touchedSpan)
                        )
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Sliding onto another link cancels the timer, so no long-press feedback
                        // fires. A release on that other link still does not click.
                        if (touchedSpan != clickableSpanUnderTouchOnActionDown) {
                            touchTimer?.let { timer ->
                                widget.removeCallbacks(timer)
                                touchTimer = null
                            }
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        cleanUp(widget)
                        return false
                    }

                    else -> return true
                }
                return userClickedOnLink
            } else {
                // A touch off any link clears the flag so ordinary clicks reach the listener, and
                // the default link handling takes over.
                userClickedOnLink = false
                Selection.removeSelection(buffer)
                // Ending the gesture here also cancels a timer that was started when the touch
                // began on a link.
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    cleanUp(widget)
                }

                return super.onTouchEvent(widget, buffer, event)
            }
        }

        private fun cleanUp(widget: TextView) {
            // Resets the per-gesture state and removes any pending long-press timer.
            // userClickedOnLink is kept as it is.
            touchTimedOut = false
            clickableSpanUnderTouchOnActionDown = null
            touchTimer?.let { timer ->
                widget.removeCallbacks(timer)
                touchTimer = null
            }
        }
    }
}
