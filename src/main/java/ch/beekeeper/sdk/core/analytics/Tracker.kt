/*
 * Contract between Analytics and an analytics backend such as MixpanelTracker. It covers
 * identifying a user, tracking events from a map or a JSONObject, setting people and super
 * properties, flushing and resetting. Typed overloads take String, Boolean or Int values for enum
 * properties, and the String-keyed overload accepts any name.
 */
package ch.beekeeper.sdk.core.analytics

import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import org.json.JSONObject

interface Tracker {
    fun identify(user: UserRealmModel)
    fun trackRawEvent(eventType: String, properties: Map<String, Any?>)
    fun trackRawEvent(eventType: String, properties: JSONObject)
    fun setPeopleProperty(property: String, value: Any?)
    fun setPeopleProperty(property: PeopleProperty, value: String?)
    fun setPeopleProperty(property: PeopleProperty, value: Boolean)
    fun setPeopleProperty(property: PeopleProperty, value: Int)
    fun setSuperProperty(property: SuperProperty, value: String?)
    fun setSuperProperty(property: SuperProperty, value: Boolean)
    fun setSuperProperty(property: SuperProperty, value: Int)
    fun flush()
    fun reset()
}
