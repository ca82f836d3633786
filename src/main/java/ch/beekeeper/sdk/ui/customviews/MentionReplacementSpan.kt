/*
 * Replaces spanned text with displayName drawn bold in a fixed color. draw and getSize both set
 * the same bold typeface, so the width reported to layout matches the drawn text, and neither uses
 * the spanned range or the original characters.
 */
package ch.beekeeper.sdk.ui.customviews

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws [displayName] in bold in place of the spanned text.
 */
open class MentionReplacementSpan(private val color: Int, val originalText: String, val displayName: String, val url: String? = null) : ReplacementSpan() {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        paint.color = color
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // Drawn at the span's x offset on the line's baseline y, and the colour and typeface are
        // written into the shared paint.
        canvas.drawText(displayName, 0, displayName.length, x, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        return paint.measureText(displayName, 0, displayName.length).roundToInt()
    }
}
