/*
 * Retrofit contract that POSTs to login with no arguments and parses a token bundle.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle
import retrofit2.Call
import retrofit2.http.POST

interface LoginMigrationService {

    @POST("login")
    fun getNewTokenBundle(): Call<TokenBundle>
}
