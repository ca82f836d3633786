package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import ch.beekeeper.sdk.ui.R
import kotlin.properties.Delegates.observable

/**
 * A simple view which draws two nested rectangles with a specified [ratio] between their respective
 * width. Note that a stroke will always be drawn around the outer rectangle, meaning that if both
 * widths are equal, it will appear as a single rectangle.
 *
 * @property ratio Ratio between the width of the inner and outer rectangles [[0..1]]
 * @property color Color of the view rectangles and the stroke
 * @property cornerRadius Radius of the corners of the rectangles and stroke
 * @property strokeWidth Width of the outer rectangle's stroke
 */
class RatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var cornerRadius by observable(0) { _, _, _ -> updateView() }
    var strokeWidth by observable(0) { _, _, _ -> updateView() }
    /**
     * Changing the ratio only resizes the inner shape, since corner radius, stroke and color are
     * unaffected; invalidate is needed here because no drawable state change triggers a redraw.
     */
    var ratio by observable(0.0F) { _, _, _ -> updateInnerShape(); invalidate() }
    var color by observable(0) { _, _, _ -> updateView() }

    /**
     * Fraction of full opacity for the outer background fill, so 0.1 gives an alpha of 25 out of
     * 255.
     */
    private val backAlpha = 0.1f
    private var outerShapeStroke = GradientDrawable()
    private var outerShapeBack = GradientDrawable()
    private var innerShape = GradientDrawable()

    init {
        extractAttributes(context, attrs)
        // Attribute extraction already fires the observers, but color is never read from
        // attributes, so this call makes sure every shape gets the initial values.
        updateView()
    }

    private fun updateView() {
        outerShapeStroke.setStroke(strokeWidth, color)
        outerShapeStroke.cornerRadius = cornerRadius.toFloat()
        outerShapeBack.cornerRadius = cornerRadius.toFloat()
        outerShapeBack.setColor(color)
        // Set after setColor so the faded alpha applies to the fill color just assigned.
        outerShapeBack.alpha = (255 * backAlpha).toInt()
        innerShape.cornerRadius = cornerRadius.toFloat()
        innerShape.setColor(color)
    }

    private fun extractAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RatioView,
                0, 0
        )

        try {
            cornerRadius = array.getDimensionPixelSize(R.styleable.RatioView_radius, 0)
            // Ratio values outside 0..1 are not clamped, so the inner shape can extend past the
            // outer bounds.
            ratio = array.getFloat(R.styleable.RatioView_ratio, 0.0f)
            strokeWidth = array.getDimensionPixelSize(R.styleable.RatioView_strokeWidth, 0)
        } finally {
            array.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val left = paddingLeft
        val top = paddingTop
        val right = w - paddingRight
        val bottom = h - paddingBottom

        outerShapeStroke.setBounds(left, top, right, bottom)
        outerShapeBack.setBounds(left, top, right, bottom)
        // Bounds are known only once the size is set; before that the inner shape has empty
        // bounds.
        updateInnerShape()
    }

    private fun updateInnerShape() {
        val bounds = outerShapeStroke.bounds
        // The inner width is truncated toward zero, for example a 201 pixel width with ratio 0.5
        // gives 100 pixels.
        val right = bounds.left + (bounds.width() * ratio).toInt()
        innerShape.setBounds(bounds.left, bounds.top, right, bounds.bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing order matters: stroke, then translucent back, then the opaque inner shape on
        // top.
        outerShapeStroke.draw(canvas)
        outerShapeBack.draw(canvas)
        innerShape.draw(canvas)
    }
}
