/*
 * Keeps an HTML-style formatting model for editable text apart from Android spans: for each
 * character a set of tags, and for each cursor position a set of tags that new typing picks up.
 * Callers load a Spanned with setComposerState, report every edit through onTextChanged so the
 * per-index lists shift with the text, and change styles with addSpan and removeSpan; each of
 * these four emits on spannableUpdates. applyStyleForSpannable then rebuilds the supported spans
 * on a Spannable from the character sets, and getTags reports what is active at a cursor or across
 * a selection. Ranges passed in use last as an exclusive end.
 */
package ch.beekeeper.sdk.ui.utils.html

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

import ch.beekeeper.sdk.core.utils.toRanges
import ch.beekeeper.sdk.ui.customviews.link.LinkSpan

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class RichTextComposer(
    private val supportedTags: Set<HtmlTag>
) {

    private val spannableUpdatesSubject: PublishSubject<Unit> = PublishSubject.create()
    private var text = ""
    /**
     * Entry p holds the tags at the cursor placed before character p, so a text of n characters is
     * tracked by n+1 entries; the single empty set is position 0 of an empty text, which
     * clearSpans restores.
     */
    private val positionSpans: MutableList<MutableSet<PositionSpan>> = mutableListOf(mutableSetOf())
    /**
     * Entry i holds the tags of character i, and getRangeSpans builds the rendered spans from this
     * list alone.
     */
    private val charSpans: MutableList<MutableSet<CharSpan>> = mutableListOf()

    private data class RangeSpan(val range: IntRange, val tag: HtmlTag)
    private data class CharSpan(val tag: HtmlTag)
    private data class PositionSpan(val tag: HtmlTag)

    /**
     * Emits Unit after each public change of text or tags, exposed only as an Observable so
     * callers cannot emit.
     */
    val spannableUpdates: Observable<Unit>
        get() = spannableUpdatesSubject

    fun setComposerState(text: Spanned) {
        clearSpans()
        // Emptying text first makes the next update see the whole string as one insertion at 0,
        // creating one empty entry per character before the spans are read back.
        this.text = ""
        updateTextSilently(text.toString(), text.length)
        getSupportedSpansMap(text)
            .forEach { entry ->
                entry.value.forEach {
                    val spanStart = text.getSpanStart(it)
                    val spanEnd = text.getSpanEnd(it)
                    // getSpansOfType matches links by class only, so the url is taken from each
                    // LinkSpan rather than from the map key.
                    val tag = when (it) {
                        is LinkSpan -> HtmlTag.Hyperlink(
                            it.url
                        )
                        else -> entry.key
                    }
                    // Spanned ends are exclusive, which matches how addSpanSilently reads
                    // range.last.
                    addSpanSilently(
                        range = IntRange(spanStart, spanEnd),
                        htmlTag = tag,
                    )
                }
            }
        notifySpannableChanged()
    }

    fun onTextChanged(newText: String, newPosition: Int) {
        updateTextSilently(newText, newPosition)
        notifySpannableChanged()
    }

    fun addSpan(range: IntRange, htmlTag: HtmlTag) {
        addSpanSilently(range = range, htmlTag = htmlTag)
        notifySpannableChanged()
    }

    fun removeSpan(range: IntRange, htmlTag: HtmlTag) {
        removeSpanSilently(range = range, htmlTag = htmlTag)
        notifySpannableChanged()
    }
    /**
     * It does not emit on spannableUpdates.
     */
    fun applyStyleForSpannable(spannable: Spannable) {
        removeAllSpans(spannable)
        // Each tag yields one span per range from getRangeSpans, marked exclusive-exclusive so
        // Android does not stretch it when text is typed at its edge; which tags new text gets is
        // decided by positionSpans in updateTextSilently.
        getRangeSpans()
            .forEach { item ->
                spannable.setSpan(
                    getSpan(item.tag),
                    item.range.first,
                    item.range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    fun getTags(range: IntRange): Set<HtmlTag> {
        // range.last may equal text.length because it is an exclusive end.
        if (range.first < 0 || range.last > text.length) {
            return setOf()
        }
        // we are working with current selection
        if (range.first == range.last) {
            return positionSpans.getOrNull(range.first)
                ?.map { it.tag }
                ?.filter { isSupported(it) }
                ?.toSet()
                ?: setOf()
        }

        // we are working with range
        val indices = range.first until range.last
        // Keeps only tags found on every character of first until last, compared with ==; for "ab"
        // with bold only on "a", the selection 0..2 reports no bold.
        return indices
            .map { charSpans.getOrNull(it)?.map { span -> span.tag }.orEmpty() }
            .flatten()
            .filter { indices.all { pos -> charSpans.getOrNull(pos)?.any { tag -> tag.tag == it } == true } }
            .filter { isSupported(it) }
            .toSet()
    }

    private fun notifySpannableChanged() {
        spannableUpdatesSubject.onNext(Unit)
    }

    /**
     * Infers the edit from the length change, taking newPosition as the cursor right after it;
     * typing "X" into "abc" at index 1 gives newText "aXbc", newPosition 2, diff 1 and start 1.
     */
    private fun updateTextSilently(newText: String, newPosition: Int) {
        val diff = newText.length - text.length
        val startDiffPosition = newPosition - diff
        // A negative start cannot match the stored state, so the per-index lists are left as they
        // are. The text is still taken over, so that later edits diff against its length.
        if (startDiffPosition < 0) {
            text = newText
            return
        }
        // Each inserted character copies the tags of the cursor position where typing began, and a
        // copy of that set is inserted after it; in the example charSpans gains the tags of
        // positionSpans[1] at 1 and positionSpans gains that set at 2. For several characters each
        // step reads the set inserted by the one before, so all inherit the same tags.
        if (diff > 0) {
            (startDiffPosition until newPosition).forEach { diffPosition ->
                val oldPositionSpans = positionSpans.getOrNull(diffPosition).orEmpty()
                val oldCharSpans = positionSpans.getOrNull(diffPosition)?.map { CharSpan(it.tag) }.orEmpty()
                charSpans.add(diffPosition, oldCharSpans.toMutableSet())
                positionSpans.add(diffPosition + 1, oldPositionSpans.toMutableSet())
            }
        } else {
            (startDiffPosition - 1 downTo newPosition).forEach { diffPosition ->
                if (charSpans.size > diffPosition) {
                    // Deletion removes from the highest index down so lower indices stay valid;
                    // deleting "bc" from "abcd" (newPosition 1, start 3) drops characters 2 then 1
                    // and positions 3 then 2, keeping position 1. With equal lengths the loop is
                    // empty and the old tags stay.
                    charSpans.removeAt(diffPosition)
                }
                if (positionSpans.size > diffPosition + 1) {
                    positionSpans.removeAt(diffPosition + 1)
                }
            }
        }
        text = newText
    }

    /**
     * A range marks characters first until last and the position after each but not the one before
     * first, so typing continues a style at its end but not at its start.
     */
    private fun addSpanSilently(range: IntRange, htmlTag: HtmlTag) {
        if (range.first < 0 || range.last > text.length) {
            return
        }
        // we are working with current selection
        if (range.first == range.last) {
            addSpanForCursorPosition(range.first, htmlTag)
            return
        }

        // we are working with range
        for (charIndex in range.first until range.last) {
            // mark the character and the cursor position right after it
            addSpanForChar(charIndex, htmlTag)
            addSpanForCursorPosition(charIndex + 1, htmlTag)
        }
    }

    private fun addSpanForCursorPosition(index: Int, htmlTag: HtmlTag) {
        if(!isSupported(htmlTag)) {
            return
        }

        val spans = positionSpans.getOrNull(index)
        val currentSpan = spans?.firstOrNull { it.tag isTheSameTypeAs htmlTag }

        val isHyperlink = currentSpan?.tag is HtmlTag.Hyperlink

        // A tag of the same class already present leaves the set unchanged, so through these
        // methods each set holds at most one tag per class.
        if (currentSpan != null && !isHyperlink) {
            return
        }

        if (spans == null) {
            // Pads with empty sets up to index: with 3 entries and index 5, (3..5).count() adds 3,
            // so index 5 exists.
            repeat((positionSpans.size..index).count()) {
                positionSpans.add(mutableSetOf())
            }
        }
        // Only one hyperlink is kept per position,
        // so an existing one is replaced by the new one
        if (isHyperlink) {
            positionSpans[index].removeAll { it.tag is HtmlTag.Hyperlink }
        }
        positionSpans[index].add(PositionSpan(htmlTag))
    }

    private fun addSpanForChar(index: Int, htmlTag: HtmlTag) {
        if(!isSupported(htmlTag)) {
            return
        }

        val spans = charSpans.getOrNull(index)
        val currentSpan = spans?.firstOrNull { it.tag isTheSameTypeAs htmlTag }

        val isHyperlink = htmlTag is HtmlTag.Hyperlink && currentSpan?.tag is HtmlTag.Hyperlink

        if (currentSpan != null && !isHyperlink) {
            return
        }
        if (spans == null) {
            repeat((charSpans.size..index).count()) {
                charSpans.add(mutableSetOf())
            }
        }
        // Only one hyperlink is kept per character,
        // so an existing one is replaced by the new one
        if (isHyperlink) {
            charSpans[index].removeAll { it.tag is HtmlTag.Hyperlink }
        }
        charSpans[index].add(CharSpan(htmlTag))
    }

    /**
     * Mirrors addSpanSilently: a range clears its characters and the position after each, a cursor
     * only its own position.
     */
    private fun removeSpanSilently(range: IntRange, htmlTag: HtmlTag) {
        if (range.first < 0 || range.last > text.length) {
            return
        }

        // we are working with current selection
        if (range.first == range.last) {
            removeSpanForPosition(range.first, htmlTag)
            return
        }

        // we are working with range
        (range.first until range.last).forEach { charIndex ->
            removeSpanForChar(charIndex, htmlTag)
            removeSpanForPosition(charIndex + 1, htmlTag)
        }
    }

    private fun removeSpanForPosition(index: Int, htmlTag: HtmlTag) {
        val spans = positionSpans.getOrNull(index) ?: return
        // Matching is by class, so removing a Hyperlink drops whatever link is there, whatever its
        // url.
        val toRemove = spans.firstOrNull { it.tag isTheSameTypeAs htmlTag } ?: return
        positionSpans[index].remove(toRemove)
    }

    private fun removeSpanForChar(index: Int, htmlTag: HtmlTag) {
        val spans = charSpans.getOrNull(index) ?: return
        val toRemove = spans.firstOrNull { it.tag isTheSameTypeAs htmlTag } ?: return
        charSpans[index].remove(toRemove)
    }

    private fun clearSpans() {
        positionSpans.clear()
        positionSpans.add(mutableSetOf())
        charSpans.clear()
    }

    /**
     * Checks by class, so a Hyperlink in supportedTags admits links with any url.
     */
    private fun isSupported(htmlTag: HtmlTag) = supportedTags.any { it isTheSameTypeAs htmlTag }

    private infix fun HtmlTag.isTheSameTypeAs(tag: HtmlTag): Boolean = this::class == tag::class

    /**
     * Builds a new span on each call; getSupportedSpansMap also uses the result as a pattern for
     * finding existing spans.
     */
    private fun getSpan(htmlTag: HtmlTag): Any = when (htmlTag) {
        is HtmlTag.Bold -> StyleSpan(Typeface.BOLD)
        is HtmlTag.Italic -> StyleSpan(Typeface.ITALIC)
        is HtmlTag.Strikethrough -> StrikethroughSpan()
        is HtmlTag.Hyperlink -> LinkSpan(htmlTag.url)
        is HtmlTag.Underline -> CustomUnderlineSpan()
    }

    private fun getSpansOfType(spanned: Spanned, span: Any) =
        spanned.getSpans(0, spanned.length, span::class.java)
            .filter { compare(span, it) }

    /**
     * StyleSpan carries both bold and italic, so it is told apart by style; other kinds match by
     * class, which makes every LinkSpan match a Hyperlink whatever its url.
     */
    private fun compare(span: Any, spanToCompare: Any): Boolean {
        return when {
            span is StyleSpan && spanToCompare is StyleSpan -> {
                span.style == spanToCompare.style
            }
            else -> span::class == spanToCompare::class
        }
    }

    /**
     * setComposerState uses each key as the tag for its non-link spans.
     */
    private fun getSupportedSpansMap(spanned: Spanned): Map<HtmlTag, List<Any>> =
        supportedTags.associateWith { getSpansOfType(spanned, getSpan(it)) }

    /**
     * Spans of kinds outside supportedTags are left on the text.
     */
    private fun removeAllSpans(text: Spannable) {
        getSupportedSpansMap(text).values.forEach { list ->
            list.forEach { text.removeSpan(it) }
        }
    }

    /**
     * The indices carrying each distinct tag are passed through toRanges and each resulting range
     * becomes one RangeSpan; tags are compared with ==, so links with different urls are grouped
     * apart.
     */
    private fun getRangeSpans(): List<RangeSpan> {
        val tags = charSpans.flatMap { it.map { charSpan -> charSpan.tag } }.toSet()
        val list = mutableListOf<RangeSpan>()

        tags.forEach { htmlTag ->
            charSpans
                .indices
                .filter { charSpans[it].any { tag -> tag.tag == htmlTag } }
                .toRanges()
                .forEach { range -> list.add(RangeSpan(range = range, tag = htmlTag)) }
        }

        return list
    }
}
