/*
 * Answers TokenManager by asking the API for the token's status. Only INVALID counts as invalid;
 * HTTP or network failures reach the caller as errors.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.client.v2.dto.TokenStatus
import ch.beekeeper.sdk.core.client.v2.services.TokenService

import io.reactivex.Single

import retrofit2.Retrofit

internal class TokenManagerImpl internal constructor(retrofit: Retrofit) : TokenManager {

    /**
     * The service proxy is built once and reused for every check.
     */
    private val tokenService = retrofit.create(TokenService::class.java)

    // Asks the API for the status of the current token
    override fun isInvalid(): Single<Boolean> =
        BeekeeperServices.enqueue(tokenService.getTokenStatus())
            .map { response -> response.body.status == TokenStatus.Status.INVALID }
}
