/*
 * Forms one node of a trie keyed by Unicode code point. A node with a non-null resource marks the
 * end of a complete emoji sequence, while its children lead on to longer sequences.
 */
package ch.beekeeper.sdk.ui.utils.emoji

class EmojiNode(
        resource: Int?
) {

    private val children = mutableMapOf<Int, EmojiNode>()

    var resource: Int? = resource
        private set

    val isEmoji: Boolean
        get() = resource != null

    fun getChild(codepoint: Int): EmojiNode? {
        return children[codepoint]
    }

    fun addChild(
            codepoint: Int,
            resource: Int?
    ): EmojiNode {
        // Reusing an existing child keeps its subtree. A null resource never clears one set
        // earlier, so an emoji that is a prefix of a longer one keeps its mark.
        val existingNode = getChild(codepoint)

        if (existingNode != null) {
            resource?.let {
                existingNode.resource = it
            }
            return existingNode
        }

        val newNode = EmojiNode(resource = resource)
        children[codepoint] = newNode

        return newNode
    }

}
