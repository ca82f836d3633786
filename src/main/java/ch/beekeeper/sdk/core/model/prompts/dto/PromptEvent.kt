package ch.beekeeper.sdk.core.model.prompts.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of `POST prompts/events`: what the user did with a prompt.
 */
data class PromptEvent(
    @SerializedName("prompt_id") val promptId: String,
    @SerializedName("event_name") val eventName: String,
)
