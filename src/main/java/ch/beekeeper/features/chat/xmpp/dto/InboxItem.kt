/*
 * Represents an inbox entry that wraps a message, with an unread count, an optional mute time and
 * an optional unread marker.
 */
package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

data class InboxItem(
    val unreadMessageCount: Int = 0,
    val message: Message,
    val mutedUntil: Date? = null,
    val unreadMarker: UnreadMarker? = null
) {
    /**
     * Not stored separately; it always reads the wrapped message's creation time.
     */
    val updated: Date
        get() = message.created
}
