/*
 * A clickable mention drawn bold without an underline, which sends its URL to LinkHandler when
 * tapped.
 */
package ch.beekeeper.sdk.ui.customviews

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ch.beekeeper.sdk.ui.utils.LinkHandler

class MentionSpan(private val url: String) : ClickableSpan() {

    override fun onClick(view: View) {
        LinkHandler.handle(view.context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass sets the link colour first, and only the typeface and underline are
        // changed here.
        super.updateDrawState(ds)
        ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        ds.isUnderlineText = false
    }
}
