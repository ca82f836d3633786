/*
 * Builds the event for a message's receipts being opened, passing Event a fixed name, id and
 * version and a properties map. Its keys are the same as those of ChatMessageSent, and enums are
 * stored by their value strings. The Conversation ID entry exists only when conversationId is not
 * null.
 */
package ly.iterative.itly

/**
 * Message receipts opened.
 */
class ChatMessageMessageReceiptsOpened(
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
    name = "Chat Message Message Receipts Opened",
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
    id = "b5c31811-3a95-4c97-99bb-28d3b3c479c9",
    version = "5.0.0"
) {
    /**
     * Only value reaches the map, so RICH is recorded under Chats Formatting Added as "Rich".
     */
    enum class ChatsFormattingAdded(val value: String) {
        RICH("Rich"),
        PLAIN("Plain")
    }

    /**
     * Callers must use this class's own nested ChatVersion; one from another event class will not
     * compile here.
     */
    enum class ChatVersion(val value: String) {
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed")
    }
}
