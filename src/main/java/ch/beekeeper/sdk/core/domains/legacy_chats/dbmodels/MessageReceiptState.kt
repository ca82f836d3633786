/*
 * Maps receipt status strings to states, each with a numeric rank. READ ranks highest, and FAILED
 * and UNKNOWN share 0.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

enum class MessageReceiptState (val value: String, val order: Int) {

    READ("read", 6),

    PARTIALLY_READ("partially_read", 5),

    SENT("sent", 2),

    SENDING("sending", 1),

    FAILED("failed", 0),

    UNKNOWN("", 0);

    override fun toString(): String {
        return value
    }

    companion object {
        fun parse(value: String?): MessageReceiptState {
            // Null or unmatched strings fall back to UNKNOWN.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

}
