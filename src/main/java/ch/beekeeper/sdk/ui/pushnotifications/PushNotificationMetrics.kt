/*
 * Reads the timing fields of a push payload and splits the time from the origin event to arrival
 * into stages: origin to trigger, trigger to created, created to sent, and sent to received, plus
 * the whole span. Each stage is the difference of two epoch-millisecond stamps. The stages chain,
 * so they add up to fullDelay when every stamp is present. fullDelay needs only the origin time
 * and the received time, so it can exist while middle stages are null.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Timing of one push notification, from the event that caused it to its arrival on the device.
 */
data class PushNotificationMetrics(
    val originEventId: String? = null,
    val originEventType: String? = null,
    val originEventTime: Long? = null,
    val pushNotificationId: String? = null,
    val triggerDelay: Duration? = null,
    val backendFlowDelay: Duration? = null,
    val pushNotificationFlowDelay: Duration? = null,
    val deliveryDelay: Duration? = null,
    val fullDelay: Duration? = null
) {

    companion object {
        private const val KEY_ORIGIN_EVENT_ID = "origin_event_id"
        private const val KEY_ORIGIN_EVENT_TYPE = "origin_event_type"
        private const val KEY_ORIGIN_EVENT_TIME = "origin_event_time"
        private const val KEY_PUSH_NOTIFICATION_ID = "push_notification_id"
        private const val KEY_TRIGGER_TIME = "trigger_time"
        private const val KEY_CREATED_TIME = "created_time"
        private const val KEY_SENT_TIME = "sent_time"

        /**
         * Times in the payload are epoch milliseconds; a delay is null when one of its ends is missing.
         */
        fun fromPayload(data: Map<String, String>, receivedTime: Long): PushNotificationMetrics {
            // Absent or non-numeric values become null instead of failing the parse, which nulls
            // every delay that uses them.
            val originTime = data[KEY_ORIGIN_EVENT_TIME]?.toLongOrNull()
            val triggerTime = data[KEY_TRIGGER_TIME]?.toLongOrNull()
            val createdTime = data[KEY_CREATED_TIME]?.toLongOrNull()
            val sentTime = data[KEY_SENT_TIME]?.toLongOrNull()
            return PushNotificationMetrics(
                originEventId = data[KEY_ORIGIN_EVENT_ID],
                originEventType = data[KEY_ORIGIN_EVENT_TYPE],
                originEventTime = originTime,
                pushNotificationId = data[KEY_PUSH_NOTIFICATION_ID],
                triggerDelay = delay(originTime, triggerTime),
                backendFlowDelay = delay(triggerTime, createdTime),
                pushNotificationFlowDelay = delay(createdTime, sentTime),
                deliveryDelay = delay(sentTime, receivedTime),
                fullDelay = delay(originTime, receivedTime)
            )
        }

        /**
         * Not clamped, so clock skew yields a negative duration. For example, from 1000 and to
         * 1250 give 250 ms, and from null gives null.
         */
        private fun delay(from: Long?, to: Long?): Duration? =
            if (from != null && to != null) (to - from).milliseconds else null
    }
}
