/*
 * Swaps a stored token for a new one. It puts the old token from the JSON bundle into the
 * credentials so the migration request uses it, then fetches a fresh TokenBundle. It saves that
 * bundle to the account of the current domain and then emits it.
 */
package ch.beekeeper.sdk.ui.authentication

import android.content.Context

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.BeekeeperServices
import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle

import io.reactivex.Single

object TokenMigrationHelper {

    fun requestNewToken(
        context: Context,
        tokenJson: String,
        client: BeekeeperClient,
        credentials: BeekeeperCredentials,
    ): Single<TokenBundle> {
        val tokenBundle = TokenBundle.fromJSON(tokenJson)
        // These assignments happen when the method is called, before the Single is subscribed, and
        // they stay in place even if the request fails.
        credentials.https = tokenBundle.https
        credentials.token = tokenBundle.token
        return BeekeeperServices.enqueue(client.loginMigration.getNewTokenBundle())
            .doOnSuccess {
                // The account is updated before the bundle is emitted, so subscribers see a stored
                // account.
                AccountManagerHelper.updateAccount(
                    context,
                    credentials.domainName,
                    it.body as TokenBundle
                )
            }
            .map { it.body }
    }
}
