/*
 * Runs Retrofit calls as RxJava Singles once the credentials hold both a token and a domain name.
 * Without them, it fails after a delay. Each call goes through BeekeeperServices.enqueue. A 401
 * error is routed to handleAuthenticationError, which asks TokenManager whether the token is
 * invalid before telling AuthenticationErrorManager. The call method only unwraps the response
 * body from callWithResponse.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.core.utils.extensions.logWarn

import io.reactivex.Single

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.Call

@CoreScope
class APIManager @Inject constructor(
    private val credentials: BeekeeperCredentials,
    private val authenticationErrorManager: AuthenticationErrorManager,
    private val tokenManager: TokenManager
) {

    /**
     * The body is read inside map, so an exception thrown while reading it becomes the error of
     * the returned Single.
     */
    fun <T> call(call: Call<T>, retries: Int = 0, handleAuthErrors: Boolean = true): Single<T> =
        callWithResponse(call, retries, handleAuthErrors).map { apiResponse -> apiResponse.body }

    fun <T> callWithResponse(call: Call<T>, retries: Int = 0, handleAuthErrors: Boolean = true): Single<APIResponse<T>> =
        if (credentials.hasToken() && credentials.hasDomainName()) {
            // Retries happen only on network failures inside enqueue; HTTP error responses are
            // never retried.
            BeekeeperServices.enqueue(call, retries = retries)
                .onErrorResumeNext { throwable ->
                    when {
                        // Only a BeekeeperServiceException with code 401 takes this path. Every
                        // other error, and a 401 when handleAuthErrors is false, is passed on
                        // unchanged.
                        handleAuthErrors && throwable is BeekeeperServiceException && throwable.isAuthenticationError -> {
                            handleAuthenticationError(call)
                        }
                        else -> Single.error<APIResponse<T>>(throwable)
                    }
                }
        } else {
            // Credentials are not ready yet: fail the call after a delay
            logWarn("Ignoring API request, token or domain name not ready")
            // Passing true as delayError makes the error itself wait 20 seconds; without it, the
            // error would reach the subscriber at once.
            Single.error<APIResponse<T>>(IllegalStateException("Cannot make API call before credentials are ready"))
                .delay(MISSING_CREDENTIALS_ERROR_DELAY, TimeUnit.SECONDS, true)
        }

    /**
     * If the token check fails, its own error propagates. A token that is still valid turns the
     * 401 into an IOException.
     */
    private fun <T> handleAuthenticationError(call: Call<T>): Single<APIResponse<T>> =
        tokenManager.isInvalid().flatMap { tokenInvalid ->
            if (tokenInvalid) {
                call.request().let {
                    authenticationErrorManager.notifyAboutAuthenticationError(it.method(), it.url().encodedPath())
                    // The subscriber gets neither a value nor an error here and must dispose the
                    // Single itself.
                    Single.never()
                }
            } else {
                Single.error(IOException("Failed to check auth token"))
            }
        }

    companion object {
        /**
         * The delay is in seconds, matching TimeUnit.SECONDS above.
         */
        private const val MISSING_CREDENTIALS_ERROR_DELAY = 20L
    }
}
