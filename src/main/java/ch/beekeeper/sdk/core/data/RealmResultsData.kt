/*
 * Exposes an asynchronous Realm query result as ListData and can optionally pass Realm change sets
 * on to its listeners.
 */
package ch.beekeeper.sdk.core.data

import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

@Deprecated("Use MVI pattern instead")
class RealmResultsData<T : RealmObject> (query: RealmQuery<T>, observeChanges: Boolean = true) : ListData<T>() {
    private val results: RealmResults<T> = query.findAllAsync()

    init {
        if (observeChanges) results.addChangeListener { _, changeSet -> notifyChangeListeners(changeSet) }
    }

    override fun get(position: Int): T = results[position]!!
    /**
     * Reports 0 until the async query has loaded and whenever the results are invalid, so
     * iteration yields nothing in those cases.
     */
    override val count: Int get() = if (results.isValid && results.isLoaded) results.size else 0
    override val isLoaded: Boolean get() = results.isLoaded
}
