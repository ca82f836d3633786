/*
 * Activity events raised from chat details; objects are used for cases without data and classes
 * for those carrying a description or user IDs.
 */
package ch.beekeeper.features.chat.ui.chatdetails.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class ChatDetailsEvent : BaseActivityEvent() {
    object CloseChatDetailsAndChat : ChatDetailsEvent()
    class OpenDescriptionEditor(val description: String) : ChatDetailsEvent()
    class OpenNewMemberSelector(val disabledUserIds: List<String>) : ChatDetailsEvent()
    object OpenAvatarFilePicker : ChatDetailsEvent()
}
