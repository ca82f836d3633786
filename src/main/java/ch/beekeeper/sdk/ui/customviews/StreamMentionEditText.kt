/*
 * Inserts mentions into a BaseMentionEditText, either from a picked suggestion string or from a
 * username given directly. Both paths end in replaceTextWithMention. It replaces a range with
 * "@username " and covers the "@username" part with a span drawn as "@display name". It then moves
 * the cursor past the trailing space and reports the mention on userEvents.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The text field of posts and comments: a mention is kept in the text as "@username" and shown
 * as "@display name".
 */
class StreamMentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseMentionEditText(context, attrs) {

    sealed class UserEvent {
        data class MentionAdded(val username: String, val displayName: String) : UserEvent()
    }

    private val userEventsSubject = PublishSubject.create<UserEvent>()

    val userEvents: Observable<UserEvent> get() = userEventsSubject

    override fun addMentionFromSuggestion(suggestionText: String, start: Int, end: Int) {
        // The suggestion adapter splits the suggestion string back into a username and a display
        // name.
        val (username, displayName) = StreamMentionSuggestionAdapter.deserializeFromSuggestionString(suggestionText)
        replaceTextWithMention(start, end, username, displayName)
    }

    /**
     * Puts a mention of [username] where "@[originalQuery]" was typed before the cursor, or at the
     * cursor when that is not there.
     */
    fun addMention(username: String, displayName: String, originalQuery: String?) {
        val currentText = text
        val rawQuery = "@" + (originalQuery ?: "")
        // With no selection the value is -1, so the mention goes at the end of the text.
        val cursorEnd = selectionStart.takeIf { it != -1 } ?: currentText.length
        // Example: the text is "hi @jo", the cursor is at 6 and the query is "jo". The raw query
        // "@jo" matches the characters from 3 to 6, so that range is replaced. If the text before
        // the cursor differs, nothing is removed and the mention is inserted at the cursor.
        val cursorStart = if (cursorEnd - rawQuery.length >= 0 &&
            currentText.subSequence(cursorEnd - rawQuery.length, cursorEnd).toString() == rawQuery
        ) {
            cursorEnd - rawQuery.length
        } else {
            cursorEnd
        }
        replaceTextWithMention(cursorStart, cursorEnd, username, displayName)
    }

    private fun replaceTextWithMention(start: Int, end: Int, username: String, displayName: String) {
        val rawMention = "@$username"
        val rawMentionWithSpace = "$rawMention "
        // The whole mention is refused, with no event, when the text after replacement would pass
        // maxLength. For example, in 95 characters, replacing 3 of them with "@anna " (6
        // characters) gives 98.
        if (text.length - (end - start) + rawMentionWithSpace.length > maxLength) return

        text.replace(start, end, rawMentionWithSpace)
        // The span covers only "@username" and not the space. EXCLUSIVE_EXCLUSIVE keeps text typed
        // at its edges out of the span.
        text.setSpan(
            MentionReplacementSpan(colors.link, rawMention, "@$displayName"),
            start, start + rawMention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSelection(start + rawMentionWithSpace.length)
        userEventsSubject.onNext(UserEvent.MentionAdded(username, displayName))
    }
}
