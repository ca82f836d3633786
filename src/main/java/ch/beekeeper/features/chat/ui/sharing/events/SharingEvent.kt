/*
 * Events the sharing view model emits to its activity: open a chat by id, or start chat creation.
 */
package ch.beekeeper.features.chat.ui.sharing.events

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

internal open class SharingEvent : BaseActivityEvent() {
    data class OpenChat(val chatId: ChatId) : SharingEvent()
    object OpenChatCreation : SharingEvent()
}
