/*
 * Wraps a list of typing notifications as one value.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class TypingNotifications(val notifications: List<TypingNotification>)
