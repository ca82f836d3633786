/*
 * Defines the partial updates for the message info screen. Each one wraps its value in data, and
 * the reducer puts it into the matching state field. Read and unread receipts are separate lists,
 * one per tab.
 */
package ch.beekeeper.features.chat.ui.messageinfo.viewstate

import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig

/**
 * Each subclass updates one field of the message info screen.
 */
internal sealed class PartialMessageInfoViewState {
    data class Message(val data: MessageInfo) : PartialMessageInfoViewState()
    data class ReadMessageReceipts(val data: List<MessageReceiptItem>) : PartialMessageInfoViewState()
    data class UnreadMessageReceipts(val data: List<MessageReceiptItem>) : PartialMessageInfoViewState()
    /**
     * Also hides the empty marker while true.
     */
    data class Loading(val data: Boolean) : PartialMessageInfoViewState()
    /**
     * A null config hides the illustration.
     */
    data class Illustration(val data: IllustrationConfig?) : PartialMessageInfoViewState()
    /**
     * When true, the fragment removes any tab whose receipt list is empty.
     */
    data class HideEmptyTab(val data: Boolean) : PartialMessageInfoViewState()
}
