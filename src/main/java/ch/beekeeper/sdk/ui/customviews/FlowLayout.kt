/*
 * Places the adapter's item views, an optional tail view and, in single-line mode, an abbreviation
 * view into rows. A row wraps when the next child would pass the content width. Adapter changes
 * reach reloadItems through the observer, which rebuilds itemViews and offers the old views back
 * to the adapter by position. onMeasure and onLayout walk the same visible children with the same
 * wrapping rule, so the heights that measuring adds up match where the children are laid out. In
 * single-line mode, measuring sets the items that do not fit to GONE and adds the abbreviation
 * view with addViewInLayout.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.adapters.FlowLayoutAdapter

/**
 * Lays its item views out left to right and wraps them into new rows. A [tailView] (e.g. a field
 * to type a new item) follows the items and may stretch over the rest of its row. In single-line
 * mode the items that do not fit are left out and an abbreviation view from the adapter tells how
 * many.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * The gap between neighbours in a row; the gap below is between rows.
     */
    private var paddingHorizontal = 0
    private var paddingVertical = 0
    private var singleLine = false
    private var stretchTailView = false

    private var tailViewField: View? = null

    /**
     * The view after the items, which is not one of them.
     */
    val tailView: View? get() = tailViewField

    /**
     * Present only in single-line mode while items are hidden.
     */
    private var abbreviationView: View? = null
    /**
     * The hidden count the current abbreviation view was made for, so the same count reuses it.
     */
    private var abbreviationHiddenCount = 0

    /**
     * In adapter order; they sit at child indexes 0 to size-1, ahead of the abbreviation view and
     * the tail view.
     */
    private val itemViews = mutableListOf<View>()

    /**
     * Kept as one instance so that the same lambda is registered and later unregistered.
     */
    private val observer: () -> Unit = { reloadItems() }

    var adapter: FlowLayoutAdapter? = null
        set(value) {
            // The previous adapter's changes no longer reload this layout.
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
        // Leaving single-line mode shows all items again and drops the abbreviation view.
        if (!singleLine) {
            itemViews.forEach { it.visibility = View.VISIBLE }
            abbreviationView?.let { removeView(it) }
            abbreviationView = null
        }
        requestLayout()
    }

    fun setTailView(view: View?) {
        tailViewField?.let { removeView(it) }
        tailViewField = view
        // the tail view is declared in the screen's layout; it moves into this layout
        (view?.parent as? ViewGroup)?.removeView(view)
        view?.let { addView(it) }
    }

    /**
     * Whether the tail view fills the rest of its row.
     */
    fun setStretchTailView(stretch: Boolean) {
        stretchTailView = stretch
        requestLayout()
    }

    private fun reloadItems() {
        // A local copy so the nullable property can be smart-cast.
        val adapter = adapter
        // Item i gets old view i to reuse, or null when there was none at that position.
        val oldViews = itemViews.toList()
        itemViews.forEach { removeView(it) }
        abbreviationView?.let { removeView(it) }
        abbreviationView = null
        itemViews.clear()
        if (adapter != null) {
            for (i in 0 until adapter.getCount()) {
                val view = adapter.getItemView(oldViews.getOrNull(i), this, i)
                itemViews.add(view)
                // Inserting at index i keeps the items ahead of the tail view, which was added
                // last.
                addView(view, i)
            }
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width means no limit.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).takeIf { MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED }
            ?: Int.MAX_VALUE
        val available = maxWidth - paddingLeft - paddingRight
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Each child first gets its natural width; the height spec is passed through.
        itemViews.forEach { measureChild(it, unspecified, heightMeasureSpec) }
        tailViewField?.let { measureChild(it, unspecified, heightMeasureSpec) }

        // Hides items before the row pass, so the pass below skips them as GONE.
        if (singleLine) updateAbbreviationView(available, heightMeasureSpec)

        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        // x > 0 lets a child wider than the row stand alone instead of leaving an empty row.
        // Example: with available 300 and a gap of 8, widths 120, 120 and 80 give x = 256 after
        // two items, and 256 + 80 > 300 starts a new row.
        visibleChildren().forEach { child ->
            if (x > 0 && x + child.measuredWidth > available) {
                x = 0
                y += rowHeight + paddingVertical
                rowHeight = 0
            }
            // The tail view is measured again to fill the rest of its row: with available 300 and
            // x = 128 it becomes exactly 172 wide.
            if (child == tailViewField && stretchTailView && available != Int.MAX_VALUE) {
                child.measure(MeasureSpec.makeMeasureSpec(available - x, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY))
            }
            x += child.measuredWidth + paddingHorizontal
            // The widest row leaves out the gap after its last child.
            widest = maxOf(widest, x - paddingHorizontal)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // An EXACTLY width is kept; otherwise the widest row plus padding is used, and resolveSize
        // limits it under AT_MOST.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) maxWidth else widest + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    /**
     * Decides how many items fit into one row and makes the abbreviation view for the rest.
     */
    private fun updateAbbreviationView(available: Int, heightMeasureSpec: Int) {
        val adapter = adapter ?: return
        // This takes two passes, because the abbreviation's width is known only after it is made.
        // Example: five items 100 wide, available 320, gap 8 and an abbreviation 60 wide. Three
        // items fit at first, so the abbreviation is made for 2. Reserving 68 then fits only two,
        // since 216 + 100 + 68 > 320, and it is made again for 3.
        var fitting = countFitting(available, 0)
        var hidden = itemViews.size - fitting
        if (hidden > 0) {
            showAbbreviation(adapter, hidden, heightMeasureSpec)
            // showAbbreviation has just created and measured the view, so its width is known here.
            fitting = countFitting(available, abbreviationView!!.measuredWidth + paddingHorizontal)
            hidden = itemViews.size - fitting
            showAbbreviation(adapter, hidden, heightMeasureSpec)
        } else {
            abbreviationView?.let { removeViewInLayout(it) }
            abbreviationView = null
        }
        // Items past the fitting count become GONE and take no space in the row passes.
        itemViews.forEachIndexed { index, view -> view.visibility = if (index < fitting) View.VISIBLE else View.GONE }
    }

    private fun showAbbreviation(adapter: FlowLayoutAdapter, hidden: Int, heightMeasureSpec: Int) {
        // A view made for the same count is kept rather than rebuilt.
        if (abbreviationView != null && abbreviationHiddenCount == hidden) return
        abbreviationView?.let { removeViewInLayout(it) }
        abbreviationView = adapter.getAbbreviationView(this, hidden).also {
            // Placed after the items and before the tail view; addViewInLayout adds it without
            // requesting another layout while measuring is under way.
            addViewInLayout(it, itemViews.size, generateDefaultLayoutParams(), true)
            measureChild(it, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        }
        abbreviationHiddenCount = hidden
    }

    private fun countFitting(available: Int, reserved: Int): Int {
        var x = 0
        itemViews.forEachIndexed { index, view ->
            if (x + view.measuredWidth + reserved > available && index > 0) return index
            x += view.measuredWidth + paddingHorizontal
        }
        return itemViews.size
    }

    /**
     * GONE children are skipped, so they take neither space nor a gap.
     */
    private fun visibleChildren(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses the final bounds, which match the width onMeasure reported.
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

    /**
     * Children added without their own params, such as the abbreviation view, get wrap_content in
     * both directions.
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
}
