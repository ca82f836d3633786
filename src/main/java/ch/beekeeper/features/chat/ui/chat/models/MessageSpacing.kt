package ch.beekeeper.features.chat.ui.chat.models

/**
 * Vertical gap between two neighbouring messages.
 */
enum class MessageSpacing {
    DIFFERENT_GROUPS,
    SAME_GROUP_LARGE_TIME_GAP,
    SAME_GROUP_SMALL_TIME_GAP,
}
