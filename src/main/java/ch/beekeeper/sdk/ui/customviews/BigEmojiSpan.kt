package ch.beekeeper.sdk.ui.customviews

/**
 * An emoji drawn at twice the normal size, for messages that are nothing but a few emojis.
 */
class BigEmojiSpan(span: EmojiSpan) : EmojiSpan(span.context, span.resource) {

    override fun getEmojiSize(): Int = super.getEmojiSize() * SIZE_FACTOR

    companion object {
        private const val SIZE_FACTOR = 2
    }
}
