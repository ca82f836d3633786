/*
 * Maps the category string of an incoming push to notification settings: channel, Android
 * category, grouping behaviour, notification and summary IDs, legacy priority and title resources.
 * Each enum constant overrides only what differs from the base defaults. Many values depend on the
 * API level. From Nougat, each category gets a summary ID and no fixed notification ID. Below
 * Nougat there is no summary, and every category except CHATS gets a fixed notification ID.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.os.Build
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels.CHANNEL_ID_CHATS
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels.CHANNEL_ID_OTHER
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels.CHANNEL_ID_STREAMS
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels.CHANNEL_ID_SYSTEM

enum class PushNotificationCategory(val key: String, val legacyKeys: Set<String> = setOf()) {

    STREAMS(key = "streams") {
        // Below Nougat all stream pushes share ID -2, so a new one replaces the previous one. From
        // Nougat this is null and there is no fixed ID.
        override val notificationId: Int?
            get() = getValueIfSDKIsAtLeastNougat(
                null,
                NOTIFICATION_ID_STREAMS_FOR_OLDER_THAN_NOUGAT
            )

        override val summaryNotificationId: Int?
            get() = getValueIfSDKIsAtLeastNougat(
                SUMMARY_NOTIFICATION_ID_STEAMS_FOR_AT_LEAST_NOUGAT,
                null
            )

        override val summaryTitleResId: Int
            get() = R.string.push_notifications_summary_name_streams

        override val notificationChannel: String
            get() = CHANNEL_ID_STREAMS
    },

    CHATS(key = "chats", legacyKeys = setOf("conversations")) {
        override val androidNotificationCategory: String
            get() = "msg"

        // Chats merge pushes that share a URI on every API level. The default merges only below
        // Nougat.
        override val mergeNotificationWithTheSameUri = true

        override val usesMessagingStyle = true

        override val quantityStringRes: Int
            get() = R.plurals.title_new_messages

        // Chats never use a fixed notification ID, not even below Nougat.
        override val notificationId: Int?
            get() = null

        override val summaryNotificationId: Int?
            get() = getValueIfSDKIsAtLeastNougat(
                SUMMARY_NOTIFICATION_ID_CHATS_FOR_AT_LEAST_NOUGAT,
                null
            )

        override val summaryTitleResId: Int
            get() = R.string.push_notifications_summary_name_conversations

        override val notificationChannel: String
            get() = CHANNEL_ID_CHATS
    },

    /**
     * ZENDESK has no summary overrides, so from Nougat it shares summary ID -102 and the other
     * summary title with OTHER.
     */
    ZENDESK(key = "zendesk") {
        override val quantityStringRes: Int
            get() = R.plurals.title_new_zendesk_response

        override val notificationId: Int?
            get() = getValueIfSDKIsAtLeastNougat(
                null,
                NOTIFICATION_ID_ZENDESK_FOR_OLDER_THAN_NOUGAT
            )

        override val notificationChannel: String
            get() = CHANNEL_ID_OTHER
    },

    OTHER(key = "other") {
        override val notificationId: Int?
            get() = getValueIfSDKIsAtLeastNougat(null, NOTIFICATION_ID_OTHER_FOR_OLDER_THAN_NOUGAT)

        override val notificationChannel: String
            get() = CHANNEL_ID_OTHER
    },

    SYSTEM(key = "system") {
        override val androidNotificationCategory: String
            get() = "service"

        override val notificationId: Int?
            get() = getValueIfSDKIsAtLeastNougat(null, NOTIFICATION_ID_SYSTEM_FOR_OLDER_THAN_NOUGAT)

        override val summaryNotificationId: Int?
            get() = getValueIfSDKIsAtLeastNougat(
                SUMMARY_NOTIFICATION_ID_SYSTEM_FOR_AT_LEAST_NOUGAT,
                null
            )

        override val summaryTitleResId: Int
            get() = R.string.push_notifications_summary_name_system

        override val notificationChannel: String
            get() = CHANNEL_ID_SYSTEM
    };

    /**
     * Null when this category has no fixed ID on the running API level.
     */
    abstract val notificationId: Int?
    abstract val notificationChannel: String

    /**
     * Defaults to social. CHATS uses msg and SYSTEM uses service; these are the values of
     * NotificationCompat's social, message and service category constants.
     */
    open val androidNotificationCategory: String
        get() = "social"

    open val usesMessagingStyle = false

    open val mergeNotificationWithTheSameUri: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.N

    /**
     * Derived from the channel, so SYSTEM gets PRIORITY_LOW and every other category gets
     * PRIORITY_HIGH.
     */
    open val legacyNotificationPriority: Int
        get() = PushNotificationChannels.getLegacyPriorityForChannel(notificationChannel)

    open val summaryNotificationId: Int?
        get() = getValueIfSDKIsAtLeastNougat(
            SUMMARY_NOTIFICATION_ID_OTHER_FOR_AT_LEAST_NOUGAT,
            null
        )

    open val summaryTitleResId: Int
        get() = R.string.push_notifications_summary_name_other

    open val quantityStringRes: Int
        get() = R.plurals.title_new_notification

    /**
     * Returns the first argument on API 24 and above and the second below it. Either argument may
     * be null.
     */
    protected fun <T> getValueIfSDKIsAtLeastNougat(valueForNougatAndHigher: T?, valueForOlderThanNougat: T?): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            valueForNougatAndHigher
        } else {
            valueForOlderThanNougat
        }
    }

    companion object {
        /**
         * The fixed IDs are negative and differ from each other and from the summary IDs -100 to
         * -103.
         */
        const val NOTIFICATION_ID_STREAMS_FOR_OLDER_THAN_NOUGAT = -2
        const val NOTIFICATION_ID_ZENDESK_FOR_OLDER_THAN_NOUGAT = -3
        const val NOTIFICATION_ID_SYSTEM_FOR_OLDER_THAN_NOUGAT = -4
        const val NOTIFICATION_ID_POST_UPLOAD = -5
        const val NOTIFICATION_ID_OTHER_FOR_OLDER_THAN_NOUGAT = -1

        private const val SUMMARY_NOTIFICATION_ID_CHATS_FOR_AT_LEAST_NOUGAT = -101
        private const val SUMMARY_NOTIFICATION_ID_STEAMS_FOR_AT_LEAST_NOUGAT = -100
        private const val SUMMARY_NOTIFICATION_ID_OTHER_FOR_AT_LEAST_NOUGAT = -102
        private const val SUMMARY_NOTIFICATION_ID_SYSTEM_FOR_AT_LEAST_NOUGAT = -103

        /**
         * Matches either the key or a legacy key; null or unknown strings fall back to OTHER.
         * Example: conversations gives CHATS through its legacy key, chats gives CHATS through its
         * key, and news gives OTHER.
         */
        fun parse(category: String?): PushNotificationCategory =
            values().find { it.key == category || category in it.legacyKeys } ?: OTHER
    }
}
