package ch.beekeeper.sdk.ui.utils.html

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Leading margin grows with nesting through level; the prefix is drawn inside that margin.
 */
class PrefixSpan(
    private val firstIndent: Int,
    private val restIndent: Int,
    private val level: Int,
    private val prefix: String,
) : LeadingMarginSpan.Standard(firstIndent, restIndent) {

    private var drawPoint: Point? = null

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        super.drawLeadingMargin(
            c,
            p,
            x,
            dir,
            top,
            baseline,
            bottom,
            text,
            start,
            end,
            first,
            layout,
        )
        // Only the first line of an item gets the marker; wrapped lines and the lines of nested
        // items just keep the indent.
        if (first && start == (text as? Spanned)?.getSpanStart(this)) {
            // The position is cached and refreshed whenever the line's baseline changes, so later
            // redraws follow the item's current line.
            if (drawPoint?.y != baseline) {
                // x is level times firstIndent; with firstIndent 40, level 2 draws at x = 80.
                drawPoint = Point(level * firstIndent, baseline)
            }
            drawPoint?.let { point ->
                c?.drawText(prefix, point.x.toFloat(), point.y.toFloat(), p ?: Paint())
            }
        }
    }
}
