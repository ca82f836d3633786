/*
 * Wraps a single unread count, held as a Long value.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class RedDot(val unreadCount: Long)
