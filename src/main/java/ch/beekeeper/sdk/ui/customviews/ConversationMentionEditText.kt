/*
 * Inserts conversation mentions into the text as "@name " with a MentionReplacementSpan over
 * "@name". A mention comes either from a picked suggestion, whose string is decoded by
 * ConversationMentionSuggestionAdapter, or from addMention. Both paths end in
 * replaceTextWithMention, which does nothing if the result would exceed maxLength.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.adapters.ConversationMentionSuggestionAdapter

class ConversationMentionEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseMentionEditText(context, attrs) {

    override fun addMentionFromSuggestion(suggestionText: String, start: Int, end: Int) {
        val dto = ConversationMentionSuggestionAdapter.deserializeFromSuggestionString(suggestionText)
        replaceTextWithMention(start, end, dto.displayName, dto.url)
    }

    fun addMention(displayName: String, url: String, originalQuery: String?) {
        val currentText = text
        val rawMention = "@" + (originalQuery ?: "")
        val cursorPosition = selectionStart
        val cursorEnd = if (cursorPosition == -1) currentText.length else cursorPosition

        val cursorStart = if (cursorEnd - rawMention.length >= 0 &&
                currentText.subSequence(cursorEnd - rawMention.length, cursorEnd).toString() == rawMention) {
            cursorEnd - rawMention.length
        } else {
            cursorEnd
        }

        replaceTextWithMention(cursorStart, cursorEnd, displayName, url)
    }

    private fun replaceTextWithMention(cursorStart: Int, cursorEnd: Int, displayName: String, url: String) {
        val rawMention = "@" + displayName
        val rawMentionWithSpace = "@$displayName "

        // Example: 10 characters, replacing 3 with "@John " (6) gives 13; above maxLength the edit
        // is dropped silently.
        val newTextLength = text.length - (cursorEnd - cursorStart) + rawMentionWithSpace.length
        if (newTextLength > maxLength) {
            return
        }

        text.replace(cursorStart, cursorEnd, rawMentionWithSpace)
        // The span covers "@name" but not the trailing space; the exclusive flags keep text typed
        // at either edge outside the span.
        applyMention(rawMention, displayName, url, text, cursorStart)
        setSelection(cursorStart + rawMentionWithSpace.length)
    }

    private fun applyMention(rawMention: String, displayName: String, url: String,
                             originalText: Editable, cursorStart: Int) {
        val mentionSpan = MentionReplacementSpan(colors.link, rawMention, displayName, url)
        originalText.setSpan(mentionSpan, cursorStart, cursorStart + rawMention.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
