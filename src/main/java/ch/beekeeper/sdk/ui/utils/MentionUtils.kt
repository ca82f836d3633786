package ch.beekeeper.sdk.ui.utils

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.ColorInt
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.ui.customviews.MentionReplacementSpan
import ch.beekeeper.sdk.ui.customviews.MentionSpan

/**
 * Mentions in stream texts are written "@key" and shown as the person's name; mentions in
 * conversations carry their own offset, search text and replacement.
 */
object MentionUtils {

    private const val MENTION_TRIGGER = '@'

    /**
     * Shows each "@key" of [mentionDetails] in [text] as the mentioned name in [mentionColor];
     * with [makeClickable] the name opens the person's profile.
     */
    fun applyStreamMentions(
        text: String,
        mentionDetails: List<StreamMentionRealmModel>,
        @ColorInt mentionColor: Int,
        makeClickable: Boolean = true
    ): CharSequence {
        val result = SpannableStringBuilder(text)
        mentionDetails.forEach { mention ->
            val rawMention = MENTION_TRIGGER + mention.key
            var start = text.indexOf(rawMention)
            while (start >= 0) {
                val end = start + rawMention.length
                result.setSpan(
                    MentionReplacementSpan(mentionColor, rawMention, MENTION_TRIGGER + mention.detail, mention.url),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (makeClickable) {
                    result.setSpan(MentionSpan(mention.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                start = text.indexOf(rawMention, end)
            }
        }
        return result
    }

    fun replaceStreamMentionsWithDisplayNames(text: String, mentionDetails: List<StreamMentionRealmModel>): String =
        mentionDetails.fold(text) { result, mention ->
            result.replace(MENTION_TRIGGER + mention.key, MENTION_TRIGGER + mention.detail)
        }

    /**
     * A mention followed directly by other text gets a space after it, so the server reads it as
     * a mention of its own.
     */
    fun ensureMentionSpacing(text: CharSequence): CharSequence {
        val result = SpannableStringBuilder(text)
        result.getSpans(0, result.length, MentionReplacementSpan::class.java)
            .map { result.getSpanEnd(it) }
            .sortedDescending()
            .forEach { end ->
                if (end < result.length && !result[end].isWhitespace()) {
                    result.insert(end, " ")
                }
            }
        return result
    }

    /**
     * Puts the mention trigger in place of the selection, after a space when it would otherwise
     * stick to a word. Returns how many characters were inserted.
     */
    fun insertMentionTriggerCharacter(text: Editable, selectionStart: Int, selectionEnd: Int): Int {
        val needsSpace = selectionStart > 0 && !text[selectionStart - 1].isWhitespace()
        val insertion = if (needsSpace) " $MENTION_TRIGGER" else MENTION_TRIGGER.toString()
        text.replace(selectionStart, selectionEnd, insertion)
        return insertion.length
    }

    /**
     * Shows each conversation mention's search text as its replacement, linked to its url.
     */
    fun applyConversationMentions(text: CharSequence, mentions: List<ConversationMention>, @ColorInt mentionColor: Int): CharSequence {
        val result = SpannableStringBuilder(text)
        mentions.sortedByDescending { it.offset }.forEach { mention ->
            val start = mention.offset
            val end = start + mention.search.length
            if (start < 0 || end > result.length || result.substring(start, end) != mention.search) return@forEach
            result.replace(start, end, mention.replace)
            result.setSpan(MentionSpan(mention.url), start, start + mention.replace.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    /**
     * The mentions picked in a message editor, as the conversation API takes them.
     */
    fun extractConversationMentions(text: Spannable): List<ConversationMention> =
        text.getSpans(0, text.length, MentionReplacementSpan::class.java)
            .sortedBy { text.getSpanStart(it) }
            .map { span ->
                ConversationMention(
                    search = span.originalText,
                    replace = span.displayName,
                    offset = text.getSpanStart(span),
                    url = span.url.orEmpty()
                )
            }
}
