package ch.beekeeper.sdk.core.database.transactions

import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.database.model.Updatable
import io.realm.Realm
import io.realm.Realm.Transaction
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * [Transaction] implementation that replaces objects that satisfy certain condition in the local storage with [objects].
 *
 * This method is useful if [objects] contain an exhaustive list of certain type of objects (such as a list of chats, where there is a "isMember" flag) that aren't necessarily paginated.
 * For example: if [objects] is a list of chats where the current user is a member:
 * ```
 * objects = chats
 * oldObjectsQuery = { it.where(RealmChat::class.java).equalTo("isMember", true) }
 * ```
 *
 * Sometimes we may want to limit the scope of deletion (such as `update if exists in US and delete if doesn't exist in US`) to a particular set of a query like "exists `cacheTimestamp`":
 * ```
 * ReplaceTransaction(
 *     objects = chats,
 *     oldObjectsQuery = { it.where(RealmChat::class.java).equalTo("isMember", true) },
 *     oldObjectsFilter = { it.isLocal } // or an any other flag you need
 * )
 * ```
 */
class ReplaceTransaction<T>(
    private val objects: Collection<T>,
    private val oldObjectsQuery: (Realm) -> RealmQuery<T>,
    private val oldObjectsFilter: ((T) -> Boolean)? = null
) : Transaction where T : RealmObject, T : Updatable {

    /**
     * Lets callers pass a List without naming the optional filter.
     */
    constructor(objects: List<T>, oldObjectsQuery: (Realm) -> RealmQuery<T>) : this(objects as Collection<T>, oldObjectsQuery, null)

    override fun execute(realm: Realm) {
        // The returned timestamp marks every object written in this run, which is how the stale
        // query below tells them apart.
        val startTimestamp = RealmUtils.updateTimestamps(objects)
        RealmUtils.transform(objects)
        realm.copyToRealmOrUpdate(objects)

        // Rows matching the query but not stamped in this run are the ones absent from objects, so
        // they are treated as stale.
        val results = oldObjectsQuery(realm)
            .notEqualTo("cacheTimestamp", startTimestamp)
            .findAll()

        if (oldObjectsFilter != null) {
            // With a filter, only stale rows it accepts are deleted; the rest stay even though
            // they are not in objects.
            results.filter { oldObjectsFilter.invoke(it) }.forEach { it.deleteFromRealm() }
        } else {
            results.deleteAllFromRealm()
        }
    }

}
