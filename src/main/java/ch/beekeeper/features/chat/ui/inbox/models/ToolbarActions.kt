/*
 * Flags for which bulk actions the toolbar offers; all default to false, so ToolbarActions()
 * enables none.
 */
package ch.beekeeper.features.chat.ui.inbox.models

data class ToolbarActions(
  val archive: Boolean = false,
  val unarchive: Boolean = false,
  val mute: Boolean = false,
  val unmute: Boolean = false,
  val markAsRead: Boolean = false,
  val markAsUnread: Boolean = false
)
