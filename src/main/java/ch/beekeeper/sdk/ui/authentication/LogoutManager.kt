/*
 * Signs the user out of the app. Calling logout records the logout and marks that a logout has
 * happened straight away. When the returned Completable is subscribed, it asks the server to end
 * the session if a token exists, then clears local data, the stored account and credentials, and
 * notifications. The companion builds the dialog shown when a session expires.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.ShortcutManagerCompat

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.database.RealmFileManager
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.CookieHelper
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager

import io.reactivex.Completable

import javax.inject.Inject

@Suppress("LongParameterList")
class LogoutManager @Inject constructor(
    private val context: Context,
    private val beekeeperClient: BeekeeperClient,
    private val credentials: BeekeeperCredentials,
    private val apiManager: APIManager,
    private val analytics: Analytics,
    private val userSessionAnalytics: UserSessionAnalytics,
    private val userPreferences: UserPreferences,
    private val appPreferences: AppPreferences,
    private val featureFlags: FeatureFlags,
    private val launcherNotificationBadgeManager: LauncherNotificationBadgeManager,
    private val pushNotificationPublisher: PushNotificationPublisher,
    private val appState: AppStateHelper,
    private val appLockController: AppLockController
) {

    /**
     * Tracking and the logged-out flag run on the call itself, even if the Completable is never
     * subscribed. The cleanup runs in doOnTerminate, so it happens only when the stream completes
     * or errors, not when it is disposed first.
     */
    fun logout(sessionExpired: Boolean): Completable {
        userSessionAnalytics.trackUserLoggedOut(sessionExpired)
        appPreferences.setLoggedOutBefore(true)
        return logoutFromAPI()
            .doOnTerminate {
                deleteAllUserData()
                // invalidateToken still reads credentials.domainName and credentials.token before
                // it resets them.
                invalidateToken()
                resetAppState()
            }
    }

    /**
     * With no token there is no server session to end, so this completes at once. Otherwise the
     * response is dropped and any error becomes completion, so an offline or failed logout still
     * reaches local cleanup.
     */
    private fun logoutFromAPI(): Completable {
        return if (!credentials.hasToken()) {
            Completable.complete()
        } else {
            // With handleAuthErrors = false, an auth error from this call is left for
            // onErrorComplete below instead of the manager's own auth error handling.
            apiManager.call(
                beekeeperClient.auth.logout(
                    deviceId = userPreferences.uniqueDeviceId,
                    appId = context.packageName
                ),
                handleAuthErrors = false
            )
                .ignoreElement()
                .onErrorComplete()
        }
    }

    private fun invalidateToken() {
        appLockController.reset()
        // The stored Account is keyed by domain name, so with an empty domain there is no account
        // to touch. Only the credentials and push token get reset.
        if (credentials.domainName.isNotEmpty()) {
            val accountType = BeekeeperAuthentication.getAccountType(context)
            val account = Account(credentials.domainName, accountType)
            val accountManager = AccountManager.get(context)
            // The token is invalidated while the account still exists, then the account is
            // removed.
            accountManager.invalidateAuthToken(accountType, credentials.token)
            AccountManagerHelper.removeAccount(accountManager, account)
        }
        // Reset comes after the account steps because they read the credentials. appState is told
        // only once the credentials are empty.
        credentials.reset()
        appState.onCredentialsUpdated()
        PushNotificationService.invalidateToken()
    }

    private fun deleteAllUserData() {
        userPreferences.clearData()
        featureFlags.clearCachedFlags()
        analytics.reset()
        // Passing null clears the config held by the app state.
        appState.onConfigUpdated(null)
        CookieHelper.clearCookies()
        RealmFileManager(context).discardRealmFiles()
    }

    private fun resetAppState() {
        pushNotificationPublisher.cancelAll()
        // Zero clears the count on the launcher icon.
        launcherNotificationBadgeManager.updateBadge(0)
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }

    companion object {
        /**
         * Returns the builder, so the caller must create and show the dialog. It cannot be
         * cancelled, so the OK button, which resets the activity stack, is the only way out.
         */
        fun getSessionExpiredDialog(activity: Activity) =
            AlertDialog.Builder(activity)
                .setMessage(R.string.error_session_expired)
                .setPositiveButton(R.string.btn_ok) { _, _ ->
                    ActivityStackUtil.resetActivityStack(activity)
                }
                .setCancelable(false)
    }
}
