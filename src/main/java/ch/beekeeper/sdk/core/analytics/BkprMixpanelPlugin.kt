/*
 * Itly plugin that passes each tracked Itly event, by name and properties, to a Tracker's
 * raw-event path. reset, identify, group and alias calls are accepted and ignored.
 */
package ch.beekeeper.sdk.core.analytics

import ly.iterative.itly.Event
import ly.iterative.itly.Plugin
import ly.iterative.itly.Properties

class BkprMixpanelPlugin(private val tracker: Tracker) : Plugin("bkpr-mixpanel") {
    override fun reset() = Unit

    override fun identify(userId: String?, properties: Properties?) = Unit

    override fun group(userId: String?, groupId: String, properties: Properties?) = Unit

    override fun alias(userId: String, previousId: String?) = Unit

    override fun track(userId: String?, event: Event) {
        tracker.trackRawEvent(event.name, event.properties)
    }
}
