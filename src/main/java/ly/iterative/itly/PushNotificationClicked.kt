/*
 * Builds an event carrying the given push notification type as its only property.
 */
package ly.iterative.itly

class PushNotificationClicked(
    pushNotificationType: String,
) : Event(
    "Push Notification Clicked",
    mapOf(
        "Push Notification Type" to pushNotificationType,
    ),
    "ae6a3010-cdb0-4a95-b627-2f979cb3782b",
    "1.0.1",
)
