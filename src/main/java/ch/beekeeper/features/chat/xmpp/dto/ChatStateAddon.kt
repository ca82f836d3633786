package ch.beekeeper.features.chat.xmpp.dto

import com.google.gson.JsonObject

/**
 * One addon of a chat's state (e.g. "input_options", "progress"), as sent in chat-state-addons.
 */
data class ChatStateAddon(
    val type: String,
    val data: JsonObject? = null
)
