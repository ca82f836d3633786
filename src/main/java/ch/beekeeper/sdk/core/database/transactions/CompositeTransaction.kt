/*
 * Runs several transactions as one by passing each the same Realm.
 */
package ch.beekeeper.sdk.core.database.transactions

import io.realm.Realm
import io.realm.Realm.Transaction

/**
 * Composite [Transaction] implementation.
 */
class CompositeTransaction(private vararg val transactions: Transaction) : Transaction {

    override fun execute(realm: Realm) {
        // Runs in argument order, so later transactions see earlier writes; with no arguments
        // nothing happens.
        transactions.forEach {
            it.execute(realm)
        }
    }

}
