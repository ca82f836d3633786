/*
 * Activity events for chat creation: resetting or restoring the search field, and opening group
 * chat creation.
 */
package ch.beekeeper.features.chat.ui.creation.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class ChatCreationEvent : BaseActivityEvent() {

    object ResetSearch : ChatCreationEvent()

    data class SetSearchQuery(val query: String) : ChatCreationEvent()

    object OpenGroupChatCreation : ChatCreationEvent()

}
