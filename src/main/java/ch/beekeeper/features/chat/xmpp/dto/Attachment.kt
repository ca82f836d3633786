package ch.beekeeper.features.chat.xmpp.dto

import com.google.gson.JsonObject

/**
 * The JSON payload of a file-attachment element.
 */
data class Attachment(val payload: JsonObject)
