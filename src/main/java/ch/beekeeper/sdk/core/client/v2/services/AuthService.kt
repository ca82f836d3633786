/*
 * Retrofit contract for logout, which sends the device and app identifiers as query parameters and
 * ignores the response body.
 */
package ch.beekeeper.sdk.core.client.v2.services

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {
    @POST("logout")
    fun logout(@Query(QUERY_ARG_DEVICE_ID) deviceId: String, @Query(QUERY_ARG_APP_ID) appId: String): Call<Unit>

    companion object {
        private const val QUERY_ARG_DEVICE_ID = "deviceid"
        private const val QUERY_ARG_APP_ID = "appid"
    }
}
