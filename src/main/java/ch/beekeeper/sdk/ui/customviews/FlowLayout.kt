package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.adapters.FlowLayoutAdapter

/**
 * Lays its item views out left to right and wraps them into new rows. In single-line mode the
 * items that do not fit are left out and an abbreviation view from the adapter (the [tailView])
 * tells how many.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var paddingHorizontal = 0
    private var paddingVertical = 0
    private var singleLine = false

    protected var tailView: View? = null
        private set

    private var tailHiddenCount = 0

    private val itemViews = mutableListOf<View>()

    private val observer: () -> Unit = { reloadItems() }

    var adapter: FlowLayoutAdapter? = null
        set(value) {
            field?.unregisterObserver(observer)
            field = value
            value?.registerObserver(observer)
            reloadItems()
        }

    fun setPaddingHorizontal(padding: Int) {
        paddingHorizontal = padding
        requestLayout()
    }

    fun setPaddingVertical(padding: Int) {
        paddingVertical = padding
        requestLayout()
    }

    fun setSingleLine(singleLine: Boolean) {
        this.singleLine = singleLine
        requestLayout()
    }

    private fun reloadItems() {
        val adapter = adapter
        val oldViews = itemViews.toList()
        removeAllViews()
        itemViews.clear()
        tailView = null
        if (adapter != null) {
            for (i in 0 until adapter.getCount()) {
                val view = adapter.getItemView(oldViews.getOrNull(i), this, i)
                itemViews.add(view)
                addView(view)
            }
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).takeIf { MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED }
            ?: Int.MAX_VALUE
        val available = maxWidth - paddingLeft - paddingRight
        itemViews.forEach { measureChild(it, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec) }

        if (singleLine) updateTailView(available, heightMeasureSpec)

        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        visibleChildren().forEach { child ->
            if (x > 0 && x + child.measuredWidth > available) {
                x = 0
                y += rowHeight + paddingVertical
                rowHeight = 0
            }
            x += child.measuredWidth + paddingHorizontal
            widest = maxOf(widest, x - paddingHorizontal)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) maxWidth else widest + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    /**
     * Decides how many items fit into one row and makes the tail view for the rest.
     */
    private fun updateTailView(available: Int, heightMeasureSpec: Int) {
        val adapter = adapter ?: return
        var fitting = countFitting(available, 0)
        val hidden = itemViews.size - fitting
        if (hidden > 0) {
            if (tailView == null || tailHiddenCount != hidden) {
                tailView?.let { removeViewInLayout(it) }
                tailView = adapter.getAbbreviationView(this, hidden).also { addViewInLayout(it, -1, generateDefaultLayoutParams(), true) }
                tailHiddenCount = hidden
            }
            measureChild(tailView!!, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
            fitting = countFitting(available, tailView!!.measuredWidth + paddingHorizontal)
            if (itemViews.size - fitting != hidden) {
                removeViewInLayout(tailView!!)
                tailView = adapter.getAbbreviationView(this, itemViews.size - fitting).also { addViewInLayout(it, -1, generateDefaultLayoutParams(), true) }
                tailHiddenCount = itemViews.size - fitting
                measureChild(tailView!!, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
            }
        } else {
            tailView?.let { removeViewInLayout(it) }
            tailView = null
        }
        itemViews.forEachIndexed { index, view -> view.visibility = if (index < fitting) View.VISIBLE else View.GONE }
    }

    private fun countFitting(available: Int, reserved: Int): Int {
        var x = 0
        itemViews.forEachIndexed { index, view ->
            if (x + view.measuredWidth + reserved > available && index > 0) return index
            x += view.measuredWidth + paddingHorizontal
        }
        return itemViews.size
    }

    private fun visibleChildren(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val available = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        visibleChildren().forEach { child ->
            if (x > 0 && x + child.measuredWidth > available) {
                x = 0
                y += rowHeight + paddingVertical
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + paddingHorizontal
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
}
