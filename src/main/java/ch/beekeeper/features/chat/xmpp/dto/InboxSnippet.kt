/*
 * Four boolean options for unarchiving, timestamp, unread-count and content updates, each true by
 * default.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class InboxSnippet(
    val unarchive: Boolean = true,
    val updateTimestamp: Boolean = true,
    val incrementUnreadCount: Boolean = true,
    val updateContent: Boolean = true
)
