/*
 * Puts plain text on the system clipboard.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    fun copyToClipboard(context: Context, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label, only the text, and it replaces the current primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
