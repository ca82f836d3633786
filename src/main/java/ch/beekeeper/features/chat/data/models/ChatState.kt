package ch.beekeeper.features.chat.data.models

import java.util.Date

/**
 * A null mutedUntil means the chat is not muted.
 */
data class ChatState(
    val archived: Boolean,
    val mutedUntil: Date?,
    val read: Boolean
)
