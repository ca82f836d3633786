package ch.beekeeper.sdk.core.domains.notifications.models

/**
 * What a notification is about; the API sends the lower-case name.
 */
enum class NotificationType {
    URI,
    NEW_POST,
    COMMENTED_ON_YOUR_POST,
    ALSO_COMMENTED_ON_POST,
    LIKED_YOUR_POST,
    LIKED_YOUR_COMMENT,
    MENTIONED_YOU_IN_COMMENT,
    UNKNOWN;

    companion object {
        fun parse(value: String?): NotificationType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
