package ch.beekeeper.sdk.core.model.prompts.dto

/**
 * Body of `GET prompts?active=true`.
 */
data class PromptResponse(
    val prompts: List<Prompt> = emptyList(),
)
