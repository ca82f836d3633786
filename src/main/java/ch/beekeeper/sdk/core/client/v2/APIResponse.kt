package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.utils.extensions.getBodyOrThrow

import retrofit2.Response

/**
 * Wraps a successful HTTP call result from the API.
 */
data class APIResponse<T>(private val response: Response<T>) {

    /**
     * Returns the HTTP response body.
     */
    val body: T
        get() = response.getBodyOrThrow()

    /**
     * Returns the value of the HTTP response header of the given [headerName], or `null` if no such header exists.
     */
    fun getHeader(headerName: String): String? = response.headers()[headerName]
}
