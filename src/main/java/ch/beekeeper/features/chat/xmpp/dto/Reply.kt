/*
 * Points at a message by its stanza id and sender's JID.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class Reply(val stanzaId: String, val sender: JID)
