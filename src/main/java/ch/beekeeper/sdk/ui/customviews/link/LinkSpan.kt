package ch.beekeeper.sdk.ui.customviews.link

import android.view.View
import ch.beekeeper.sdk.ui.customviews.ClickableLinkSpan
import ch.beekeeper.sdk.ui.utils.LinkHandler

/**
 * A link found in a text; a tap opens it the way the app opens links.
 */
class LinkSpan(url: String) : ClickableLinkSpan(url) {

    override fun onClick(widget: View) {
        LinkHandler.handle(widget.context, url)
    }
}
