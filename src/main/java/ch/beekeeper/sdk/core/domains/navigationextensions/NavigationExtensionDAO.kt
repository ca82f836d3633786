/*
 * Contract for locally stored navigation extensions: a refresh check, a full replacement, a
 * one-time read, and a stream that follows later changes.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface NavigationExtensionDAO {
    fun shouldUpdateNavigationExtensions(): Single<Boolean>
    fun replaceNavigationExtensions(navigationExtensions: List<NavigationExtensionRealmModel>): Completable
    fun getNavigationExtensions(): Single<List<NavigationExtensionRealmModel>>
    fun getObservableNavigationExtensions(): Observable<List<NavigationExtensionRealmModel>>
}
