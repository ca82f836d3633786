package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * A horizontal strip of a post's pictures. Its only child is the row of tiles, which the
 * [adapter] fills; [setItemWidth] gives the width of one step so that the strip starts at the
 * tile the post was last showing.
 */
class PostGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    private var itemWidth = 0
    private var postId: Int? = null

    init {
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    var adapter: PostGalleryAdapter? = null
        set(value) {
            clearBitmaps()
            field = value
            value ?: return
            for (i in 0 until value.count) {
                row.addView(value.createView(i), LinearLayout.LayoutParams(0, 0))
            }
            if (itemWidth > 0 && value.postId != postId) post { scrollTo(value.currentIndex * itemWidth, 0) }
            postId = value.postId
        }

    val imageCount: Int get() = row.childCount

    fun setItemWidth(itemWidth: Int) {
        if (this.itemWidth == itemWidth) return
        this.itemWidth = itemWidth
        val index = adapter?.currentIndex ?: 0
        post { scrollTo(index * itemWidth, 0) }
    }

    /**
     * Drops the tiles and their pictures.
     */
    fun clearBitmaps() {
        for (i in 0 until row.childCount) adapter?.clear(row.getChildAt(i))
        row.removeAllViews()
    }
}
