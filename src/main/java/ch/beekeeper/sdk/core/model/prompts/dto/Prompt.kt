package ch.beekeeper.sdk.core.model.prompts.dto

import com.google.gson.annotations.SerializedName

/**
 * A prompt the server wants shown to the user: the page at [url], identified by [id].
 */
data class Prompt(
    val id: String,
    @SerializedName("url") val url: String? = null,
)
