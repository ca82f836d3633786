/*
 * A text view that turns emoji in any text it is given into emoji spans. When the text is only
 * emoji, and there are at most maxBigEmoji of them, it swaps them for big versions and sets
 * isBigEmojisOnly.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis

open class EmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SelectionFixTextView(context, attrs) {

    var isBigEmojisOnly = false
        private set

    var maxBigEmoji = 0

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        var t = text
        isBigEmojisOnly = false
        if (t != null && t.isNotEmpty()) {
            t = t.wrapEmojis(context)

            val count = EmojiUtils.getEmojiOnlyCount(t)
            // The default maxBigEmoji of 0 turns big emoji off, because no nonzero count can pass
            // this check.
            if (count != 0 && count <= maxBigEmoji) {
                t = EmojiUtils.replaceEmojisWithBigEmojis(t)
                isBigEmojisOnly = true
            }
        }

        super.setText(t, type)
    }
}
