/*
 * After each edit, removes every CharacterStyle span, such as bold or color from pasted text,
 * except emoji and mention spans.
 */
package ch.beekeeper.sdk.ui.utils

import android.text.Editable
import android.text.style.CharacterStyle
import ch.beekeeper.sdk.ui.customviews.EmojiSpan
import ch.beekeeper.sdk.ui.customviews.MentionReplacementSpan

class RemoveFormattingTextWatcher : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        // Scans the whole text each time, not just the changed range.
        val spans = s.getSpans(0, s.length, CharacterStyle::class.java)
        spans.filterNot(::isAllowed).forEach(s::removeSpan)
    }

    private fun isAllowed(span: CharacterStyle): Boolean {
        return span is EmojiSpan || span is MentionReplacementSpan
    }
}
