/*
 * Presents the first row of a Realm result set as one item and tells this object's own listeners
 * whenever the results change. Listener registration is posted to the looper thread, and item is
 * null once the results become invalid.
 */
package ch.beekeeper.sdk.core.data

import android.os.Handler

import ch.beekeeper.sdk.core.utils.extensions.cancelAllTransactions

import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

@Deprecated(message = "Use MVI pattern instead")
class RealmResultsSingleItemData<T : RealmObject>(
    private val query: RealmResults<T>
) : SingleItemData<T>() {

    constructor(query: RealmQuery<T>) : this(query.findAllAsync())

    private val listener = RealmChangeListener<RealmResults<T>> {
        notifyChangeListeners()
    }

    init {
        Handler().post {
            if (query.isValid && query.isManaged) {
                query.realm?.cancelAllTransactions()
                query.addChangeListener(listener)
            }
        }
    }

    override val item: T?
        get() = query.takeIf { it.isValid }?.firstOrNull()

    /**
     * Stays false until an asynchronous query from the secondary constructor has finished.
     */
    override val isLoaded: Boolean
        get() = query.isLoaded
}
