/*
 * Holds a conversation's archived flag, optional mute-until time and read flag.
 */
package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

data class ConversationState(
    val archived: Boolean,
    val mutedUntil: Date?,
    val read: Boolean
)
