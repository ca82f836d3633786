/*
 * Sends push notification click and receipt events to the Itly analytics client. For a receipt, it
 * flattens the optional delivery metrics into plain doubles, with each duration expressed in
 * milliseconds.
 */
package ch.beekeeper.sdk.ui.analytics

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationMetrics
import javax.inject.Inject
import kotlin.time.Duration
import ly.iterative.itly.Itly

class PushNotificationsAnalytics @Inject constructor() {
    fun trackPushNotificationClicked(trackingType: String) {
        Itly.pushNotificationClicked(pushNotificationType = trackingType)
    }

    fun trackPushNotificationReceived(
        trackingType: String,
        metrics: PushNotificationMetrics?,
    ) {
        Itly.pushNotificationReceived(
            pushNotificationType = trackingType,
            backendFlowDelay = metrics?.backendFlowDelay?.inWholeMilliseconds?.toDouble(),
            deliveryDelay = metrics?.deliveryDelay?.inWholeMilliseconds?.toDouble(),
            fullDelay = metrics?.fullDelay?.inWholeMilliseconds?.toDouble(),
            originEventId = metrics?.originEventId,
            originEventTime = metrics?.originEventTime?.toDouble(),
            originEventType = metrics?.originEventType,
            pushNotificationFlowDelay = metrics?.pushNotificationFlowDelay?.inWholeMilliseconds?.toDouble(),
            pushNotificationId = metrics?.pushNotificationId,
            triggerDelay = metrics?.triggerDelay?.inWholeMilliseconds?.toDouble(),
        )
    }
}
