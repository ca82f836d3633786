/*
 * Supplies deprecated controllers with injected API, Realm, client and connectivity dependencies,
 * plus helpers that decide when cached list or single-item data needs a refresh and that run its
 * updaters. Injection happens in the base init block, so the lateinit fields are set before
 * subclass initializers run. A persisted Realm and a temporary Realm are opened lazily on first
 * access and closed by destroy. The shouldUpdate checks wait for the data to load, then require
 * connectivity and outdated or missing content before answering true.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.APIResponse
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.isOutdated
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import javax.inject.Inject
import kotlin.time.Duration
import retrofit2.Call

/**
 * The deprecated base class of any controller in this module.
 *
 * Use this class as a base for constructing your own controller classes.
 */
@Deprecated("Use MVI pattern instead and create a Repository / DAO for your domain")
abstract class BaseController(protected val context: Context) : Destroyable {

    init {
        context.provideUIComponent().inject(this)
    }

    @Inject
    lateinit var apiManager: APIManager

    @Inject
    lateinit var realmFactory: RealmFactory

    @Inject
    lateinit var realmTransactionHandler: RealmTransactionHandler

    @Inject
    lateinit var client: BeekeeperClient

    @Inject
    lateinit var connectivityService: ConnectivityService

    private var persistedRealmField: Realm? = null
    /**
     * Created on first read and reused until destroy clears the field. After that, the next read
     * opens a fresh instance.
     */
    protected val persistedRealm: Realm
        get() {
            if (persistedRealmField == null)
                persistedRealmField = realmFactory.createInstance()
            return persistedRealmField!!
        }

    private var temporaryRealmField: Realm? = null
    protected val temporaryRealm: Realm
        get() {
            if (temporaryRealmField == null)
                temporaryRealmField = realmFactory.createInstance(RealmType.TEMPORARY)
            return temporaryRealmField!!
        }

    /**
     * Closing and then nulling each field makes a later access reopen a Realm instead of returning
     * a closed one.
     */
    override fun destroy() {
        persistedRealmField?.close()
        persistedRealmField = null
        temporaryRealmField?.close()
        temporaryRealmField = null
    }

    /**
     * The update check for [SingleItemData].
     * The decision to update the data depends on whether the wrapped item is an outdated [Updatable], on the
     * optional predicate and on the connectivity in general.
     *
     * @return true if update is allowed and is needed.
     */
    fun <T> shouldUpdate(
        data: SingleItemData<T>,
        maxAge: Duration? = null,
        predicate: (T.() -> Boolean)? = null
    ): Single<Boolean> {
        // With no updater nothing could be fetched, so the answer is false without waiting for
        // loading.
        return if (data.updater == null) {
            Single.just(false)
        } else if (!data.isLoaded) {
            // Evaluates on the first change notification that finds the data loaded. If the data
            // never loads, this Single never emits.
            Single.create { emitter ->
                var listener: ((OrderedCollectionChangeSet?) -> Unit)? = null
                // The listener is held in a var so the lambda can remove itself once it has fired
                // for a loaded state.
                listener = data.addChangeListener {
                    if (data.isLoaded) {
                        data.removeChangeListener(listener!!)
                        emitter.onSuccess(shouldUpdateLoaded(data, maxAge, predicate))
                    }
                }
            }
        } else {
            Single.just(shouldUpdateLoaded(data, maxAge, predicate))
        }
    }

    private fun <T> shouldUpdateLoaded(
        data: SingleItemData<T>,
        maxAge: Duration?,
        predicate: (T.() -> Boolean)?
    ): Boolean {
        if (!connectivityService.isConnected) {
            return false
        }

        // A missing item forces an update. A present item that is not Updatable counts as
        // outdated; otherwise isOutdated decides using maxAge. A predicate returning true also
        // forces an update. Example: a fresh Updatable item with no predicate gives false ||
        // false, so no update.
        return data.item?.let {
            val isOutdated =
                (data.item as? Updatable)?.isOutdated(maxAge) ?: true
            val meetsCriteria = predicate?.let { it(data.item!!) } ?: false

            isOutdated || meetsCriteria
        } ?: true
    }

    /**
     * The update check for [ListData].
     * The decision to update the data depends on whether the wrapped [Updatable] items are outdated and on the
     * connectivity in general.
     *
     * @return true if update is allowed and is needed.
     */
    fun <T> shouldUpdate(data: ListData<T>): Single<Boolean> {
        return if (data.initialUpdater == null) {
            Single.just(false)
        } else if (!data.isLoaded) {
            Single.create { emitter ->
                var listener: ((OrderedCollectionChangeSet?) -> Unit)? = null
                listener = data.addChangeListener {
                    if (data.isLoaded) {
                        data.removeChangeListener(listener!!)
                        emitter.onSuccess(shouldUpdateLoaded(data))
                    }
                }
            }
        } else {
            Single.just(shouldUpdateLoaded(data))
        }
    }

    /**
     * Offline returns false, and an empty list asks for an update. Otherwise only the Updatable
     * items are checked together with isOutdated.
     */
    internal fun <T> shouldUpdateLoaded(data: ListData<T>): Boolean {
        if (!connectivityService.isConnected) {
            return false
        }
        return if (data.isEmpty) {
            true
        } else {
            data.filterIsInstance<Updatable>().isOutdated()
        }
    }

    /**
     * Runs the initial updater. When none is set, it returns a result reporting neither a next nor
     * a previous page.
     */
    fun <T> update(data: ListData<T>): Single<ProcessedResult> {
        return data.initialUpdater?.invoke()
            ?: Single.just(ProcessedResult(hasNext = false, hasPrev = false))
    }

    /**
     * Without a next updater, the result only reports hasNext as false, and the other
     * ProcessedResult fields keep their defaults.
     */
    fun <T> fetchNext(data: ListData<T>): Single<ProcessedResult> {
        return data.nextUpdater?.invoke()
            ?: Single.just(ProcessedResult(hasNext = false))
    }

    fun <T> fetchPrev(data: ListData<T>): Single<ProcessedResult> {
        return data.prevUpdater?.invoke()
            ?: Single.just(ProcessedResult(hasPrev = false))
    }

    fun <T> update(data: SingleItemData<T>): Completable {
        // Unlike the list variant, a missing updater throws NotImplementedError at call time
        // instead of returning a finished result.
        return data.updater?.invoke() ?: throw NotImplementedError("This data object does not implement an updater")
    }

    @Deprecated("Use a ServiceProvider class instead")
    protected fun <T> call(
        call: Call<T>,
        retries: Int = 0,
        handleAuthErrors: Boolean = true
    ): Single<T> = apiManager.call(call, retries, handleAuthErrors)

    @Deprecated("Use a ServiceProvider class instead")
    protected fun <T> callWithResponse(
        call: Call<T>,
        retries: Int = 0,
        handleAuthErrors: Boolean = true
    ): Single<APIResponse<T>> = apiManager.callWithResponse(call, retries, handleAuthErrors)

    /**
     * Chains the API call and its response handling into one Completable for RepositoryUtil. The
     * adapters skip null states: a null current state yields a null new state, and setting a null
     * state completes without calling setState.
     */
    protected fun <T, U> changeStateImmediatelyOrRevert(
        apiCall: Call<T>,
        handleResponse: (T) -> Completable,
        getNewState: (currentState: U) -> U,
        getOldState: () -> U?,
        setState: (state: U) -> Completable
    ): Completable = RepositoryUtil.changeStateImmediatelyOrRevert<U>(
        call(apiCall).flatMapCompletable(handleResponse),
        { currentState -> currentState?.let(getNewState) },
        getOldState,
        { state -> state?.let(setState) ?: Completable.complete() }
    )
}
