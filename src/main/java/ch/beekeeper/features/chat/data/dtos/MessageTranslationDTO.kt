/*
 * Holds a message's translated body, read from the key translated_body.
 */
package ch.beekeeper.features.chat.data.dtos

import com.google.gson.annotations.SerializedName

data class MessageTranslationDTO(
    @SerializedName("translated_body")
    val translatedBody: String
)
