/*
 * Declares the Retrofit GET request for the extension list, fixing the platform to android and
 * asking for expanded placeholders.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import retrofit2.Call
import retrofit2.http.GET

interface NavigationExtensionService {

    @GET("extensions?platform=android&expand_placeholders=true")
    fun getNavigationExtensions(): Call<List<NavigationExtensionRealmModel>>

}
