/*
 * Retrofit contract that fetches the status model. Retrofit turns installedFromStore into a true
 * or false query value.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface StatusService {
    @GET("status")
    fun getStatus(@Query(QUERY_INSTALLED_FROM_STORE) installedFromStore: Boolean): Call<StatusRealmModel>

    companion object {
        private const val QUERY_INSTALLED_FROM_STORE = "installed_from_store"
    }
}
