/*
 * Holds the message info screen's state as one partial per field. It has no derived properties, so
 * the fragment reads each partial's data directly.
 */
package ch.beekeeper.features.chat.ui.messageinfo.viewstate

internal data class MessageInfoViewState(
    val message: PartialMessageInfoViewState.Message,
    val readMessageReceipts: PartialMessageInfoViewState.ReadMessageReceipts,
    val unreadMessageReceipts: PartialMessageInfoViewState.UnreadMessageReceipts,
    val loading: PartialMessageInfoViewState.Loading,
    val illustration: PartialMessageInfoViewState.Illustration,
    val hideEmptyTab: PartialMessageInfoViewState.HideEmptyTab,
)
