/*
 * Text span that, when tapped, passes its stored Uri to a callback and ignores the clicked view.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

internal class ClickableUrlSpan(
    val url: Uri,
    private val onClick: (Uri) -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) = onClick(url)
}
