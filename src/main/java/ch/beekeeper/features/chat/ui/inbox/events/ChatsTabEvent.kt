/*
 * Sealed event type for the chats tab, whose only case is the stateless singleton
 * DismissBulkActionToolbar.
 */
package ch.beekeeper.features.chat.ui.inbox.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

internal sealed class ChatsTabEvent : BaseActivityEvent() {
  object DismissBulkActionToolbar : ChatsTabEvent()
}
