/*
 * Builds the event for a sent message as a fixed name, id and version plus a properties map that
 * mapOf keeps in the listed order. Enum arguments are converted to their value strings before
 * entry, and the formatting-type array is stored as the same array object. Conversation ID is
 * added only when conversationId is non-null.
 */
package ly.iterative.itly

/**
 * A message was sent.
 */
class ChatMessageSent(
    admin: Boolean,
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
    name = "Chat Message Sent",
    properties = mapOf(
        "Admin" to admin,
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
    id = "012d1fe6-b952-4e73-8c6e-455dadbf1712",
    version = "6.0.0"
) {
    /**
     * PLAIN is stored as "Plain"; the enum constant itself never enters the map.
     */
    enum class ChatsFormattingAdded(val value: String) {
        RICH("Rich"),
        PLAIN("Plain")
    }

    /**
     * This enum is kept per class, so REPLATFORMED here is not interchangeable with another
     * event's constant.
     */
    enum class ChatVersion(val value: String) {
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed")
    }
}
