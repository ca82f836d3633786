/*
 * Reads navigation extensions from the DAO, either once or as a stream, and refreshes them from
 * the server. A refresh takes the fetched list, numbers it, and replaces the stored list through
 * the DAO.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class NavigationExtensionRepository @Inject constructor(
    private val navigationExtensionDAO: NavigationExtensionDAO,
    private val navigationExtensionService: NavigationExtensionServiceProvider
) {

    fun getNavigationExtensions(): Single<List<NavigationExtensionRealmModel>> =
        navigationExtensionDAO.getNavigationExtensions()

    fun getObservableNavigationExtensions(): Observable<List<NavigationExtensionRealmModel>> =
        navigationExtensionDAO.getObservableNavigationExtensions()

    fun fetchNavigationExtensions(): Completable =
        navigationExtensionService.fetchNavigationExtensions()
            .flatMapCompletable { navigationExtensions ->
                navigationExtensions.forEachIndexed { index, navigationExtension ->
                    navigationExtension.localPosition = index
                }
                navigationExtensionDAO.replaceNavigationExtensions(navigationExtensions)
            }

    fun shouldUpdateNavigationExtensions(): Single<Boolean> =
        navigationExtensionDAO.shouldUpdateNavigationExtensions()

}
