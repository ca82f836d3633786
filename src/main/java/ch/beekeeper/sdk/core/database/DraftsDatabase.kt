/*
 * Stores text drafts in Realm, each keyed by its type followed by its id. Reads use one Realm
 * instance that lives as long as this object. Writes are returned as Completable transactions that
 * run on separate instances through RealmTransactionHandler. Saving an empty message deletes the
 * stored draft. destroy closes the held instance.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable

import io.reactivex.Completable

import javax.inject.Inject

@Suppress("DEPRECATION")
@Deprecated("This kind of logic should live in a repository and/or DAO, and be specific to a product domain")
class DraftsDatabase @Inject constructor(
    realmFactory: RealmFactory,
    private val realmTransactionHandler: RealmTransactionHandler
) : Destroyable {

    /**
     * Created eagerly, so construction fails whenever createInstance throws, for example
     * RealmUnavailableException when no encryption key exists.
     */
    private val realm = realmFactory.createInstance()

    /**
     * A missing draft reads as an empty string, matching setDraft's delete-on-empty rule.
     */
    fun getDraft(type: String, id: Int): String = getDraftObject(type, id)?.message.orEmpty()

    fun setDraft(type: String, id: Int, message: String): Completable = when {
        message.isEmpty() -> realmTransactionHandler.commit(
            DeleteIfExistsTransaction(DraftRealmModel::class.java, "key", buildKey(type, id))
        )
        else -> realmTransactionHandler.commit(
            CreateOrUpdateTransaction(DraftRealmModel().apply {
                key = buildKey(type, id)
                this.message = message
            })
        )
    }

    private fun getDraftObject(type: String, id: Int): DraftRealmModel? = realm
        .where(DraftRealmModel::class.java)
        .equalTo("key", buildKey(type, id))
        .findFirst()

    /**
     * For example, type "chat" with id 5 gives key "chat5".
     */
    private fun buildKey(type: String, id: Int) = type + id

    override fun destroy() {
        realm.close()
    }
}
