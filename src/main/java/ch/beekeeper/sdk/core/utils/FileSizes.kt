/*
 * Binary size constants in bytes, each one 1024 times the previous one.
 */
package ch.beekeeper.sdk.core.utils

internal object FileSizes {
    const val KILO_BYTE = 1024L
    const val MEGA_BYTE = KILO_BYTE * KILO_BYTE
    const val GIGA_BYTE = MEGA_BYTE * KILO_BYTE
}
