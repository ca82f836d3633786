/*
 * Draws an image resource in place of a run of text as an inline emoji. Measuring reserves a
 * square slot 10% larger than the shared emoji size and widens the line's metrics to fit it.
 * Drawing scales the lazily loaded drawable to that size and centres it vertically within the
 * line.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

import ch.beekeeper.sdk.ui.utils.extensions.drawable

import java.lang.ref.WeakReference

import kotlin.math.ceil

open class EmojiSpan constructor(
    val context: Context,
    val resource: Int
) : ReplacementSpan() {

    private var drawableReference: WeakReference<Drawable>? = null

    /**
     * If the weak reference has been cleared, the drawable is loaded again and its bounds are set
     * again, so the span never keeps the image strongly.
     */
    private val cachedDrawable: Drawable
        get() = drawableReference?.get() ?: loadDrawable().also { drawableReference = WeakReference(it) }

    private fun loadDrawable(): Drawable {
        val drawable = loadEmojiDrawable()
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    protected open fun loadEmojiDrawable(): Drawable {
        return drawable(context, resource)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val totalSize = (getEmojiSize() * PADDING_FACTOR).toInt()
        fontMetricsInt?.let {
            // With an emoji size of 40, totalSize is 44, top and ascent become -33, and bottom and
            // descent become 11, which puts three quarters of the slot above the baseline.
            it.top = -ceil(totalSize * BASELINE_OFFSET_FACTOR.toDouble()).toInt()
            it.bottom = it.top + totalSize
            it.ascent = it.top
            it.descent = it.bottom
        }
        return totalSize
    }

    protected open fun getEmojiSize(): Int {
        // Zero means not yet measured. The first call from any span sets the size for every span,
        // using the intrinsic width of that span's resource.
        if (emojiSize == 0) {
            emojiSize = drawable(context, resource).intrinsicWidth
        }
        return emojiSize
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = cachedDrawable
        val emojiHeight = drawable.bounds.bottom - drawable.bounds.top
        val offset = (bottom - top - getEmojiSize()) / 2
        // The bounds equal the intrinsic size, so this scale maps the drawable's intrinsic height
        // onto the shared emoji size.
        val scale = getEmojiSize().toFloat() / emojiHeight

        canvas.save()
        canvas.translate(x, (top + offset).toFloat())
        canvas.scale(scale, scale)
        drawable.draw(canvas)
        canvas.restore()
    }

    companion object {
        private const val BASELINE_OFFSET_FACTOR = 0.75f
        private val PADDING_FACTOR = 1.1f

        // Shared by all spans; measured once from the first drawable that is loaded
        private var emojiSize = 0
    }

}
