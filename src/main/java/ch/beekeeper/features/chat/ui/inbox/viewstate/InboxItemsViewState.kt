/*
 * Item list with a loading flag, where selection is derived from each item's isSelected. Duplicate
 * chat ids collapse in the set.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.features.chat.ui.inbox.models.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.ChatId

data class InboxItemsViewState(
    val data: List<InboxItem>,
    val isLoading: Boolean = false
) {
    val selectedInboxItems: List<InboxItem> get() = data.filter { it.isSelected }
    val selectedChatIds: Set<ChatId> get() = selectedInboxItems.map { it.chatId }.toSet()

    val isInSelectionMode: Boolean get() = data.any { it.isSelected }
}
