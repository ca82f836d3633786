/*
 * Turns app, tenant, device and user facts into analytics properties and events on a single
 * Tracker, and keeps no state of its own. Setters write super properties and people properties.
 * identify, reset and flush pass straight to the tracker. Events come either from the hybrid
 * bridge as a JSONObject or from legacy callers as a map.
 */
package ch.beekeeper.sdk.core.analytics

import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import org.json.JSONObject
import java.util.TimeZone

class Analytics(private val tracker: Tracker) {

    companion object {
        private const val HYBRID_SESSION_ID_PROPERTY = "Hybrid Session ID"

        /**
         * Keeps everything before the first dot, so "team.example.com" gives "team". A name
         * without a dot is returned whole, and an empty name gives an empty string.
         */
        private fun getSubdomain(domainName: String): String {
            return domainName.split('.', limit = 2).first()
        }
    }

    fun setTenantDomain(domainName: String) {
        val subdomain = getSubdomain(domainName)
        tracker.setSuperProperty(SuperProperty.DOMAIN, domainName)
        tracker.setSuperProperty(SuperProperty.SUBDOMAIN, subdomain)
        tracker.setPeopleProperty(PeopleProperty.DOMAIN, domainName)
        tracker.setPeopleProperty(PeopleProperty.SUBDOMAIN, subdomain)
    }

    fun setTenantPlan(isFreeTrial: Boolean) {
        // Sent as the string "true" or "false", not through the Boolean overload.
        tracker.setPeopleProperty(PeopleProperty.FREE_TRIAL, isFreeTrial.toString())
    }

    fun setAppInfo(packageName: String, shortAppVersion: String, isInstalledFromStore: Boolean, isSelfServiceApp: Boolean) {
        tracker.setSuperProperty(SuperProperty.BUNDLE_ID, packageName)
        tracker.setSuperProperty(SuperProperty.SHORT_APP_VERSION, shortAppVersion)
        tracker.setSuperProperty(SuperProperty.INSTALLED_FROM_STORE, isInstalledFromStore)
        tracker.setPeopleProperty(PeopleProperty.APP_TYPE, if (isSelfServiceApp) "Self Service" else "Custom")
    }

    /**
     * Keys pass unchanged through the String overload, so they must already be the exact property
     * names.
     */
    fun setUserProperties(properties: Map<String, Any?>) {
        for ((key, value) in properties) {
            tracker.setPeopleProperty(key, value)
        }
    }

    fun setDeviceInfo(language: String, timeZone: TimeZone) {
        tracker.setPeopleProperty(PeopleProperty.LANGUAGE, language)
        tracker.setSuperProperty(SuperProperty.LOCAL_TIME_ZONE, timeZone.id)
    }

    fun setPinCodeInfo(biometricsEnabled: Boolean, pinCodeEnabled: Boolean) {
        tracker.setPeopleProperty(PeopleProperty.BIOMETRICS_ENABLED, biometricsEnabled)
        tracker.setPeopleProperty(PeopleProperty.PIN_CODE_ENABLED, pinCodeEnabled)
    }

    fun identify(user: UserRealmModel) {
        // Set before tracker.identify so that MixpanelTracker buffers it and then replays it with
        // the other people properties once Mixpanel exists.
        tracker.setPeopleProperty(PeopleProperty.USER_ID, user.id)
        tracker.identify(user)
    }

    fun reset() {
        tracker.reset()
    }

    fun flush() {
        tracker.flush()
    }

    fun trackBeekeeperBridgeEvent(type: String?, sessionId: String, properties: JSONObject) {
        // A null type drops the event, and so does any type that takeUnlessEmpty maps to null.
        val eventType = type?.takeUnlessEmpty() ?: return
        // The caller's JSONObject is changed in place, and a session ID that is already present is
        // kept.
        if (!properties.has(HYBRID_SESSION_ID_PROPERTY)) {
            properties.put(HYBRID_SESSION_ID_PROPERTY, sessionId)
        }
        tracker.trackRawEvent(eventType, properties)
    }

    @Deprecated(message = "Use Iteratively instead")
    fun trackLegacyEvent(eventName: String, properties: Map<String, Any?>) {
        tracker.trackRawEvent(eventName, properties)
    }
}
