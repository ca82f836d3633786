/*
 * Retrofit contract that fetches the client configuration as a single model.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import retrofit2.Call
import retrofit2.http.GET

interface ConfigService {
    @GET("config/client")
    fun getClientConfig(): Call<ClientConfigRealmModel>
}
