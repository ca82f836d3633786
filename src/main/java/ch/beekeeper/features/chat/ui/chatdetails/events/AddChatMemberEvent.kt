/*
 * Activity events for adding chat members; ResetSearch is a payload-free singleton case.
 */
package ch.beekeeper.features.chat.ui.chatdetails.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class AddChatMemberEvent : BaseActivityEvent() {
    object ResetSearch : AddChatMemberEvent()
}
