/*
 * Receipt progress levels ranked by order; parse turns the string form back into a state, and
 * unknown or null input falls back to NOT_READ.
 */
package ch.beekeeper.features.chat.xmpp.dto

enum class MessageReceiptState(private val value: String, private val order: Int) {
    NOT_READ("not-read", 0),
    PARTIALLY_READ("partially-read", 1),
    FULLY_READ("fully-read", 2);

    /**
     * FULLY_READ supersedes PARTIALLY_READ since 2 > 1; a state never supersedes itself.
     */
    fun supersedes(other: MessageReceiptState) = this.order > other.order

    companion object {
        fun parse(messageReceiptState: String?) = MessageReceiptState.values()
            .firstOrNull { it.value == messageReceiptState } ?: NOT_READ
    }

    override fun toString(): String = value
}
