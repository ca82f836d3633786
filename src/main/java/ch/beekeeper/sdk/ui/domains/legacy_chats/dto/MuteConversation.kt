/*
 * Wraps a nullable mute length, in hours, for a conversation.
 */
package ch.beekeeper.sdk.ui.domains.legacy_chats.dto

data class MuteConversation(val hours: Long?)
