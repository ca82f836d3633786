package ch.beekeeper.sdk.core.client.v2.dto

/**
 * Body of `PUT conversations/{conversationId}` that renames a group conversation.
 */
data class RenamedConversation(
    val id: Int,
    val name: String
)
