package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

/**
 * The app's text field with suggestions: a multi-line field whose suggestions complete the word
 * being typed rather than the whole text.
 */
open class BaseAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatMultiAutoCompleteTextView(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle) {

    init {
        setTokenizer(SpaceTokenizer())
    }

    /**
     * A word is what stands between two spaces or line breaks.
     */
    class SpaceTokenizer : Tokenizer {
        override fun findTokenStart(text: CharSequence, cursor: Int): Int {
            var i = cursor
            while (i > 0 && !text[i - 1].isWhitespace()) i--
            return i
        }

        override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
            var i = cursor
            while (i < text.length && !text[i].isWhitespace()) i++
            return i
        }

        override fun terminateToken(text: CharSequence): CharSequence = text
    }
}
