/*
 * Events a group chat creation screen can send: set or reset the member search, open the avatar
 * picker, and set the title.
 */
package ch.beekeeper.features.chat.ui.groupcreation.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

sealed class GroupChatCreationEvent : BaseActivityEvent() {
    data class SetSearchQuery(val query: String): GroupChatCreationEvent()
    object ResetSearch: GroupChatCreationEvent()
    object OpenAvatarFilePicker: GroupChatCreationEvent()
    class SetGroupChatTitle(val title: String): GroupChatCreationEvent()
}
