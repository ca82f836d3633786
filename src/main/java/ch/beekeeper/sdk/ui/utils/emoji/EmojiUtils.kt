/*
 * Builds a code-point trie from EmojiCharacters.EMOJIS once, on first use, and walks text through
 * it to put an EmojiSpan over each recognised emoji sequence. wrapEmojis has to run first, because
 * getEmojiOnlyCount and replaceEmojisWithBigEmojis only read EmojiSpans already on the text.
 * isEmojiOnlyText chains wrapping and counting.
 */
package ch.beekeeper.sdk.ui.utils.emoji

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan

import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.ui.customviews.BigEmojiSpan
import ch.beekeeper.sdk.ui.customviews.EmojiSpan

object EmojiUtils {

    private const val UNICODE_VARIATION_SELECTOR_16 = 0xFE0F
    private const val UNICODE_ZERO_WIDTH_JOINER = 0x200D

    /**
     * Built on first access and shared by every later call.
     */
    private val rootNode: EmojiNode by lazy { generateTree() }

    fun wrapEmojis(context: Context, text: CharSequence?): CharSequence {
        text ?: return ""
        var i = 0
        val spannable = SpannableStringBuilder(text)
        val length = text.length

        // -1 means no match is open. Otherwise it holds the char index where the current match
        // began.
        var branchStartIndex = -1
        var node = rootNode

        while (i < length) {
            val charCodePoint = Character.codePointAt(text, i)
            val charCount = Character.charCount(charCodePoint)

            // Variation selector 16 and zero-width joiner are skipped only inside an open match.
            // For example, code point X followed by FE0F then ends at X's node, and the span also
            // covers the FE0F. Outside a match, these code points go through the normal lookup.
            val isSkippedCodePoint = branchStartIndex != -1 &&
                    (charCodePoint == UNICODE_VARIATION_SELECTOR_16 || charCodePoint == UNICODE_ZERO_WIDTH_JOINER)
            if (isSkippedCodePoint) {
                i += charCount
                continue
            }

            val childNode = node.getChild(charCodePoint)

            if (childNode == null) {
                if (branchStartIndex != -1) {
                    // The walk has hit a dead end. Only the node where it stopped decides whether
                    // an emoji is wrapped; earlier emoji nodes on the same branch are not
                    // considered.
                    if (node.isEmoji) {
                        val emojiEndIndex = i
                        val resource = node.resource!!
                        wrapEmoji(context, spannable, resource, branchStartIndex, emojiEndIndex)
                    } else {
                        // No emoji on this branch: resume right after its first code point
                        i = branchStartIndex + Character.charCount(Character.codePointAt(text, branchStartIndex))
                    }
                    node = rootNode
                    branchStartIndex = -1
                    // i is not advanced, so the current code point is retried from the root as the
                    // possible start of a new emoji.
                    continue
                }
                // There is no open match and no child, so this code point is passed over.
                node = rootNode
            } else {
                if (branchStartIndex == -1) {
                    branchStartIndex = i
                }
                node = childNode
            }
            i += charCount
        }

        // The text ended while a match was open, so it is wrapped if the last node reached ends an
        // emoji.
        if (branchStartIndex != -1 && node.isEmoji) {
            val emojiEndIndex = length
            val resource = node.resource!!
            wrapEmoji(context, spannable, resource, branchStartIndex, emojiEndIndex)
        }

        return spannable
    }

    private fun wrapEmoji(context: Context, spannable: Spannable, resource: Int, startIndex: Int, endIndex: Int) {
        // Any ReplacementSpan already in the range blocks wrapping, so the range never receives a
        // second replacement.
        val spans = spannable.getSpans(startIndex, endIndex, ReplacementSpan::class.java)
        if (spans.isEmpty()) {
            spannable.setSpan(EmojiSpan(context, resource), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    internal fun generateTree(): EmojiNode {
        val root = EmojiNode(resource = null)
        val startTimestamp = System.currentTimeMillis()

        for (emoji in EmojiCharacters.EMOJIS) {
            var node = root
            for ((index, codePoint) in emoji.codepoints.withIndex()) {
                // Only the last code point of a sequence carries the resource. For example,
                // sequences [A] and [A, B] give node A the resource of [A] and its child B the
                // resource of [A, B], in either order.
                val resource = if (index == emoji.codepoints.size - 1) emoji.resource else null
                node = node.addChild(codePoint, resource = resource)
            }
        }

        val endTimestamp = System.currentTimeMillis()
        logDebug("Generated emoji tree in ${(endTimestamp - startTimestamp)} ms")

        return root
    }

    /**
     * Returns the number of EmojiSpans only when they cover every char, and 0 otherwise. For
     * example, length 4 with two spans of 2 chars gives 2, but one added space leaves 1 char
     * uncovered and gives 0. Empty or non-Spanned text gives 0.
     */
    fun getEmojiOnlyCount(text: CharSequence): Int {
        if (text !is Spanned) {
            return 0
        }

        val emojiSpans = text.getSpans(0, text.length, EmojiSpan::class.java)

        var totalLength = text.length
        emojiSpans.forEach { span ->
            totalLength -= text.getSpanEnd(span) - text.getSpanStart(span)
        }

        return if (totalLength == 0) emojiSpans.size else 0
    }

    fun isEmojiOnlyText(text: CharSequence, context: Context): Boolean =
            getEmojiOnlyCount(wrapEmojis(context, text)) > 0

    fun replaceEmojisWithBigEmojis(text: CharSequence): CharSequence {
        // Works on a copy, so the spans on the input text are left untouched.
        val spannable = SpannableStringBuilder(text)
        val emojiSpans = spannable.getSpans(0, spannable.length, EmojiSpan::class.java)
        for (span in emojiSpans) {
            // Start and end are read before removeSpan, because a removed span no longer has a
            // range in the builder.
            spannable.setSpan(BigEmojiSpan(span), spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.removeSpan(span)
        }
        return spannable
    }

}
