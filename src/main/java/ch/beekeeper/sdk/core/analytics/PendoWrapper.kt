/*
 * Connects Pendo to the current user and tenant when the Pendo feature flag is on. With the flag
 * off, both calls do nothing. setup must run once with the Application before update. update gives
 * Pendo a visitor keyed by user ID and an account keyed by tenant subdomain, each with metadata
 * built only from fields that are not null.
 */
package ch.beekeeper.sdk.core.analytics

import android.app.Application
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import org.jetbrains.anko.doAsync
import sdk.pendo.io.Pendo
import javax.inject.Inject

@CoreScope
class PendoWrapper @Inject constructor(private val featureFlags: FeatureFlags) {

    fun setup(application: Application) {
        if (featureFlags.isPendoEnabled) {
            Pendo.initSdkWithoutVisitor(
                application,
                "YOUR_PENDO_API_KEY",
                null
            )
        }
    }

    fun update(user: UserRealmModel?, tenantConfig: TenantConfig?) {
        // Switches only when neither the current visitor ID nor the current account ID equals the
        // new one. A null user or tenant config yields null IDs.
        if (featureFlags.isPendoEnabled && Pendo.getVisitorId() != visitorId(user) && Pendo.getAccountId() != accountId(tenantConfig)) {
            // The user goes through detachFromRealm on the calling thread, before the doAsync
            // block reads it on a background thread.
            val detachedUser = user?.detachFromRealm()
            doAsync {
                Pendo.switchVisitor(
                    visitorId(detachedUser),
                    accountId(tenantConfig),
                    visitorData(detachedUser),
                    accountData(tenantConfig)
                )
            }
        }
    }

    private fun visitorId(user: UserRealmModel?): String? {
        return user?.id
    }

    private fun accountId(tenantConfig: TenantConfig?): String? {
        return tenantConfig?.general?.subdomain
    }

    private fun visitorData(user: UserRealmModel?): Map<String, Any> {
        val data = mutableMapOf<String, Any>()

        user?.isGlobalAdmin?.let {
            data["admin"] = it
        }

        return data
    }

    private fun accountData(tenantConfig: TenantConfig?): Map<String, Any> {
        val data = mutableMapOf<String, Any>()

        tenantConfig?.general?.name?.let {
            data["name"] = it
        }

        tenantConfig?.general?.fqdn?.let {
            data["fqdn"] = it
        }

        tenantConfig?.general?.created?.let {
            data["created"] = it
        }

        return data
    }
}
