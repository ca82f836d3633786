/*
 * An edit text that runs wrapEmojis over its text, both when text is set in code and as the user
 * types. During an edit, onTextChanged marks the changed range with a NewTextMarker span. Then
 * afterTextChanged replaces each marked range with its wrapped form and removes the marker. The
 * watcher is attached only while the view is in a window.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis

open class EmojiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseAutoCompleteTextView(context, attrs) {

    private val watcher = object : SimpleTextWatcher() {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s is Spannable) {
                // Inclusive at both ends so the marker grows with further text inserted at its
                // edges before afterTextChanged runs.
                s.setSpan(NewTextMarker(), start, start + count, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        override fun afterTextChanged(s: Editable) {
            // Detached during the replacements so that s.replace does not call this watcher again
            // and mark the new text in a loop.
            removeTextChangedListener(this)
            val spans: Array<NewTextMarker> = s.getSpans(0, s.length, NewTextMarker::class.java)
            for (span in spans) {
                replaceEmojis(s, span)
                s.removeSpan(span)
            }
            addTextChangedListener(this)
        }

        private fun replaceEmojis(s: Editable, span: Any) {
            val start = s.getSpanStart(span)
            // A start or end of -1 means the marker is no longer attached to the text, so that
            // range is skipped.
            if (start == -1)
                return
            val end = s.getSpanEnd(span)
            if (end == -1)
                return
            s.replace(start, end, s.subSequence(start, end).wrapEmojis(context))
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // A null text passes through to super unchanged.
        val newText = text?.let {
            it.wrapEmojis(context)
        }
        super.setText(newText, type)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addTextChangedListener(watcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(watcher)
    }

    /**
     * Empty type used only to find the spans this watcher adds.
     */
    class NewTextMarker
}
