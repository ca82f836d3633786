/*
 * Pairs a message stanzaId with its new marked-as-read flag.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class MessageMarkAsReadUpdate(val stanzaId: String, val isMarkedAsRead: Boolean)
