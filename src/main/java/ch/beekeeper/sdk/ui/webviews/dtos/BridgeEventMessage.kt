/*
 * Bridge event with an id, a type and optional keyed data.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

data class BridgeEventMessage(
    val id: String,
    val type: String,
    val data: Map<String, Any?>? = null
)
