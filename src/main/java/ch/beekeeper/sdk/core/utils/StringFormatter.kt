package ch.beekeeper.sdk.core.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import java.util.regex.Pattern

/**
 * Basic formatter allowing to replace placeholders of the format `[[index]]`
 * with arguments, where `index` is an 0-based index into the arguments array,
 * as well as bolding text with the `{{` and `}}` keywords.
 */
internal object StringFormatter {
    /**
     * One alternation matches an argument tag with its digits in group 1, or a bold start or end
     * tag.
     */
    private val PATTERN = Pattern.compile(
            "(?:" +
                    Pattern.quote(ARG_TAG_START) + "(\\d+)" + Pattern.quote(ARG_TAG_END) + "|" +
                    Pattern.quote(BOLD_TAG_START) + "|" +
                    Pattern.quote(BOLD_TAG_END) + ")"
    )
    private const val ARG_TAG_START = "[["
    private const val ARG_TAG_END = "]]"
    private const val BOLD_TAG_START = "{{"
    private const val BOLD_TAG_END = "}}"

    fun format(input: String, vararg args: Any): Spanned {
        val formatted = SpannableStringBuilder()
        var tail = 0
        var boldIndex: Int? = null
        val matcher = PATTERN.matcher(input)
        while (matcher.find()) {
            // Copies the literal text between the previous match and this one before handling the
            // tag.
            formatted.append(input, tail, matcher.start())
            when (matcher.group()) {
                BOLD_TAG_START -> {
                    // Nested bold segments are rejected.
                    if (boldIndex != null) {
                        invalidFormatting()
                    }
                    // Start bold segment, store the index.
                    boldIndex = formatted.length
                }
                BOLD_TAG_END -> {
                    if (boldIndex == null) {
                        invalidFormatting()
                    }
                    // End bold segment using the stored index.
                    formatted.setSpan(StyleSpan(Typeface.BOLD), boldIndex, formatted.length, 0)
                    boldIndex = null
                }
                else -> {
                    // Group 1 is set only by the argument branch, since both bold tags are matched
                    // exactly above.
                    val index = matcher.group(1)!!.toInt()
                    // With args "a" and "b", "[[1]]" yields "b" while "[[2]]" throws.
                    if (index >= args.size) {
                        throw IllegalArgumentException("Missing argument for placeholder [[$index]]")
                    }
                    // Append the argument given the match index, keeping spans of CharSequence arguments.
                    formatted.append(args[index] as? CharSequence ?: args[index].toString())
                }
            }
            // Advances past the tag so its characters never reach the output.
            tail = matcher.end()
        }
        formatted.append(input, tail, input.length)

        // Make sure there are no invalid formatting tags left over.
        if (boldIndex != null) {
            invalidFormatting()
        }

        return formatted
    }

    private fun invalidFormatting(): Nothing {
        throw IllegalArgumentException("Invalid use of {{ and }} for string formatting")
    }
}
