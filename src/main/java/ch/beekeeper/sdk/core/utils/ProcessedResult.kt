package ch.beekeeper.sdk.core.utils

/**
 * Provides information about processed data if there are more/less data available
 */
data class ProcessedResult(
    val hasNext: Boolean? = null,
    val hasPrev: Boolean? = null
)
