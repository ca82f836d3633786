/*
 * Mixpanel-backed Tracker that buffers people and super properties in memory until a user is
 * identified. identify creates the Mixpanel instance once, identifies the user, adds role and
 * login dates, and then replays both buffers. Setters called after that write through at once.
 * Events sent before identify, or after reset, are dropped with a warning. reset discards the
 * instance and both buffers, so the next identify starts fresh.
 */
package ch.beekeeper.sdk.core.analytics

import android.content.Context
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

internal class MixpanelTracker(
    private val context: Context,
    private val token: String
) : Tracker {
    /**
     * Keyed by enum. applySuperProperties maps the keys to their identifier names and registers
     * the whole map again on every change.
     */
    private val superProperties = mutableMapOf<SuperProperty, Any?>()
    /**
     * Keyed by the names sent to Mixpanel. Raw String keys are stored as given, and PeopleProperty
     * keys through toString, which returns identifier. This keeps both setter paths and
     * applyPeopleProperties in agreement.
     */
    private val peopleProperties = mutableMapOf<String, Any?>()

    private var mixpanel: MixpanelAPI? = null

    override fun identify(user: UserRealmModel) {
        // A second identify without a reset in between is ignored, even for a different user.
        if (mixpanel != null) return

        // If getInstance returns null, mixpanel stays null, the replays below do nothing, and
        // later events are dropped.
        mixpanel = MixpanelAPI.getInstance(context, token)?.apply {
            identify(user.id)
            people?.identify(user.id)
        }

        peopleProperties[PeopleProperty.ROLE.toString()] = user.role
        peopleProperties[PeopleProperty.FIRST_LOGIN.toString()] = DateUtil.formatDate(user.firstLogin)
        peopleProperties[PeopleProperty.LAST_LOGIN.toString()] = DateUtil.formatDate(user.lastLogin)

        // Replays everything buffered, including values set before identify was called.
        applyPeopleProperties()
        applySuperProperties()
    }

    override fun trackRawEvent(eventType: String, properties: Map<String, Any?>) {
        logDebug("Tracking event: $eventType, ($properties)")
        mixpanel?.trackMap(eventType, properties) ?: logWarn("Tracking event ignored: $eventType")
    }

    override fun trackRawEvent(eventType: String, properties: JSONObject) {
        logDebug("Tracking event: $eventType, ($properties)")
        mixpanel?.track(eventType, properties) ?: logWarn("Tracking event ignored: $eventType")
    }

    override fun setPeopleProperty(property: String, value: Any?) {
        peopleProperties[property] = value
        mixpanel?.people?.set(property, value)
    }

    override fun setPeopleProperty(property: PeopleProperty, value: String?) {
        peopleProperties[property.toString()] = value
        mixpanel?.people?.set(property.identifier, value)
    }

    override fun setPeopleProperty(property: PeopleProperty, value: Boolean) {
        peopleProperties[property.toString()] = value
        mixpanel?.people?.set(property.identifier, value)
    }

    override fun setPeopleProperty(property: PeopleProperty, value: Int) {
        peopleProperties[property.toString()] = value
        mixpanel?.people?.set(property.identifier, value)
    }

    private fun applyPeopleProperties() {
        peopleProperties.forEach { (key, value) ->
            mixpanel?.people?.set(key, value)
        }
    }

    override fun setSuperProperty(property: SuperProperty, value: String?) {
        superProperties[property] = value
        applySuperProperties()
    }

    override fun setSuperProperty(property: SuperProperty, value: Boolean) {
        superProperties[property] = value
        applySuperProperties()
    }

    override fun setSuperProperty(property: SuperProperty, value: Int) {
        superProperties[property] = value
        applySuperProperties()
    }

    private fun applySuperProperties() {
        val superPropertiesMap = superProperties
            .mapKeys { it.key.identifier }
            .toMap()

        mixpanel?.registerSuperPropertiesMap(superPropertiesMap)
    }

    override fun flush() {
        mixpanel?.flush()
    }

    override fun reset() {
        mixpanel?.reset()
        mixpanel = null

        superProperties.clear()
        peopleProperties.clear()
    }
}
