/*
 * Retrofit contract that registers a device by PUTting its description and ignores the response
 * body.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.Device
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

interface PushNotificationService {

    @PUT("devices")
    fun register(@Body device: Device): Call<Unit>
}
