package ch.beekeeper.features.chat.ui.inbox.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

/**
 * Open rather than sealed, so other inbox events may subclass it; ShowMuteOptions is a stateless
 * singleton.
 */
internal open class InboxEvent : BaseActivityEvent() {
  object ShowMuteOptions : InboxEvent()
}
