/*
 * Internal Retrofit contract that POSTs to token/check and parses the token status.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.TokenStatus
import retrofit2.Call
import retrofit2.http.POST

internal interface TokenService {

    @POST("token/check")
    fun getTokenStatus(): Call<TokenStatus>
}
