/*
 * Drives sign-in for the hosting BaseActivity. On start, an already authenticated session only
 * refreshes the client config. Otherwise the activity content is hidden and a sequence runs in
 * order: obtain credentials through AccountManagerHelper, load the client config, register push,
 * restart the activity. The authenticationSequenceInProgress flag is shared by start, the sequence
 * callbacks, the error dialog and restartAuthenticationSequenceIfNeeded, and it keeps a second
 * sequence from starting while one runs. Subscriptions and the ConfigController are owned by one
 * Destroyer, so destroy disposes all of them together.
 */
package ch.beekeeper.sdk.ui.authentication

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class AuthenticationManager(private val activity: BaseActivity) : Restartable, Destroyable {

    @Inject
    lateinit var client: BeekeeperClient

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var appState: AppStateHelper

    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * IDP login url.
     * */
    var loginUrl: String? = null

    /**
    * Whether an authentication sequence is currently running.
    *
    * If authentication has been canceled, the app is closed and this property
    * stays true until a new authentication sequence is requested explicitly
    * through [restartAuthenticationSequenceIfNeeded]. */
    private var authenticationSequenceInProgress = false

    /**
     * Owns every subscription made here plus the ConfigController, so one destroy call releases
     * them all.
     */
    private val destroyer = Destroyer()
    private val restarter = Restarter()

    private val context: Context
        get() = activity

    /**
     * Lazy, so the controller is built only on first use, after init has injected the fields.
     */
    private val configController: ConfigController by lazy {
        destroyer.own(ConfigController(context))
    }

    /**
     * Fetched once and kept; user and isAuthenticated read whatever item it holds at the time they
     * are asked.
     */
    private val config: SingleItemData<ClientConfigRealmModel> by lazy {
        configController.getClientConfig()
    }

    init {
        context.provideUIComponent().inject(this)
    }

    val user: UserRealmModel?
        get() = config.item?.user

    /**
     * All three credential values and a user in the config are required, e.g. a stored token with
     * a config that has no user still counts as unauthenticated.
     */
    val isAuthenticated: Boolean
        get() = credentials.hasDomainName() && credentials.hasToken() && credentials.hasTokenPublicId() && user != null

    override fun start() {
        restarter.start()

        // isAuthenticated implies a non-null user, which comes from config.item, so the item is
        // present here.
        if (isAuthenticated) {
            appState.onConfigUpdated(config.item!!)

            // A sequence still marked running while the state is already authenticated is finished
            // here (push plus activity restart) instead of refreshing the config.
            if (authenticationSequenceInProgress) {
                onAuthenticationSequenceComplete()
            } else {
                updateClientConfigIfNeeded()
            }
        } else {
            // Content stays hidden until the sequence restarts the activity.
            hideContent()
            startAuthenticationSequence()
        }
    }

    private fun updateClientConfigIfNeeded() {
        configController.shouldUpdate(config)
                .onTrue { configController.update(config) }
                .subscribe(
                        {
                            // After a config refresh, essential flag changes drop the cached flags
                            // and rebuild the activity stack so screens pick up the new values;
                            // refresh errors are only logged.
                            if (featureFlags.hasEssentialFlagChanges()) {
                                featureFlags.clearCachedFlags()
                                ActivityStackUtil.resetActivityStack(activity)
                            }
                        },
                        {
                            logException(it)
                        }
                )
                .ownedBy(destroyer)
    }

    private fun hideContent() {
        activity.baseView?.visibility = View.INVISIBLE
    }

    private fun startAuthenticationSequence() {
        // Guards against parallel sequences, e.g. start called twice before the first sequence
        // ends.
        if (authenticationSequenceInProgress) {
            return
        }
        authenticationSequenceInProgress = true

        // defer builds loadConfig only after credentials complete, so its check of config.item
        // sees the state after the new credentials are stored.
        loadCredentials()
                .andThen(Completable.defer { loadConfig() })
                .subscribe({
                    onAuthenticationSequenceComplete()
                }, { error ->
                    if (error is AuthenticationCanceledException) {
                        // Cancellation exits the app without the retry dialog.
                        ActivityStackUtil.closeApp(activity)
                    } else {
                        logException(error)
                        onAuthenticationSequenceFailed()
                    }
                })
                .ownedBy(destroyer)
    }

    private fun loadCredentials(): Completable {
        // The account flow runs only when any of the three credential values is missing.
        return if (!credentials.hasDomainName() || !credentials.hasToken() || !credentials.hasTokenPublicId()) {
            // A fetched result that fails isValid becomes an IllegalArgumentException, which ends
            // in the generic failure path and its retry dialog.
            AccountManagerHelper(activity).fetchAuthToken(loginUrl)
                    .flatMap { data -> if (data.isValid()) Single.just(data) else Single.error(IllegalArgumentException("Fetched AccountCredentials are invalid.")) }
                    .doOnSuccess { dto ->
                        val domainName = dto.domainName
                        val tokenBundle = dto.tokenBundle
                        // Credentials are written before onCredentialsUpdated, so appState is
                        // notified only once they hold the new values.
                        with(credentials) {
                            this.https = tokenBundle.https
                            this.domainName = domainName
                            this.token = tokenBundle.token
                            this.tokenPublicId = tokenBundle.publicId
                            this.pinCodeHash = tokenBundle.pinCodeHash
                            this.pinCodeHashSalt = tokenBundle.pinCodeHashSalt
                            this.pinCodeInvalidTries = tokenBundle.pinCodeInvalidTries
                        }

                        appState.onCredentialsUpdated()
                    }
                    .ignoreElement()
        } else {
            // With stored credentials, nothing is fetched; logging and analytics are only tagged
            // with the tenant domain.
            Logging.setTenantDomain(credentials.domainName)
            analytics.setTenantDomain(credentials.domainName)
            Completable.complete()
        }
    }

    private fun loadConfig(): Completable {
        // The config is fetched only when it has no user. observeOn moves the completion check to
        // the main thread, and an update that completes with no item is turned into an error.
        return if (config.item?.user == null) {
            configController
                    .update(config)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        if (config.hasItem().not()) {
                            throw IllegalArgumentException("Cannot load client config.")
                        }

                    }
                    .bindBlocking(activity)
        } else {
            // The existing config is still reported to appState so it sees the same data a fresh
            // load would give.
            appState.onConfigUpdated(config.item!!)
            Completable.complete()
        }
    }

    private fun onAuthenticationSequenceFailed() {
        // If the state became authenticated despite the error, no dialog is shown and the flag is
        // left as it is.
        if (isAuthenticated) {
            return
        }

        showAuthenticationError()
    }

    private fun onAuthenticationSequenceComplete() {
        registerPush()
        ActivityStackUtil.restartActivity(activity)
        // The flag is cleared only after push registration and the activity restart are started.
        authenticationSequenceInProgress = false
    }

    private fun registerPush() {
        // Both results of push registration are ignored, so a push failure never affects sign-in.
        PushNotificationService.fetchAndRegisterPushToken(context, client, preferences, credentials)
                .subscribe({}, {})
                .ownedBy(destroyer)
    }

    private fun showAuthenticationError() {
        if (!authenticationSequenceInProgress) {
            // No authentication sequence is running, nothing to report.
            return
        }

        // Clearing the flag before the dialog lets Retry pass the guard in
        // startAuthenticationSequence.
        authenticationSequenceInProgress = false

        // Not cancelable, so the user has to pick Retry or close the app.
        AlertDialog.Builder(context)
                .setTitle(R.string.error_connection_generic)
                .setMessage(R.string.error_connection_message)
                .setPositiveButton(R.string.btn_retry) { _, _ -> startAuthenticationSequence() }
                .setNegativeButton(R.string.btn_cancel) { _, _ -> ActivityStackUtil.closeApp(activity) }
                .setCancelable(false)
                .showIfPossible()
    }

    override fun stop() {
        restarter.stop()
    }

    override fun destroy() {
        destroyer.destroy()
    }

    /**
     * This function can be used to check the authentication state of the current user.
     * If the user is not authenticated, the authentication sequence will start again,
     * even if one was already marked as in progress. If the authentication
     * succeeds, the currently shown main activity will automatically restart.
     *
     * @see [isAuthenticated]
     * */
    fun restartAuthenticationSequenceIfNeeded() {
        // Clearing the flag first bypasses the guard, e.g. after a cancellation left it set.
        authenticationSequenceInProgress = false

        if (!isAuthenticated) {
            startAuthenticationSequence()
        }
    }
}
