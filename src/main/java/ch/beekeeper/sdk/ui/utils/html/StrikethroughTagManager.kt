/*
 * Remembers where a strikethrough opens in the output and, on the close, covers the text from
 * there to the current end with a StrikethroughSpan.
 */
package ch.beekeeper.sdk.ui.utils.html

import android.text.Editable
import android.text.style.StrikethroughSpan

internal class StrikethroughTagManager {

    private var strikethroughStart: Int? = null

    /**
     * Only one start is held; a closing tag with no earlier opening sets no span.
     */
    fun handleStrikethroughTag(opening: Boolean, output: Editable) {
        // opening tag
        if (opening) {
            strikethroughStart = output.length
        } else {
            // closing tag
            if (strikethroughStart != null) {
                output.setSpan(StrikethroughSpan(), strikethroughStart!!, output.length, 0)
            }
        }
    }
}
