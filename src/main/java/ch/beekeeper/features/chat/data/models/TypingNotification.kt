package ch.beekeeper.features.chat.data.models

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The typing state of a user in a chat, as the screens show it.
 */
data class TypingNotification(
    val state: State,
    val userId: String?
) {

    enum class State {
        COMPOSING, PAUSED
    }

    companion object {
        /**
         * PAUSED is sent when the text has not changed for this long.
         */
        val PAUSED_TIMEOUT: Duration = 5.seconds

        /**
         * COMPOSING is sent again after this long, before the other side's TTL drops it.
         */
        val RESEND_COMPOSING_TIMEOUT: Duration = 15.seconds
    }
}
