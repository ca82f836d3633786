package ch.beekeeper.sdk.ui.utils

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.PendoWrapper
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.pincode.AppLockController
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Keeps logging, analytics, stored preferences, credentials, colors and Pendo in step with the
 * latest client config and user, and republishes each config change on stateEvents.
 */
@UIScope
class AppStateHelper @Inject constructor(
    private val preferences: UserPreferences,
    private val featureFlags: FeatureFlags,
    private val colors: BeekeeperColors,
    private val credentials: BeekeeperCredentials,
    private val analytics: Analytics,
    private val appLockController: AppLockController,
    private val pendoWrapper: PendoWrapper,
) {

    /**
     * A PublishSubject replays nothing, so a subscriber only sees config changes emitted after it
     * subscribes.
     */
    private val stateEventSubject = PublishSubject.create<StateEvent>()

    val stateEvents: Observable<StateEvent>
        get() = stateEventSubject

    /**
     * Called when the credentials have been updated; propagates the tenant domain and plan to logging and analytics.
     */
    fun onCredentialsUpdated() {
        Logging.setTenantDomain(credentials.domainName)
        analytics.setTenantDomain(credentials.domainName)
        analytics.setTenantPlan(featureFlags.isFreeTrial())
        appLockController.updateAnalyticsProperties()
    }

    /**
     * Called after every [ClientConfigRealmModel] update, or with null when the config has been removed.
     */
    fun onConfigUpdated(clientConfig: ClientConfigRealmModel?) {
        if (clientConfig == null) {
            onConfigRemoved()
        } else {
            onNewConfig(clientConfig)
        }
        // Subscribers receive a copy detached from realm.
        stateEventSubject.onNext(StateEvent.ConfigUpdated(clientConfig?.detachFromRealm()))
    }

    /**
     * Config is null, clear the tenant and user state.
     */
    private fun onConfigRemoved() {
        preferences.tenantConfigJson = null
        credentials.tenantFQDN = null
        colors.update()
        // Passing null also resets the user-level state, so removing the config clears both tenant
        // and user.
        onUserUpdated(null)
    }

    /**
     * Called when there is a new [ClientConfigRealmModel].
     */
    private fun onNewConfig(clientConfig: ClientConfigRealmModel) {
        // With no tenant, the tenant steps are skipped and the previously stored tenant JSON is
        // kept.
        clientConfig.tenant?.let { config ->
            preferences.tenantConfigJson = Gson().toJson(config)
            // The FQDN is read back from the stored tenant config, so this must run after the JSON
            // is written.
            credentials.tenantFQDN = preferences.tenantConfig.general.fqdn
            // Runs after tenantFQDN is set, so logging and analytics get the new tenant values.
            onCredentialsUpdated()
            colors.update()
            pendoWrapper.update(clientConfig.user, preferences.tenantConfig)
        }
        // A missing user here leaves user state untouched, unlike a removed config.
        clientConfig.user?.let { user ->
            onUserUpdated(user)
        }
        clientConfig.userTrackingProperties?.let { trackingProperties ->
            analytics.setUserProperties(trackingProperties)
        }
    }

    /**
     * Called when there is a new [UserRealmModel].
     */
    fun onUserUpdated(user: UserRealmModel?) {
        Logging.setUserId(user?.id)
        // Stores an empty string rather than null when there is no user.
        preferences.userId = user?.id ?: ""

        if (user == null) {
            analytics.reset()
        } else {
            analytics.identify(user)
        }
        // Runs after both branches; with a tenant and a user present, Pendo is updated twice per
        // config.
        pendoWrapper.update(user, preferences.tenantConfig)
    }

    /**
     * A sealed type, so a `when` over its single case is exhaustive.
     */
    sealed interface StateEvent {
        data class ConfigUpdated(val clientConfig: ClientConfigRealmModel?) : StateEvent
    }
}
