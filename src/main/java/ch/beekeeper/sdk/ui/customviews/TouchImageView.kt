/*
 * Image view with its own zoom matrix: pinches scale it around the focus point, drags move it only
 * while zoomed, and a double tap clears it. Every change goes through applyZoom. At scale 1 that
 * falls back to FIT_CENTER; above it, it appends the zoom to a fit-and-centre matrix. onTouchEvent
 * passes each event to both detectors and consumes it.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that can be zoomed with two fingers (up to [maxScale]) and moved while zoomed; a
 * double tap zooms back out. A single tap is a click.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var maxScale: Float = DEFAULT_MAX_SCALE

    private var currentScale = 1f
    private val zoomMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The total scale stays within 1 to maxScale, and the matrix gets only the relative
            // step. At scale 2 with maxScale 3, a pinch factor of 2 clamps to 3, so the matrix
            // scales by 1.5.
            val newScale = (currentScale * detector.scaleFactor).coerceIn(1f, maxScale)
            val factor = newScale / currentScale
            currentScale = newScale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Left unhandled at scale 1, so the fitted image can't be dragged.
            if (currentScale <= 1f) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyZoom()
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun resetZoom() {
        currentScale = 1f
        zoomMatrix.reset()
        applyZoom()
    }

    private fun applyZoom() {
        if (currentScale <= 1f) {
            zoomMatrix.reset()
            scaleType = ScaleType.FIT_CENTER
            return
        }
        val base = Matrix()
        val drawable = drawable ?: return
        // The smaller ratio makes the whole image fit. A 1000x500 image in a 500x500 view gives
        // 0.5, and the translate below centres it with 125 pixels above and below.
        val fit = minOf(width.toFloat() / drawable.intrinsicWidth, height.toFloat() / drawable.intrinsicHeight)
        base.postScale(fit, fit)
        base.postTranslate((width - drawable.intrinsicWidth * fit) / 2, (height - drawable.intrinsicHeight * fit) / 2)
        base.postConcat(zoomMatrix)
        scaleType = ScaleType.MATRIX
        imageMatrix = base
    }

    companion object {
        private const val DEFAULT_MAX_SCALE = 3f
    }
}
