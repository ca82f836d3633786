/*
 * Typed add-on payload whose data defaults to a fresh empty Gson JsonObject.
 */
package ch.beekeeper.features.chat.xmpp.dto

import com.google.gson.JsonObject

data class MessageAddon(
    val type: String,
    val data: JsonObject = JsonObject()
)
