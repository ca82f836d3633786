/*
 * Immutable value describing one inbox row, with flags derived from its stored fields each time
 * they are read.
 */
package ch.beekeeper.features.chat.ui.inbox.models

import android.net.Uri
import ch.beekeeper.features.chat.extensions.getUrl
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import java.util.Date

data class InboxItem(
  val chatId: ChatId,
  val userId: String?,
  val groupChatId: String?,
  val title: Localizable,
  val avatarUrl: Uri?,
  val badgeIconUrl: Uri?,
  val snippet: Localizable,
  val unreadMessageCount: Int,
  val mutedUntil: Date?,
  val updated: Date,
  val isSelected: Boolean,
  val hasError: Boolean,
  val isUserSuspended: Boolean,
  val isUserDeleted: Boolean
) {
  /**
   * Recomputed from chatId on every access rather than stored.
   */
  val chatUrl get() = chatId.getUrl()
  /**
   * Only checks that mutedUntil is set; the date is not compared with the current time.
   */
  val isMuted get() = mutedUntil != null
  val isUnread get() = unreadMessageCount > 0
  /**
   * Decided by groupChatId alone; userId is not consulted.
   */
  val isGroupChat get() = groupChatId != null
}
