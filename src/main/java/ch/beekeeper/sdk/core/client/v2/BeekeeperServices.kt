/*
 * Adapts Retrofit's asynchronous callback to an RxJava Single. A 2xx response is wrapped in
 * APIResponse. Other HTTP codes become a BeekeeperServiceException carrying the code and a message
 * taken from the error body. Network failures are retried on a cloned Call until the retry count
 * runs out, then fail with code 0.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

import io.reactivex.Single
import io.reactivex.SingleEmitter

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object BeekeeperServices {

    /**
     * The Call is enqueued on subscription; a Retrofit Call can only be enqueued once, so the
     * Single should be subscribed once.
     */
    fun <T> enqueue(call: Call<T>, retries: Int = 0): Single<APIResponse<T>> =
        Single.create { emitter ->
            enqueueCall(call, emitter, retries)
        }

    private fun <T> enqueueCall(call: Call<T>, emitter: SingleEmitter<APIResponse<T>>, retries: Int) {
        call.enqueue(object : Callback<T> {

            override fun onResponse(call: Call<T>, response: Response<T>) {
                try {
                    // When the subscriber has already disposed, the result is dropped, but the
                    // finally block still closes the body.
                    if (!emitter.isDisposed) {
                        if (response.isSuccessful) {
                            emitter.onSuccess(APIResponse(response))
                        } else {
                            val errorMessage = extractErrorMessage(response)
                            emitter.onError(BeekeeperServiceException(response.code(), errorMessage))
                        }
                    }
                } finally {
                    // This also runs if emitting throws. The check matches when T is ResponseBody
                    // or the body is null; converted bodies need no closing here.
                    val body = response.body()
                    if (body is ResponseBody?) {
                        // a raw body has to be closed explicitly
                        body?.close()
                    }
                }
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                if (!emitter.isDisposed) {
                    if (retries > 0) {
                        logInfo("API request failed: ${throwable.localizedMessage}, on ${call.request().method()} ${call.request().url()}, will retry")
                        // A Call cannot be enqueued twice, so each retry uses a clone. With
                        // retries = 2, up to three attempts are made.
                        enqueueCall(call.clone(), emitter, retries - 1)
                    } else {
                        // This constructor sets code to 0, so isHttpError is false for network
                        // failures.
                        emitter.onError(BeekeeperServiceException("${throwable.localizedMessage}, on ${call.request().method()} ${call.request().url()}", throwable))
                    }
                }
            }
        })
    }

    internal fun extractErrorMessage(response: Response<*>): String? {
        return try {
            // The error body is read once and parsed as JSON. For {"detail":"x"} the result is
            // "x", because "error" is absent. Non-JSON bodies fall back to the HTTP reason phrase.
            val jsonObject = JSONObject(response.errorBody()!!.string())
            jsonObject.optString(FIELD_ERROR_MESSAGE_1).takeUnlessEmpty()
                ?: jsonObject.optString(FIELD_ERROR_MESSAGE_2).takeUnlessEmpty()
                ?: response.message().takeUnlessEmpty()
        } catch (e: JSONException) {
            response.message().takeUnlessEmpty()
        }
    }

    private const val FIELD_ERROR_MESSAGE_1 = "error"

    private const val FIELD_ERROR_MESSAGE_2 = "detail"
}
