/*
 * Function object that forwards each Realm OrderedCollectionChangeSet it receives to the adapter's
 * onDataChanged.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import io.realm.OrderedCollectionChangeSet

private class MessagesAdapterDataChangedFunction(
    private val adapter: MessagesAdapter
) : (OrderedCollectionChangeSet) -> Unit {

    override fun invoke(changeSet: OrderedCollectionChangeSet) = adapter.onDataChanged(changeSet)
}
