package ch.beekeeper.sdk.core.database.transactions

import io.realm.Realm
import io.realm.Realm.Transaction

/**
 * [Transaction] implementation that clears the entire Realm.
 */
class ClearRealmTransaction : Transaction {

    override fun execute(realm: Realm) {
        // Removes every object of every model class in this Realm, so all cached data is gone
        // after this runs.
        realm.deleteAll()
    }

}
