package ch.beekeeper.sdk.core.database.transactions

import io.realm.Realm
import io.realm.Realm.Transaction
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * [Transaction] implementation that deletes an object if it exists in the local storage.
 */
class DeleteIfExistsTransaction<T : RealmObject> : Transaction {

    /**
     * Set by exactly one constructor; the deletion is built up front so execute only has to run
     * it.
     */
    private var transaction: (Realm) -> Unit

    /**
     * Constructor that accepts a raw query, for a more flexible behaviour. It requires implementors to "findAll" rather than "findFirst", but in return allows this transaction to work with lists and different search filters (e.g. $beginsWith instead of $equalTo).
     *
     * Example:
     * ```
     * DeleteIfExistsTransaction({
     *     it.where(RealmFoo::class.java)
     *         .beginsWith("key", "foo")
     *         .endsWith("key", "baz")
     * })
     * ```
     *
     * Usages of this transaction with some predefined search filters and Java reflection-like constructor parameters are available at [ch.beekeeper.sdk.core.database.queries.Queries].
     */
    constructor(query: (Realm) -> RealmQuery<T>) {
        // Every match is deleted, and an empty result deletes nothing.
        transaction = { realm: Realm -> query(realm).findAll().deleteAllFromRealm() }
    }

    @Deprecated(message = "Use methods from a Queries object instead")
    constructor(clazz: Class<out T>, key: String, value: Int) {
        // Only the first match is deleted, even if several rows share the value; no match deletes
        // nothing.
        transaction = { realm: Realm -> realm.where(clazz).equalTo(key, value).findFirst()?.deleteFromRealm() }
    }

    @Deprecated(message = "Use methods from a Queries object instead")
    constructor(clazz: Class<out T>, key: String, value: Long) {
        transaction = { realm: Realm -> realm.where(clazz).equalTo(key, value).findFirst()?.deleteFromRealm() }
    }

    @Deprecated(message = "Use methods from a Queries object instead")
    constructor(clazz: Class<out T>, key: String, value: String) {
        transaction = { realm: Realm -> realm.where(clazz).equalTo(key, value).findFirst()?.deleteFromRealm() }
    }

    @Deprecated(message = "Use methods from a Queries object instead")
    constructor(clazz: Class<out T>, key: String, value: List<String>) {
        // Any one of the listed values matches, yet only the first such object is deleted, not all
        // of them.
        transaction = { realm: Realm -> realm.where(clazz).`in`(key, value.toTypedArray()).findFirst()?.deleteFromRealm() }
    }

    override fun execute(realm: Realm) {
        transaction(realm)
    }

}
