/*
 * Declares the Retrofit endpoints for streams: list, single fetch, label suggestions, and
 * subscribe or unsubscribe, which share one path and differ only by POST versus DELETE. Optional
 * Accept headers let callers ask for another response version, and companion constants keep path
 * placeholders and parameter names consistent.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.domains.streams.dto.Streams
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StreamService {

    @GET("streams")
    fun getAll(): Call<List<StreamRealmModel>>

    /**
     * Same URL as getAll, but by default sends the versioned Accept header and parses a Streams
     * wrapper instead of a bare list.
     */
    @GET("streams")
    fun getAllV2(@Header(HEADER_KEY_ACCEPT) acceptHeader: String = HEADER_STREAMS_ACCEPT_V2): Call<Streams>

    /**
     * Retrofit omits a null header, so the default null sends no Accept override.
     */
    @GET("streams/{$PATH_STREAM_ID}")
    fun getById(@Path(PATH_STREAM_ID) streamId: Int, @Header(HEADER_KEY_ACCEPT) acceptHeader: String? = null): Call<StreamRealmModel>

    @GET("streams/{$PATH_STREAM_ID}/labels/suggest")
    fun getLabelSuggestions(@Path(PATH_STREAM_ID) streamId: Int, @Query(QUERY_ARG_SUGGEST_QUERY) query: String): Call<List<Suggestion>>

    @POST("streams/{$PATH_STREAM_ID}/subscribe")
    fun subscribe(@Path(PATH_STREAM_ID) streamId: Int, @Header(HEADER_KEY_ACCEPT) acceptHeader: String? = null): Call<StreamRealmModel>

    @DELETE("streams/{$PATH_STREAM_ID}/subscribe")
    fun unsubscribe(@Path(PATH_STREAM_ID) streamId: Int, @Header(HEADER_KEY_ACCEPT) acceptHeader: String? = null): Call<StreamRealmModel>

    companion object {
        private const val HEADER_KEY_ACCEPT = "Accept"

        // Public, unlike the other constants, so code outside this interface can pass it as an
        // Accept value.
        const val HEADER_STREAMS_ACCEPT_V2 = "application/vnd.io.beekeeper.streams+json;version=2"

        // Used both inside the URL templates and in @Path, so renaming it changes both together.
        private const val PATH_STREAM_ID = "streamId"

        private const val QUERY_ARG_SUGGEST_QUERY = "q"
    }
}
