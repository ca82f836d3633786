/*
 * Builds the event for a deleted message: a fixed name, id and version plus a properties map whose
 * Age entry is taken straight from age. Enums enter the map as their value strings. Conversation
 * ID is added only for a non-null conversationId, so omitting it drops the key.
 */
package ly.iterative.itly

/**
 * A message was deleted.
 */
class ChatMessageDeleted(
    admin: Boolean,
    age: Int,
    bodyLength: Int,
    chatsFormattingAdded: ChatsFormattingAdded,
    chatsFormattingType: Array<String>,
    chatVersion: ChatVersion,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    isReply: Boolean,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    conversationId: Int? = null,
) : Event(
    name = "Chat Message Deleted",
    properties = mapOf(
        "Admin" to admin,
        "Age" to age,
        "Body Length" to bodyLength,
        "Chats Formatting Added" to chatsFormattingAdded.value,
        "Chats Formatting Type" to chatsFormattingType,
        "Chat Version" to chatVersion.value,
        "Contains File" to containsFile,
        "Contains Image" to containsImage,
        "Contains Voice Recording" to containsVoiceRecording,
        *if (conversationId != null) arrayOf("Conversation ID" to conversationId) else emptyArray(),
        "Conversation Type" to conversationType,
        "Is Reply" to isReply,
        "Link Count" to linkCount,
        "Mention Count" to mentionCount,
        "Muted" to muted
    ),
    id = "2ca05c5f-48e1-4c6f-96d7-53c5b8b93a41",
    version = "4.0.0"
) {
    /**
     * This is a separate type from the ChatVersion nested in other event classes, even though its
     * constants and strings match.
     */
    enum class ChatVersion(val value: String) {
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed")
    }

    /**
     * Editing a string here changes what is recorded, while renaming a constant does not.
     */
    enum class ChatsFormattingAdded(val value: String) {
        RICH("Rich"),
        PLAIN("Plain")
    }
}
