/*
 * Draws one pin dot as a circle whose color and fill follow isFilled and hasError. Each setter
 * invalidates the view, so onDraw repaints with the new state. Colors are injected at
 * construction.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * One dot of the [PinCodeDotsView]: an outlined circle, filled when a digit was typed, red on error.
 */
class DotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    var isFilled: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var hasError: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        context.provideUIComponent().inject(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = if (hasError) Color.RED else colors.link
        paint.strokeWidth = STROKE_WIDTH
        // An error dot is drawn filled even when no digit was typed.
        paint.style = if (isFilled || hasError) Paint.Style.FILL else Paint.Style.STROKE
        // Half the stroke width is kept inside the bounds so the outline is not clipped; a 48×40
        // px view gives (40 - 4) / 2 = 18 px, and the stroke reaches 20.
        val radius = (minOf(width, height) - STROKE_WIDTH) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    private companion object {
        const val STROKE_WIDTH = 4f
    }
}
