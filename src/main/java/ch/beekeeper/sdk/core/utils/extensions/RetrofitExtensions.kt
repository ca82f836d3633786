/*
 * Classifies Retrofit responses and unwraps successful bodies, raising BeekeeperServiceException
 * on failure.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import retrofit2.Response

fun Response<*>.isClientError() = code() in 400..499

fun <T> Response<T>.getBodyOrThrow(): T =
    if (isSuccessful) {
        body()!!
    } else {
        // Uses the error body text, falling back to the HTTP status message.
        throw BeekeeperServiceException(code(), errorBody()?.string() ?: message())
    }
