package ch.beekeeper.sdk.core.database.transactions

import ch.beekeeper.sdk.core.database.RealmUtils
import io.realm.Realm
import io.realm.Realm.Transaction
import io.realm.RealmObject

/**
 * [Transaction] implementation that refreshes the cache timestamps of [realmObjects], transforms them and then creates or updates them in the local storage.
 *
 * If a certain object is absent in [realmObjects] but is present in the local storage, then this transaction won't do anything to interact with that object. If you plan to delete
 * certain objects that are not included in [realmObjects], use [ReplaceTransaction] instead.
 *
 * @param realmObjects Data transfer objects (such as their API counterparts) that are to be persisted in local storage.
 */
class CreateOrUpdateTransaction<T : RealmObject>(private val realmObjects: Collection<T>) : Transaction {

    constructor(realmObject: T) : this(setOf(realmObject))

    /**
     * Timestamps and transforms are applied to the given instances before copying, so the stored
     * rows carry those values.
     */
    override fun execute(realm: Realm) {
        RealmUtils.updateTimestamps(realmObjects)
        RealmUtils.transform(realmObjects)
        // Objects with a primary key matching an existing row overwrite it; objects absent from
        // the collection are left untouched.
        realm.copyToRealmOrUpdate(realmObjects)
    }

}
