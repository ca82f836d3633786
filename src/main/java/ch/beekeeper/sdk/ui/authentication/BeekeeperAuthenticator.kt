/*
 * Connects the app to Android's AccountManager. Adding an account and requesting a token both
 * return a bundle whose KEY_INTENT launches AuthenticatorActivity, so AccountManager starts that
 * screen instead of receiving a result directly. The intent carries the
 * AccountAuthenticatorResponse for the activity to report back through, together with the account
 * type, token type and an optional login URL copied from options.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Account authenticator that opens [AuthenticatorActivity] for adding accounts and fetching
 * auth tokens, and returns null for most other requests.
 */
internal open class BeekeeperAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    @Throws(NetworkErrorException::class)
    override fun addAccount(response: AccountAuthenticatorResponse, accountType: String, authTokenType: String?,
                            requiredFeatures: Array<String>?, options: Bundle?): Bundle {
        val bundle = Bundle()

        // The extras are filled inside with on the new intent, which is then stored in the
        // returned bundle under KEY_INTENT.
        with(Intent(context, AuthenticatorActivity::class.java)) {
            putExtra("ACCOUNT_TYPE", accountType)
            putExtra("AUTH_TYPE", authTokenType)
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            // options may be null when adding an account, and then the URL extra is null, as it
            // also is when the key is absent.
            putExtra("ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url",
                    options?.getString("ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url"))
            bundle.putParcelable(AccountManager.KEY_INTENT, this)
        }

        return bundle
    }

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Nothing? {
        return null
    }

    override fun getAuthTokenLabel(authTokenType: String): Nothing? {
        return null
    }

    @Throws(NetworkErrorException::class)
    override fun getAuthToken(response: AccountAuthenticatorResponse, account: Account, authTokenType: String,
                              options: Bundle): Bundle {
        // A token request always goes through the activity and never returns a stored token here.
        // The account name is passed as well, so the activity knows which account is asked for.
        val bundle = Bundle()

        with(Intent(context, AuthenticatorActivity::class.java)) {
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            putExtra("ACCOUNT_TYPE", account.type)
            putExtra("AUTH_TYPE", authTokenType)
            putExtra("ACCOUNT_NAME", account.name)
            putExtra("ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url",
                    options.getString("ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url"))
            bundle.putParcelable(AccountManager.KEY_INTENT, this)
        }

        return bundle
    }

    @Throws(NetworkErrorException::class)
    override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account, options: Bundle): Nothing? {
        return null
    }

    @Throws(NetworkErrorException::class)
    override fun updateCredentials(response: AccountAuthenticatorResponse, account: Account, authTokenType: String,
                                   options: Bundle): Nothing? {
        return null
    }

    /**
     * Checks if the account supports all the specified authenticator specific features.
     */
    @Throws(NetworkErrorException::class)
    override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, features: Array<String>): Nothing? {
        return null
    }

    /**
     * Always allows the account to be removed.
     */
    override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse,
                                          account: Account): Bundle {
        val bundle = Bundle()
        // KEY_BOOLEAN_RESULT set to true lets AccountManager go ahead with the removal without
        // asking the user.
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true)
        return bundle
    }
}
