/*
 * Runs a Realm query on its own looper thread and emits the results as lists detached from Realm.
 * onSubscribe opens a Realm on that thread, starts an async query, emits the results if they are
 * already loaded, then listens for changes. onDispose removes the listener, closes the Realm and
 * quits the thread, and this also happens on that same thread.
 */
package ch.beekeeper.sdk.core.data

import android.os.HandlerThread
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

class RealmResultsObservable<T : RealmObject>(
    private val realmFactory: RealmFactory,
    private val realmType: RealmType = RealmType.DEFAULT,
    private val query: (realm: Realm) -> RealmQuery<T>
) : BaseObservable<List<T>>() {

    /**
     * Created lazily on first use. The thread is recorded in handlerThread for shutdown, started,
     * and its looper backs the scheduler.
     */
    private val scheduler: Scheduler by lazy {
        HandlerThread("RealmObserverThread-${UUIDUtils.createUUID()}").apply { handlerThread = this }.run {
            start()
            AndroidSchedulers.from(looper)
        }
    }

    private var handlerThread: HandlerThread? = null

    private var realm: Realm? = null
    private var data: RealmResults<T>? = null

    private val changeListener = OrderedRealmCollectionChangeListener<RealmResults<T>> { newData, changeSet ->
        value = getRealmDetachedListFromChangeSet(newData, changeSet)
    }

    private fun getRealmDetachedListFromChangeSet(newData: RealmResults<T>, changeSet: OrderedCollectionChangeSet): List<T> {
        // Rebuilds the whole list on the initial change set or when there is no non-empty previous
        // list; otherwise it patches a copy of the previous list.
        val list: MutableList<T> = value?.takeIf { !(changeSet.state == OrderedCollectionChangeSet.State.INITIAL || it.isEmpty()) }?.toMutableList()
            ?: return newData.detachFromRealm()

        // Deletions run from the highest index down, so earlier removals do not shift later
        // indices. For example, deleting 1 and 3 from five items removes index 3 first, then index
        // 1.
        changeSet.deletions.sortedDescending().forEach { list.removeAt(it) }
        changeSet.insertions.forEach { list.add(it, newData[it]!!.detachFromRealm()) }
        changeSet.changes.forEach {
            if (it >= list.size) {
                list.add(it, newData[it]!!.detachFromRealm())
            } else {
                list[it] = newData[it]!!.detachFromRealm()
            }
        }
        return list
    }

    override fun onSubscribe() {
        scheduler.scheduleDirect {
            realm = realmFactory.createInstance(realmType)
            data = query(realm!!).findAllAsync()
            initializeFromData()
            data!!.addChangeListener(changeListener)
        }
    }

    override fun onDispose() {
        scheduler.scheduleDirect {
            data?.removeChangeListener(changeListener)
            data = null
            realm?.close()
            realm = null
            handlerThread?.let {
                it.quit()
                it.interrupt()
            }
            handlerThread = null
        }
    }

    private fun initializeFromData() {
        value = data?.takeIf { it.isValid && it.isLoaded }?.detachFromRealm()
    }
}
