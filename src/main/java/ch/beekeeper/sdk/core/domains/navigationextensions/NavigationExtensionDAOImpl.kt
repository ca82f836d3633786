/*
 * Realm-backed navigation extension store that delegates each operation to a BaseDAO helper. Every
 * helper gets the same query from NavigationExtensionQueries. The refresh check, replacement,
 * one-time read and live stream therefore all act on the same rows in localPosition order.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class NavigationExtensionDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler),
    NavigationExtensionDAO {

    /**
     * The rule that decides whether a refresh is due lives in BaseDAO.shouldUpdate; this method
     * only supplies the query that selects the stored extensions.
     */
    override fun shouldUpdateNavigationExtensions(): Single<Boolean> =
        shouldUpdate {
            NavigationExtensionQueries.getNavigationExtensions(it)
        }

    /**
     * ReplaceTransaction receives the new list together with the query that selects the currently
     * stored extensions.
     */
    override fun replaceNavigationExtensions(navigationExtensions: List<NavigationExtensionRealmModel>): Completable =
        commitTransaction(
            ReplaceTransaction(navigationExtensions, NavigationExtensionQueries::getNavigationExtensions)
        )

    override fun getNavigationExtensions(): Single<List<NavigationExtensionRealmModel>> =
        queryList(query = NavigationExtensionQueries::getNavigationExtensions)

    /**
     * Unlike getNavigationExtensions, this goes through the live-updating helper, so the result is
     * an Observable rather than a single read.
     */
    override fun getObservableNavigationExtensions(): Observable<List<NavigationExtensionRealmModel>> =
        queryListWithLiveUpdating(query = NavigationExtensionQueries::getNavigationExtensions)

}
