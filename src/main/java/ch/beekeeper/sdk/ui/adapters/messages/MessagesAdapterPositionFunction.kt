/*
 * Maps a saved-message index to an adapter position through the adapter.
 */
package ch.beekeeper.sdk.ui.adapters.messages

private class MessagesAdapterPositionFunction(
    private val adapter: MessagesAdapter
) : (Int) -> Int? {

    override fun invoke(index: Int): Int? = adapter.getPositionForSavedMessageIndex(index)
}
