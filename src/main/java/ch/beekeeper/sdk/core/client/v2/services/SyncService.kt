/*
 * Retrofit contract for the sync endpoint, passing the after string as a query parameter and
 * parsing one sync model.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SyncService {
    @GET("sync")
    fun getSync(@Query(QUERY_ARG_AFTER) after: String): Call<SyncRealmModel>

    companion object {
        private const val QUERY_ARG_AFTER = "after"
    }
}
