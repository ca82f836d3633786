package ch.beekeeper.sdk.ui.utils

/**
 * How much of a timestamp DateUtils writes out.
 */
enum class TimestampFormatType {
    LONG_DEFAULT,
    SHORT_DEFAULT,
    SHORT_ALWAYS_SHOW_TIME
}
