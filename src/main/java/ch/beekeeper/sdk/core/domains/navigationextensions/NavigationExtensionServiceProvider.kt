/*
 * Provides the extension list request as an RxJava Single. The APIManager, the client and the
 * service interface class go to BaseServiceProvider, whose service and call members build and run
 * the request.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * Dagger keeps a single instance of this provider per CoreScope component.
 */
@CoreScope
class NavigationExtensionServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<NavigationExtensionService>(
    apiManager,
    client,
    NavigationExtensionService::class.java
) {

    fun fetchNavigationExtensions(): Single<List<NavigationExtensionRealmModel>> =
        call(service.getNavigationExtensions())

}
