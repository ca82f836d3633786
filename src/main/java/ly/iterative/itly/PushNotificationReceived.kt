/*
 * Builds a push-notification-received event whose map always holds the notification type plus each
 * optional delay, origin and id value that was supplied.
 */
package ly.iterative.itly

/**
 * listOfNotNull drops each null pair, so an omitted argument leaves no key at all rather than a
 * null value. For example, passing only the type and deliveryDelay = 1.5 yields exactly two
 * entries. The spread into mapOf keeps the listed key order.
 */
class PushNotificationReceived(
    pushNotificationType: String,
    backendFlowDelay: Double? = null,
    deliveryDelay: Double? = null,
    fullDelay: Double? = null,
    originEventId: String? = null,
    originEventTime: Double? = null,
    originEventType: String? = null,
    pushNotificationFlowDelay: Double? = null,
    pushNotificationId: String? = null,
    triggerDelay: Double? = null,
) : Event(
    "Push Notification Received",
    mapOf(
        *listOfNotNull<Pair<String, Any>>(
            backendFlowDelay?.let{ "Backend Flow Delay" to backendFlowDelay},
            deliveryDelay?.let{ "Delivery Delay" to deliveryDelay},
            fullDelay?.let{ "Full Delay" to fullDelay},
            originEventId?.let{ "Origin Event Id" to originEventId},
            originEventTime?.let{ "Origin Event Time" to originEventTime},
            originEventType?.let{ "Origin Event Type" to originEventType},
            pushNotificationFlowDelay?.let{ "Push Notification Flow Delay" to pushNotificationFlowDelay},
            pushNotificationId?.let{ "Push Notification Id" to pushNotificationId},
            "Push Notification Type" to pushNotificationType,
            triggerDelay?.let{ "Trigger Delay" to triggerDelay},
        ).toTypedArray(),
    ),
    "6ffb329c-cec2-4d45-8ee8-eb37e78c2e9c",
    "1.0.2",
)
