/*
 * Text helpers: emoji wrapping is delegated to EmojiUtils, and truncation caps the length through
 * a string template.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.content.Context
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils

fun CharSequence.wrapEmojis(context: Context): CharSequence =
    EmojiUtils.wrapEmojis(context, this)

fun CharSequence.truncate(context: Context, limit: Int): CharSequence {
    // With limit 5, "Hello world" puts "Hello" into the template. Any spans are lost by toString.
    return if (length > limit)
        StringFormatter.format(
            context.getString(R.string.template_message_truncation),
            subSequence(0, limit).toString()
        )
    else this
}
