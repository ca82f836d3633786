package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Custom TextView that resets the spanned selection of its text when an invalid selection
 * (negative start or end) is reported.
 */
open class SelectionFixTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * Both indices are negative when the selection has been cleared.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) =
            if (selStart < 0 || selEnd < 0) {
                // If a selection becomes cleared or invalid, then we should also remove any
                // underlying spanned selection that might have been manually setup.
                (this.text as? Spannable)?.let { Selection.setSelection(it, 0, 0) } ?: Unit
            } else {
                // Valid selections are handled as usual by the base class.
                super.onSelectionChanged(selStart, selEnd)
            }
}
