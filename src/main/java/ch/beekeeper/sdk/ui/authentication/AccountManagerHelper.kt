/*
 * Stores sign-in credentials in the Android account manager under an account named after the
 * tenant's domain. That account's user data under KEY_TOKEN_BUNDLE holds a TokenBundle as JSON.
 * fetchAuthToken reads this data; when it is missing or not valid, it asks the account manager to
 * run the login with the activity and then reads the data of the account the login reports. The
 * companion writes bundles with updateAccount or from live credentials, and loadCredentials copies
 * a stored bundle back into a credentials object, so the two mappings between credentials and
 * bundle must match.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Context
import android.os.Bundle
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Single
import javax.inject.Inject

/**
 * Keeps the signed-in tenant as an account of the app's account type; the account's user data
 * holds the JSON of its [TokenBundle]. Fetching a token without a stored one opens the login
 * screen through the system account manager.
 */
class AccountManagerHelper(private val activity: Activity) {

    @Inject
    lateinit var client: BeekeeperClient

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var config: BeekeeperConfig

    @Inject
    lateinit var appPreferences: AppPreferences

    init {
        activity.provideUIComponent().inject(this)
    }

    /**
     * Emits the stored credentials of the account, or those of the login that the login screen
     * completes; errors with [AuthenticationCanceledException] when the user leaves it.
     */
    internal fun fetchAuthToken(loginUrl: String?): Single<AccountCredentialsDTO> = Single.create { emitter ->
        val accountManager = AccountManager.get(activity)
        val accountType = BeekeeperAuthentication.getAccountType(activity)
        // Only the first account of the type is considered.
        val account = accountManager.getAccountsByType(accountType).firstOrNull()

        val stored = account?.let { readCredentials(accountManager, it) }
        // A valid stored bundle is returned without any login screen.
        if (stored != null && stored.isValid()) {
            emitter.onSuccess(stored)
            return@create
        }

        val options = Bundle().apply {
            // The login URL is passed to the login screen only when given; otherwise the options
            // bundle is empty.
            loginUrl?.let { putString(AuthenticatorActivity.EXTRA_URL, it) }
        }
        val callback = AccountManagerCallback<Bundle> { future ->
            try {
                // The login reports the account it signed into; when it does not, the account that
                // already existed is read.
                val accountName = future.result.getString(AccountManager.KEY_ACCOUNT_NAME) ?: account?.name
                val result = accountName?.let { readCredentials(accountManager, Account(it, accountType)) }
                if (result != null) {
                    emitter.onSuccess(result)
                } else {
                    // A login that ends without readable credentials for the account is treated
                    // like cancelling.
                    emitter.tryOnError(AuthenticationCanceledException())
                }
            } catch (e: OperationCanceledException) {
                // getResult throws this when the user backs out of the login. tryOnError drops the
                // error instead of reporting it when the subscriber is already gone.
                emitter.tryOnError(AuthenticationCanceledException())
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }

        if (account != null) {
            // An account without a valid bundle asks its authenticator for a token, while no
            // account at all starts adding one. Passing the activity lets the account manager open
            // the login screen itself, and the null handler runs the callback on the main thread.
            accountManager.getAuthToken(account, accountType, options, activity, callback, null)
        } else {
            accountManager.addAccount(accountType, accountType, null, options, activity, callback, null)
        }
    }

    companion object {

        private const val KEY_TOKEN_BUNDLE = "ch.beekeeper.sdk.ui.authentication.AccountManagerHelper.tokenBundle"

        private fun readTokenBundle(accountManager: AccountManager, account: Account): TokenBundle? {
            val json = accountManager.getUserData(account, KEY_TOKEN_BUNDLE) ?: return null
            return try {
                // Unreadable JSON counts as no bundle, which sends fetchAuthToken to the login
                // again.
                TokenBundle.fromJSON(json)
            } catch (e: Exception) {
                null
            }
        }

        private fun readCredentials(accountManager: AccountManager, account: Account): AccountCredentialsDTO? =
            readTokenBundle(accountManager, account)?.let { AccountCredentialsDTO(account.name, it) }

        fun updateAccount(context: Context, domainName: String, tokenBundle: TokenBundle) {
            val accountType = BeekeeperAuthentication.getAccountType(context)
            // The account name is the domain, and readCredentials later hands it back as the
            // domain name.
            AccountManager.get(context).setUserData(Account(domainName, accountType), KEY_TOKEN_BUNDLE, TokenBundle.toJSON(tokenBundle))
        }

        fun updateAccountTokenBundle(context: Context, credentials: BeekeeperCredentials) {
            updateAccount(
                context,
                credentials.domainName,
                TokenBundle(
                    token = credentials.token,
                    https = credentials.https,
                    publicId = credentials.tokenPublicId,
                    pinCodeHash = credentials.pinCodeHash,
                    pinCodeHashSalt = credentials.pinCodeHashSalt,
                    pinCodeInvalidTries = credentials.pinCodeInvalidTries
                )
            )
        }

        fun removeAccount(accountManager: AccountManager, account: Account) {
            accountManager.removeAccountExplicitly(account)
        }

        /**
         * Copies the stored account's token into [credentials]; false when no valid account is
         * stored.
         */
        fun loadCredentials(context: Context, credentials: BeekeeperCredentials): Boolean {
            val accountManager = AccountManager.get(context)
            val accountType = BeekeeperAuthentication.getAccountType(context)
            // Takes the first account whose bundle can be read and checks only that one, so an
            // invalid first bundle makes this return false even when a later account would pass.
            val stored = accountManager.getAccountsByType(accountType)
                .firstNotNullOfOrNull { readCredentials(accountManager, it) }
                ?.takeIf { it.isValid() }
                ?: return false

            with(credentials) {
                https = stored.tokenBundle.https
                domainName = stored.domainName
                token = stored.tokenBundle.token
                tokenPublicId = stored.tokenBundle.publicId
                pinCodeHash = stored.tokenBundle.pinCodeHash
                pinCodeHashSalt = stored.tokenBundle.pinCodeHashSalt
                pinCodeInvalidTries = stored.tokenBundle.pinCodeInvalidTries
            }
            return true
        }
    }
}
