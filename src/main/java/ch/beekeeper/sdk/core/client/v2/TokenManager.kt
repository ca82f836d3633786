package ch.beekeeper.sdk.core.client.v2

import io.reactivex.Single

/**
 * Used by APIManager after a 401 to decide whether the user must re-authenticate.
 */
interface TokenManager {

    /**
     * Checks whether the current token is invalid.
     */
    fun isInvalid(): Single<Boolean>
}
