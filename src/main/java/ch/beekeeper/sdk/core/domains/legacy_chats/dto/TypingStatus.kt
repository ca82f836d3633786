/*
 * Typing states with the wire strings used in typing notifications.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dto

enum class TypingStatus(status: String) {
    IDLE(status = "idle"),
    TYPING(status = "typing"),
    VOICE_RECORDING(status = "voice_recording");

    val status: String

    init {
        this.status = status
    }

    companion object {
        /**
         * A null or unknown string, such as "paused", parses to IDLE.
         */
        fun parse(type: String?): TypingStatus {
            return values().firstOrNull { status -> status.status == type } ?: IDLE
        }
    }
}
