/*
 * Declares the Retrofit endpoints for prompts: a GET whose URL always asks only for active
 * prompts, and a POST that sends one prompt event.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.model.prompts.dto.PromptEvent
import ch.beekeeper.sdk.core.model.prompts.dto.PromptResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PromptService {

    @GET("prompts?active=true")
    fun getAll(): Call<PromptResponse>

    @POST("prompts/events")
    fun addPromptEvent(@Body promptEvent: PromptEvent): Call<Unit>
}
