package ch.beekeeper.sdk.ui.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the space that [spaceSizeProvider] gives for an item's position after that item.
 */
class HorizontalSpaceItemDecoration(
    private val spaceSizeProvider: (position: Int) -> Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.right = spaceSizeProvider(position)
    }
}
