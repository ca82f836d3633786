package ch.beekeeper.features.chat.xmpp.dto

/**
 * The stanza id of the last message read in a chat; null when nothing was read.
 */
data class UnreadMarker(val id: String?)
